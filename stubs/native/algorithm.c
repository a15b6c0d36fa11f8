/*
 * Stand-in for the app's native indicator library "lib.algorithm.so" (loaded by
 * com.evvovik.stock.dszt.ndk.NdkTools through System.loadLibrary(".algorithm")).
 * The real library is in no file or package; this one computes plain lines from the K-line items
 * it is given (moving averages, MACD, stochastics) and returns them as StCalculationParam with 26
 * StLineProperty slots, filled at the positions the chart reads for each index type
 * (14 gold buy, 15 bull/bear boundary, 26 fund monitor or "波段寻底", 53 band buy/sell).
 * Slots and bars with no value hold 0x7fffffff, which the chart skips.
 */
#include <jni.h>
#include <math.h>
#include <stdlib.h>
#include <string.h>

#define LINES 26
#define NONE 2147483647.0

static double item_value(JNIEnv *env, jobject item, const char *getter) {
    jclass cls = (*env)->GetObjectClass(env, item);
    jclass clsClass = (*env)->FindClass(env, "java/lang/Class");
    jmethodID getMethod = (*env)->GetMethodID(env, clsClass, "getMethod",
            "(Ljava/lang/String;[Ljava/lang/Class;)Ljava/lang/reflect/Method;");
    jstring name = (*env)->NewStringUTF(env, getter);
    jobject method = (*env)->CallObjectMethod(env, cls, getMethod, name, NULL);
    double v = 0;
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
    } else {
        jclass methodClass = (*env)->FindClass(env, "java/lang/reflect/Method");
        jmethodID invoke = (*env)->GetMethodID(env, methodClass, "invoke",
                "(Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
        jobject boxed = (*env)->CallObjectMethod(env, method, invoke, item, NULL);
        if ((*env)->ExceptionCheck(env)) {
            (*env)->ExceptionClear(env);
        } else if (boxed != NULL) {
            jclass number = (*env)->FindClass(env, "java/lang/Number");
            if ((*env)->IsInstanceOf(env, boxed, number)) {
                v = (*env)->CallDoubleMethod(env, boxed,
                        (*env)->GetMethodID(env, number, "doubleValue", "()D"));
            }
            (*env)->DeleteLocalRef(env, number);
            (*env)->DeleteLocalRef(env, boxed);
        }
        (*env)->DeleteLocalRef(env, methodClass);
        (*env)->DeleteLocalRef(env, method);
    }
    (*env)->DeleteLocalRef(env, name);
    (*env)->DeleteLocalRef(env, clsClass);
    (*env)->DeleteLocalRef(env, cls);
    return v;
}

static void ema(const double *in, double *out, int n, int period) {
    double k = 2.0 / (period + 1);
    for (int i = 0; i < n; i++) {
        out[i] = i == 0 ? in[0] : in[i] * k + out[i - 1] * (1 - k);
    }
}

static void ma(const double *in, double *out, int n, int period) {
    double sum = 0;
    for (int i = 0; i < n; i++) {
        sum += in[i];
        if (i >= period) sum -= in[i - period];
        out[i] = i >= period - 1 ? sum / period : NONE;
    }
}

/* RSV over period bars, then K = SMA(RSV,3), D = SMA(K,3), all 0..100. */
static void kd(const double *high, const double *low, const double *close, int n, int period,
               double *rsv, double *k, double *d) {
    for (int i = 0; i < n; i++) {
        double hi = high[i], lo = low[i];
        for (int j = i - period + 1; j < i; j++) {
            if (j < 0) continue;
            if (high[j] > hi) hi = high[j];
            if (low[j] < lo) lo = low[j];
        }
        rsv[i] = hi > lo ? (close[i] - lo) / (hi - lo) * 100 : 50;
        k[i] = i == 0 ? rsv[i] : (2 * k[i - 1] + rsv[i]) / 3;
        d[i] = i == 0 ? k[i] : (2 * d[i - 1] + k[i]) / 3;
    }
}

