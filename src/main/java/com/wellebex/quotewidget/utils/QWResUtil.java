/*
 * Looks up Android resource IDs and values by name, and holds small display helpers. Named lookups
 * go through getResourceId(Context, ResType, String), which asks Resources.getIdentifier in the
 * context's package and retries with a trailing underscore and an "hl_" prefix. The typed getters
 * then read the value, or return a fallback when the ID is 0. The "@type/name" overload rewrites
 * its input into "R.type.name" form and maps the type text back to a ResType through a cached
 * lookup. Styleable IDs are read by reflection from the package's R class, and generateId hands
 * out synthetic IDs from a per-type counter.
 */
package com.wellebex.quotewidget.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 提供获取res中资源ID的方法
 */
public class QWResUtil {

    /**
     * 不允许实例化
     */
    private QWResUtil() {
    }

    /**
     * Each call yields the next value from the ID counter; generateRes holds the bit layout.
     */
    public static int generateId() {
        return generateRes(ResType.ID);
    }

    /**
     * 资源ID组成规则 <br />
     * 最高8bit为HYBRID的值; 紧接着8bit表示资源类型; 最低16bit表示序列号
     */
    private static Map<ResType, Short> resSeed = new HashMap<QWResUtil.ResType, Short>();

    /**
     * Builds an ID from 126 in the top byte, the type value in the next byte and a per-type
     * counter in the low 16 bits. The counter starts at 0 and goes up by one on each later call,
     * so the first ID request gives (126<<24)|(8<<16)|0 = 0x7E080000 and the second gives
     * 0x7E080001. A null type or HYBRID yields 0. The method is synchronized because the counter
     * map is shared static state.
     */
    private synchronized static int generateRes(ResType resType) {
        if (resType == null || resType == ResType.HYBRID) {
            return 0;
        }

        Short seed = resSeed.get(resType);
        if (seed == null) {
            seed = 0;
        } else {
            ++seed;
        }
        resSeed.put(resType, seed);

        return (ResType.HYBRID.getValue() << 24) | (resType.getValue() << 16) | seed;
    }

    /**
     * 获取资源ID
     */
    public static int getDimensionId(Context context, String name) {
        return getResourceId(context, ResType.DIMEN, name);
    }

    public static int getAttrId(Context aContext, String resName) {
        return getResourceId(aContext, ResType.ATTR, resName);
    }

