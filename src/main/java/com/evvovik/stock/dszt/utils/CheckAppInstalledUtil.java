/*
 * Checks whether an app with a given package name is installed, then either launches it or sends
 * the user to a download URL. openApp first calls isInstalled, which scans the package names the
 * PackageManager reports. An installed app is opened through its launch intent in a new task. A
 * missing one is opened through an ACTION_VIEW intent on the URL, with a toast when nothing can
 * open it.
 */
package com.evvovik.stock.dszt.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class CheckAppInstalledUtil {
    /**
     * 判断手机中是否安装了包名对应的应用
     *
     * @param context     上下文
     * @param packageName 包名
     */
    public static boolean isInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        //获取手机中已经安装的所有应用程序的包信息类
        List<PackageInfo> infoList = packageManager.getInstalledPackages(0);
        List<String> pNames = new ArrayList<String>();
        // A null package list leaves pNames empty, so any name counts as not installed.
        if (infoList != null) {
            for (int i = 0; i < infoList.size(); i++) {
                String pn = infoList.get(i).packageName; //获取下包名
                pNames.add(pn);
            }
        }
        //判断pNames集合中是否包含包名
        return pNames.contains(packageName);
    }

    /**
     * 打开App(如果已经安装的话)，没有安装则通过浏览器打开下载链接
     *
     * @param activity    Activity
     * @param packageName 包名
     * @param downloadHref 下载链接
     */
    public static void openApp(Activity activity, String packageName, String downloadHref) {
        boolean result = isInstalled(activity, packageName);
        if (result) {
            PackageManager packageManager = activity.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            // A package without a launcher entry gives a null intent; then nothing is started and
            // no message is shown.
            if (intent != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        } else {
            Intent mIntent = new Intent("android.intent.action.VIEW", Uri.parse(downloadHref));
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // resolveActivity checks that some activity can handle the URL, and startActivity is
            // called only when one can.
            if (mIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(mIntent);
            } else {
                Toast.makeText(activity, "您的系统中没有安装浏览器", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