static void fill_lines(int type, int bottom, int n, const double *high, const double *low,
                       const double *close, double **l) {
    double *a = malloc(sizeof(double) * n), *b = malloc(sizeof(double) * n);
    double *c = malloc(sizeof(double) * n), *e = malloc(sizeof(double) * n);
    for (int s = 0; s < LINES; s++)
        for (int i = 0; i < n; i++) l[s][i] = NONE;
    if (type == 14) {                       /* 黄金买点: MACD DIFF/DEA, scaled to ±100 of the largest |DIFF| as the chart's 0..60 range expects, and their crosses */
        double peak = 0;
        ema(close, a, n, 12);
        ema(close, b, n, 26);
        for (int i = 0; i < n; i++) if (fabs(a[i] - b[i]) > peak) peak = fabs(a[i] - b[i]);
        for (int i = 0; i < n; i++) c[i] = peak > 0 ? (a[i] - b[i]) * 100 / peak : 0;
        ema(c, e, n, 9);
        for (int i = 0; i < n; i++) {
            l[0][i] = c[i];
            l[1][i] = e[i];
            if (c[i] > e[i]) {
                l[9][i] = c[i];
                if (c[i] > 0) l[10][i] = c[i];
            }
            if (i > 0 && c[i - 1] <= e[i - 1] && c[i] > e[i]) l[7][i] = c[i];
            if (i > 0 && c[i - 1] >= e[i - 1] && c[i] < e[i]) l[8][i] = c[i];
            if (i >= 19) {
                int lowest = 1;
                for (int j = i - 19; j < i; j++) if (low[j] < low[i]) lowest = 0;
                if (lowest) l[12][i] = c[i];
            }
        }
    } else if (type == 15) {                /* 多空分界: close against its 20-bar average, in % */
        ma(close, a, n, 20);
        for (int i = 0; i < n; i++) {
            if (a[i] == NONE || a[i] == 0) continue;
            double dev = (close[i] - a[i]) / a[i] * 100;
            l[13][i] = dev;
            l[3][i] = dev > 0 ? dev : 0;
            l[2][i] = dev < 0 ? dev : 0;
        }
    } else if (type == 26 && bottom) {      /* 波段寻底: low stochastic = bottom, cross up = break */
        kd(high, low, close, n, 9, a, b, c);
        for (int i = 0; i < n; i++) {
            l[16][i] = b[i];
            l[23][i] = c[i];
            if (b[i] < 20 && (i == 0 || b[i - 1] >= 20)) l[19][i] = 0;
            if (i > 0 && b[i - 1] < 50 && b[i] >= 50 && c[i] < 50) l[24][i] = 0;
        }
    } else if (type == 26) {                /* 资金监控: stochastics 0..100 and colour bands */
        kd(high, low, close, n, 9, a, b, c);
        for (int i = 0; i < n; i++) {
            l[20][i] = b[i];
            l[21][i] = a[i];
            l[4][i] = a[i];
            l[5][i] = b[i];
            if (i > 0 && a[i - 1] <= b[i - 1] && a[i] > b[i]) l[8][i] = a[i];
            if (i > 0 && a[i - 1] >= b[i - 1] && a[i] < b[i]) l[10][i] = a[i];
            if (a[i] > 80) l[23][i] = a[i];
            else if (a[i] < 20) l[25][i] = a[i];
            else l[24][i] = a[i];
        }
    } else if (type == 53) {                /* 波段买卖: RSV, K and D (0..100); K crossing D high = 减仓, low = 短线 */
        kd(high, low, close, n, 9, a, b, c);
        for (int i = 0; i < n; i++) {
            l[3][i] = b[i];
            l[4][i] = c[i];
            l[12][i] = a[i];
            l[16][i] = b[i];
            l[17][i] = c[i];
            if (i > 0 && b[i - 1] >= c[i - 1] && b[i] < c[i] && b[i] > 80) l[6][i] = b[i];
            if (i > 0 && b[i - 1] <= c[i - 1] && b[i] > c[i] && b[i] < 20) l[9][i] = b[i];
        }
    }
    free(a); free(b); free(c); free(e);
}