    /**
     * 
     * 根据资源名反射获取资源ID
     * 
     * @param aContext
     * @param resName
     * @return
     */
    public static int getStyleableId(Context aContext, String resName) {
        try {
            // The R class is looked up under the context's package name; if no R class exists
            // there, the ClassNotFoundException path returns 0.
            Class<?> rClass = Class.forName(aContext.getPackageName() + ".R");
            Class<?> innerClasses[] = rClass.getDeclaredClasses();

            for (Class<?> oneInnerClass : innerClasses) {
                String simpName = oneInnerClass.getSimpleName();
                // Only the nested class named styleable is searched, and the first field whose
                // name matches is read as an int.
                if (simpName.equals("styleable")) {
                    Field[] attrArray = oneInnerClass.getDeclaredFields();
                    for (Field afield : attrArray) {
                        if (afield.getName().equals(resName)) {
                            try {
                                // The null receiver is accepted because the field is static; if
                                // reading fails, the scan goes on and can end at 0.
                                return afield.getInt(null);
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                }

            }

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // 0 stands for both no match and a reflection failure, so callers cannot tell these apart.
        return 0;
    }

    /**
     * 
     * 根据资源名反射获取资源ID
     * 
     * @param aContext
     * @param resName
     * @return
     */
    public static int[] getStyleableIds(Context aContext, String resName) {
        try {
            Class<?> rClass = Class.forName(aContext.getPackageName() + ".R");
            Class<?> innerClasses[] = rClass.getDeclaredClasses();

            for (Class<?> oneInnerClass : innerClasses) {
                String simpName = oneInnerClass.getSimpleName();
                if (simpName.equals("styleable")) {
                    Field[] attrArray = oneInnerClass.getDeclaredFields();
                    for (Field afield : attrArray) {
                        if (afield.getName().equals(resName)) {
                            try {
                                // For a static field the argument to get is ignored, so the result
                                // is the array held by the R field; a field of another type throws
                                // ClassCastException, which is not caught here.
                                return (int[]) afield.get(new int[0]);
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                }

            }

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Null, unlike the single-ID variant's 0, signals that nothing was found.
        return null;
    }

    /**
     * 获取资源ID
     * 
     * @param context
     * @param res
     *            资源类型
     * @param name
     *            资源名称
     * @return
     */
    public static int getResourceId(Context context, ResType res, String name) {
        int resId = 0;

        // HYBRID has empty type text and so cannot name a resource type; in this class it is used
        // only for the top byte of generated IDs.
        if (context == null || res == null || res == ResType.HYBRID) {
            return resId;
        }

        // Any Throwable, including a null name failing at startsWith, is swallowed. Every call
        // that can throw runs while resId is still 0, so the method then returns 0.
        try {
            // Three names are tried in order until one gives a non-zero ID: the name as given, the
            // name plus "_", then the name with an "hl_" prefix (added only if missing) plus "_".
            // For "title" that is "title", "title_", "hl_title_"; for "hl_title" the last try is
            // "hl_title_".
            resId =
                context.getResources().getIdentifier(name, res.getType(),
                    context.getPackageName());
            if (resId == 0) {
                resId =
                    context.getResources().getIdentifier(name + "_", res.getType(),
                        context.getPackageName());
            }

            if (resId == 0) {
                String lowLevelName = name.startsWith("hl_") ? name : ("hl_" + name);
                resId =
                    context.getResources().getIdentifier(lowLevelName + "_", res.getType(),
                        context.getPackageName());
            }
        } catch (Throwable e) {
        }

        return resId;
    }

    /**
     * 获取资源ID。支持"@style/Theme_ISSshadow" 样式的字符串的识别
     * 
     * @param context
     * @param resFormatString
     *            格式为"@style/Theme_ISSshadow"或"R.style.Theme_ISSshadow"的字符串
     * @return
     */
    public static int getResourceId(Context context, String resFormatString) {
        int resId = 0;

        if (context == null || resFormatString == null) {
            return resId;
        }

        // For "@style/Theme_ISSshadow", formatResource gives "R.style.Theme_ISSshadow", which
        // splits into R, style and Theme_ISSshadow; an input already in R form passes through
        // unchanged.
        String formatString = formatResource(resFormatString);
        String[] resSplitString = formatString.split("\\.");
        // Exactly three parts are required, so a resource name that itself contains a dot yields
        // 0. An unknown type, for which fromType returns null, also yields 0.
        if (resSplitString.length == 3 && "R".equals(resSplitString[0])) {
            resId =
                getResourceId(context, ResType.fromType(resSplitString[1]), resSplitString[2]);
        }

        return resId;
    }

    /**
     * 获取尺寸丈量
     * 
     * @param context
     * @param name
     * @return
     */
    public static float getDimension(Context context, String name) {
        // A missing dimension reads as 0 rather than throwing; Resources.getDimension returns the
        // value already converted to pixels.
        int resId = getResourceId(context, ResType.DIMEN, name);
        if (resId == 0) {
            return 0;
        }

        return context.getResources().getDimension(resId);
    }

    /**
     * 获取整形丈量
     * 
     * @param context
     * @param name
     * @return
     */
    public static int getInteger(Context context, String name) {
        // -1 is the fallback when the integer resource cannot be found.
        return getInteger(context, name, -1);
    }

    /**
     * 获取整形
     * 
     * @param context
     * @param name
     * @param def
     * @return
     */
    public static int getInteger(Context context, String name, int def) {
        int resId = getResourceId(context, ResType.INTEGER, name);
        if (resId == 0) {
            return def;
        }

        return context.getResources().getInteger(resId);
    }

    /**
     * 获取Drawable
     * 
     * @param context
     * @param name
     * @return
     */
    public static Drawable getDrawable(Context context, String name) {
        int resId = getDrawableId(context, name);
        // A missing drawable gives null, so callers must check the result before using it.
        if (resId == 0) {
            return null;
        }

        return context.getResources().getDrawable(resId);
    }

    /**
     * 获取Drawable
     * 
     * @param context
     * @param name
     * @return
     */
    public static int getDrawableId(Context context, String name) {
        return getResourceId(context, ResType.DRAWABLE, name);
    }

    /**
     * 获取布局ID
     * 
     * @param context
     * @param name
     * @return
     */
    public static int getLayout(Context context, String name) {
        return getResourceId(context, ResType.LAYOUT, name);
    }

    /**
     * 获取组件ID
     * 
     * @param context
     * @param name
     * @return
     */
    public static int getID(Context context, String name) {
        return getResourceId(context, ResType.ID, name);
    }

    /**
     * 获取颜色
     * 
     * @param context
     * @param name
     * @return
     */
    public static int getColor(Context context, String name) {
        int resId = getResourceId(context, ResType.COLOR, name);
        // A missing color returns 0, the same int as a color whose ARGB value is 0, so callers
        // cannot tell the two apart.
        if (resId == 0) {
            return 0;
        }

        return context.getResources().getColor(resId);
    }

    /**
     * 获取颜色ID
     * 
     * @param context
     * @param name
     * @return
     */
    public static int getColorId(Context context, String name) {
        return getResourceId(context, ResType.COLOR, name);
    }

    /**
     * 获取string ID
     * 
     * @param context
     * @param name
     * @return
     */
    public static int getStringId(Context context, String name) {
        return getResourceId(context, ResType.STRING, name);
    }

    /**
     * 获取style的id
     * 
     * @param context
     * @param name
     * @return
     */
    public static int getStyleId(Context context, String name) {
        return getResourceId(context, ResType.STYLE, name);
    }

    public static int getAnimId(Context context, String name) {
        return getResourceId(context, ResType.ANIM, name);
    }

    /**
     * 使字符串满足 R格式.xxx 的规则
     * 
     * @param resName
     * @return
     */
    private static String formatResource(String resName) {
        // Null becomes an empty string; strings not starting with "@" are returned as they are.
        if (resName == null) {
            return "";
        }
        if (resName.startsWith("@")) {
            int index = resName.indexOf("/");
            // index > 1 requires at least one character of type text between "@" and "/", and the
            // length check requires a name after the slash. Otherwise the string is returned
            // unchanged, so "@/x" stays as it is.
            if (index > 1 && resName.length() > index + 1) {
                // 处理 @id/xxxx
                resName = "R." + resName.substring(1, index) + "." + resName.substring(index + 1);
            }
        }

        return resName;
    }

    /**
     * Suffixes sit at indexes 2, 3, 5 and 7; every other index holds an empty string.
     */
    public static final String[] DENSITY = new String[] {"",
        "",
        "-ldpi",
        "-mdpi",
        "",
        "-hdpi",
        "",
        "-xhdpi",
    };

    /**
     * res中的资源类型
     */
    public enum ResType {
        /**
         * The number fills the type byte of IDs from generateRes. The text is the resource type
         * passed to getIdentifier and matched by fromType.
         */
        ATTR(1, "attr"),
        DRAWABLE(2, "drawable"), // 2
        LAYOUT(3, "layout"), // 3
        ANIM(4, "anim"), // 4
        RAW(5, "raw"), // 5
        COLOR(6, "color"), // 6
        DIMEN(7, "dimen"), // 7
        ID(8, "id"), // 8
        STRING(9, "string"), // 9
        STYLE(10, "style"), // 10
        XML(11, "xml"), // 11
        INTEGER(12, "integer"), // integer
        STYLEABLE(13, "styleable"), // stylable
        HYBRID(126, "");

        /**
         * Cache from type text to constant, filled lazily by fromType.
         */
        private static Map<String, ResType> instances = null;

        private int value;
        private String type;

        ResType(int value, String type) {
            this.value = value;
            this.type = type;
        }

        /**
         * 获取当前type的值
         * 
         * @return
         */
        public int getValue() {
            return value;
        }

        /**
         * 获取当前type
         * 
         * @return
         */
        public String getType() {
            return type;
        }

        /**
         * 通过字符类型获取该对象
         * 
         * @param type
         * @return
         */
        public static ResType fromType(String type) {
            if (type == null || "".equals(type)) {
                return null;
            }

            // On a cache miss, every constant is put into the cache while the first one whose type
            // text matches is kept, so later lookups of any known type hit the cache. An unknown
            // type walks all values again each time and returns null.
            if (instances == null) {
                instances = new HashMap<String, ResType>();
            }

            ResType instance = instances.get(type);
            if (instance != null) {
                return instance;
            }

            for (ResType b : ResType.values()) {
                if (instance == null && b.getType().equals(type)) {
                    instance = b;
                }
                instances.put(b.getType(), b);
            }

            return instance;
        }
    }

    /**
     * dip转px(解决android的设备dpi差异)
     * 
     * @param context
     * @param dpValue
     * @return
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 3dp at
        // density 1.5 gives 4.5 + 0.5 = 5.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取一个字符串在给定画笔下的宽度（非TextView中）
     * 
     * @param text
     * @param p
     * @return
     */
    public static float getTextWidth(String text, Paint p) {
        // Empty or null text and a null paint both measure as 0.
        if (android.text.TextUtils.isEmpty(text)) {
            return 0;
        }
        if (p == null) {
            return 0;
        }
        return p.measureText(text);
    }

    /**
     * 获取文本高度
     * 
     * @param p
     * @return
     */
    public static int getTextHeight(Paint p) {
        Rect bounds = new Rect();
        // Only the first character, "1", is measured, so the height comes from that glyph's bounds
        // and does not depend on any caller text; p must not be null.
        p.getTextBounds("123", 0, 1, bounds);
        return Math.abs(bounds.bottom - bounds.top);
    }

    /**
     * 根据ListView本身的item总数设置自身高度
     * 
     * @param listView
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
            // Each item view is built fresh, with no recycled view, and measured with unspecified
            // size specs (0, 0), so its height is what the item wants when unconstrained.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between items, hence count - 1, clamped at 0 for an empty adapter.
        // Three items of 40px with a 2px divider give 120 + 2*2 = 124. The list view's layout
        // params must be non-null.
        params.height =
            totalHeight + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * 计算当前设备，各种控件所使用的字体大小
     * 
     * @param context
     * @return
     */
    public static float getScreenShowTextSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowMgr =
            (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Density is read from the default display's metrics.
        windowMgr.getDefaultDisplay().getMetrics(dm);

        float ft = 16;
        float density = dm.density;

        // Density up to 0.75 gives 10, up to 1 gives 12, up to 1.5 gives 14, and anything above
        // 1.5 gives 16; density 2.0 takes the == 2f branch and gets 16.
        if (density <= 0.75) {
            ft = 10;
        } else if (density > 0.75 && density <= 1f) {
            ft = 12;
        } else if (density > 1f && density <= 1.5) {
            ft = 14;
        } else if (density > 1.5 && density < 2f) {
            ft = 16;
        } else if (density == 2f) {
            ft = 16;
        } else {
            ft = 16;
        }
        return ft;
    }
}