JNIEXPORT jobject JNICALL
Java_com_evvovik_stock_dszt_ndk_NdkTools_calcIndexData(JNIEnv *env, jclass clazz, jobject userInfo,
                                                        jobject klineList) {
    if (userInfo == NULL || klineList == NULL) return NULL;
    jclass listCls = (*env)->FindClass(env, "java/util/List");
    jint n = (*env)->CallIntMethod(env, klineList, (*env)->GetMethodID(env, listCls, "size", "()I"));
    if (n <= 0) return NULL;
    jmethodID get = (*env)->GetMethodID(env, listCls, "get", "(I)Ljava/lang/Object;");
    double *high = malloc(sizeof(double) * n), *low = malloc(sizeof(double) * n);
    double *close = malloc(sizeof(double) * n);
    for (jint i = 0; i < n; i++) {
        jobject item = (*env)->CallObjectMethod(env, klineList, get, i);
        high[i] = item_value(env, item, "getHighPrice");
        low[i] = item_value(env, item, "getLowPrice");
        close[i] = item_value(env, item, "getClosePrice");
        (*env)->DeleteLocalRef(env, item);
    }

    jclass infoCls = (*env)->GetObjectClass(env, userInfo);
    jint type = (*env)->CallIntMethod(env, userInfo,
            (*env)->GetMethodID(env, infoCls, "getnLineCount", "()I"));
    jstring name = (jstring) (*env)->CallObjectMethod(env, userInfo,
            (*env)->GetMethodID(env, infoCls, "getM_indexName", "()Ljava/lang/String;"));
    int bottom = 0;
    if (name != NULL) {
        const char *s = (*env)->GetStringUTFChars(env, name, NULL);
        bottom = strcmp(s, "波段寻底") == 0;
        (*env)->ReleaseStringUTFChars(env, name, s);
    }

    double *lines[LINES];
    for (int s = 0; s < LINES; s++) lines[s] = malloc(sizeof(double) * n);
    fill_lines(type, bottom, n, high, low, close, lines);

    /* Result objects come from the caller's class loader (the app's, or Robolectric's). */
    jclass paramCls = (*env)->FindClass(env, "com/evvovik/stock/dszt/ndk/model/StCalculationParam");
    jclass lineCls = (*env)->FindClass(env, "com/evvovik/stock/dszt/ndk/model/StLineProperty");
    jobject param = (*env)->NewObject(env, paramCls, (*env)->GetMethodID(env, paramCls, "<init>", "()V"));
    jobjectArray arr = (*env)->NewObjectArray(env, LINES, lineCls, NULL);
    jmethodID lineInit = (*env)->GetMethodID(env, lineCls, "<init>", "()V");
    jmethodID setData = (*env)->GetMethodID(env, lineCls, "setmSzData", "([D)V");
    jmethodID setSize = (*env)->GetMethodID(env, lineCls, "setmNSize", "(I)V");
    for (int s = 0; s < LINES; s++) {
        jdoubleArray data = (*env)->NewDoubleArray(env, n);
        (*env)->SetDoubleArrayRegion(env, data, 0, n, lines[s]);
        jobject line = (*env)->NewObject(env, lineCls, lineInit);
        (*env)->CallVoidMethod(env, line, setData, data);
        (*env)->CallVoidMethod(env, line, setSize, n);
        (*env)->SetObjectArrayElement(env, arr, s, line);
        (*env)->DeleteLocalRef(env, line);
        (*env)->DeleteLocalRef(env, data);
        free(lines[s]);
    }
    (*env)->CallVoidMethod(env, param, (*env)->GetMethodID(env, paramCls, "setnFormulaIndexType", "(I)V"), type);
    (*env)->CallVoidMethod(env, param, (*env)->GetMethodID(env, paramCls, "setSzName", "(Ljava/lang/String;)V"), name);
    (*env)->CallVoidMethod(env, param, (*env)->GetMethodID(env, paramCls, "setnLineCount", "(I)V"), LINES);
    (*env)->CallVoidMethod(env, param, (*env)->GetMethodID(env, paramCls, "setStLineProperty",
            "([Lcom/evvovik/stock/dszt/ndk/model/StLineProperty;)V"), arr);
    free(high); free(low); free(close);
    return param;
}
