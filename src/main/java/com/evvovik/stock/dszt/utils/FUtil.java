/*
 * Binds the View fields of an activity, a list item holder or a fragment by reflection, using a
 * naming rule instead of explicit lookups. Each findViewIn method reads a TAG field of the object
 * or derives one from a class name. For each eligible field it builds an id name from a prefix,
 * TAG and the field name after its first letter in lowercase underscore form, turns that into an
 * id with ResUtil.getWidgetID and assigns the View found under the given root. addClickListener
 * then attaches one listener to n-named View fields, so it must run after binding. Lookup failures
 * go to Logger.
 */
package com.evvovik.stock.dszt.utils;

import android.app.Activity;
import android.view.View;

import com.evvovik.android.stock.util.Logger;
import com.evvovik.stock.dszt.StrateApp;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 根据控件命名规范，很方便的为控件绑定数据，不需要一一去查找。
 * 命名规则：
 * 1.每一个Activity或者Fragment或者Widget或者Adpater都必须写一个TAG的String类型，其中值是除了“Activity,”Widget“,”Fragment”,”Adapter”外的类名，且首字母要小写
 *
 */

public class FUtil {
    /**
     * Id-name prefixes are ft_ for fragments, item_ for list items and ay_ for activities; each is
     * followed by TAG and the converted field name.
     */
    public static final String FTMODE = "ft_";
    public static final String ADAPTERMODE = "item_";
    public static final String AYMODE = "ay_";
    /**
     * 可以使用contentview或者activity寻找view
     *
     * @param object 可以是Activity或者contentview
     */
    public static <T extends View, E> T findViewById(E object, int id) {
        // Anything that is neither an Activity nor a View gives null, and the found view is cast
        // to T without a check.
        if (object instanceof Activity) {
            return ((Activity) object).findViewById(id);
        } else if (object instanceof View) {
            return ((View) object).findViewById(id);
        }
        return null;
    }


    /**
     * 为命名为n开头的控件添加监听事件，添加失败时打印日志
     *
     * @param listener 点击监听
     * @param cls      一般直接传入this，也可以传入要找的View的子类
     */
    public static void addClickListener(View.OnClickListener listener, Object cls) {
        // Only fields declared on the object's own class are scanned, not inherited ones. A field
        // qualifies when its current value is a View and its name starts with n, so a field that
        // is still null is skipped; bind the views first, for example with findViewInAy.
        Field[] field = cls.getClass().getDeclaredFields();
        for (int j = 0; j < field.length; j++) { // 遍历所有属性
            Field name = field[j];
            name.setAccessible(true); // 设置些属性是可以访问的
            try {
                Object val = name.get(cls);// 得到此属性的值
                if (val instanceof View) {
                    if (name.getName().startsWith("n")) {
                        try {
                            ((View) name.get(cls)).setOnClickListener(listener);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.i(StrateApp.getInstance().getPackageName(), name.getName() + "不是Android的需要添加监听器的View组件");
                        }
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 使用反射为布局中的对象绑定控件，活动中使用,其中不能模糊id和类名的匹配，只能精确匹配，不能模糊匹配
     * 对于不在xml中写的组件，会在控制台打印找不到这个组件的信息
     *
     * @param cls 一般就是this,也可以为变量，不过这样子会导致前缀找不到而导致在控制台打印一个info级别的信息，因为传进去的不是对象，所以反射找不到xml中
     *            对应的组件id
     */
    public static void findViewInAy(View view, Object cls) {
        // First pass: stop at the first declared field named TAG and use its value, read from cls,
        // as the middle part of every id name.
        Field[] field = cls.getClass().getDeclaredFields();
        String TAG = "";
        boolean findTAG = false;
        for (int j = 0; j < field.length; j++) { // 遍历所有属性
            Field name = field[j];
            name.setAccessible(true); // 设置些属性是可以访问的
            if (name.getName().equals("TAG")) {
                findTAG = true;
                try {
                    TAG = (String) field[j].get(cls);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        // Without a TAG field, the default comes from the root view's Context class, not from cls:
        // a context class MainActivity gives main. If the lowercased name lacks activity, TAG
        // stays empty. A class with no fields skips this step and its log.
        if (!findTAG && field.length > 0) {
            if (view.getContext().getClass().getSimpleName().toLowerCase().contains("activity")) {
                TAG = view.getContext().getClass().getSimpleName().toLowerCase().substring(0, view.getContext().getClass().getSimpleName().toLowerCase().indexOf("activity"));
            }
            Logger.i(StrateApp.getInstance().getPackageName(), "没有TAG值,将使用默认的TAG值" + TAG);
        }


        for (int i = 0; i < field.length; i++) { // 遍历所有属性
            Field name = field[i];
            name.setAccessible(true); // 设置些属性是可以访问的
            if (name.getName().equals("$change"))//跳过Instant Run注入的字段
                continue;
            // Fields starting with m or n are bound. With TAG main, field mStockName maps to id
            // name ay_main_stock_name; with an empty TAG it becomes ay__stock_name.
            if (name.getName().startsWith("m") || name.getName().startsWith("n")) {
                View view1 = findViewById(view, ResUtil.getWidgetID(getWidgetNameInAy(cls, field[i], TAG)));

                if (view1 != null) {
                    try {
                        // The view is looked up a second time for the assignment. Catching
                        // Exception also covers a field type that cannot hold the found view,
                        // which Field.set reports as IllegalArgumentException, so such a field is
                        // logged and left as it was.
                        name.set(cls, findViewById(view, ResUtil.getWidgetID(getWidgetNameInAy(cls, field[i], TAG))));
                    } catch (Exception e) {
                        Logger.i(StrateApp.getInstance().getPackageName(), "组件类型出现异常或组件命名出现异常,请检查TAG值");
                    }
                } else {
                    Logger.i(StrateApp.getInstance().getPackageName(), name.getName() + "组件在布局文件中的命名不符合标准命名法或此命名出错");
                }

            } else {
                Logger.i(StrateApp.getInstance().getPackageName(), name.getName() + "不是Android的View组件");
            }


        }


    }

    /**
     * RV的条目中使用，View可以用itemView
     *
     * @param cls 就是要绑定的对象
     */
    public static void findViewInItem(Object cls, View view) {
        // Reads TAG the same way as findViewInAy, from the first declared field of that name.
        Field[] field = cls.getClass().getDeclaredFields();
        String TAG = "";
        boolean findTAG = false;
        for (int j = 0; j < field.length; j++) { // 遍历所有属性
            Field name = field[j];
            name.setAccessible(true); // 设置些属性是可以访问的
            if (name.getName().equals("TAG")) {
                findTAG = true;
                try {
                    TAG = (String) field[j].get(cls);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        if (!findTAG && field.length > 0) {
            Logger.i(StrateApp.getInstance().getPackageName(), "没有TAG值,使用默认的TAG值");
            // The default TAG comes from the holder's own class name: StockViewHolder gives stock.
            // The log line is written before this, even when no default can be found.
            if (cls.getClass().getSimpleName().toLowerCase().contains("viewholder")) {
                TAG = cls.getClass().getSimpleName().toLowerCase().substring(0, cls.getClass().getSimpleName().toLowerCase().indexOf("viewholder"));
            }
        }
        for (int i = 0; i < field.length; i++) { // 遍历所有属性
            Field name = field[i];
            name.setAccessible(true); // 设置些属性是可以访问的

            // Only m-named fields are bound here; n-named ones are logged as plain values. With
            // TAG stock, field mPrice maps to item_stock_price.
            if (name.getName().startsWith("m")) {
                // Only IllegalAccessException is caught, so a field type that cannot hold the
                // found view makes Field.set throw IllegalArgumentException out of this method.
                try {
                    View view1 = findViewById(view, ResUtil.getWidgetID(getWidgetNameInItem(cls, field[i], TAG)));
                    if (view1 != null) {
                        name.set(cls, findViewById(view, ResUtil.getWidgetID(getWidgetNameInItem(cls, field[i], TAG))));
                    } else {
                        Logger.e(StrateApp.getInstance().getPackageName(), name.getName() + "组件在布局文件中的命名不符合标准命名法或此命名出错");
                    }
                } catch (IllegalAccessException e) {
                    Logger.e(StrateApp.getInstance().getPackageName(), "组件命名出现异常,请检查TAG值");
                }

            } else {

                Logger.i(StrateApp.getInstance().getPackageName(), name.getName() + "不是Android的View组件，而是常规值");
            }


        }


    }

    /**
     * fragment中使用
     *
     * @param cls      就是要绑定的对象,由于fragment中可存放fragment和常规变量，所以会无法和布局模糊匹配，
     *                 这个时候不会给错误信息，而是给一个提示信息，提示找不到这个组件，而这个组件不是View组件，而是常规变量
     * @param fragment 因为在fragment中有些数据要在启动时初始化设值的，所以这个函数要在onCreateView使用
     */
    public static void findViewInFt(Object cls, View fragment) {
        Field[] field = cls.getClass().getDeclaredFields();
        String TAG = "";
        boolean findTAG = false;
        for (int j = 0; j < field.length; j++) { // 遍历所有属性
            Field name = field[j];
            name.setAccessible(true); // 设置些属性是可以访问的
            if (name.getName().equals("TAG")) {
                findTAG = true;
                try {
                    TAG = (String) field[j].get(cls);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        if (!findTAG && field.length > 0) {
            Logger.i(StrateApp.getInstance().getPackageName(), "没有TAG值,将使用默认的TAG值");
            // The default TAG comes from the object's class name: HomeFragment gives home.
            if (cls.getClass().getSimpleName().toLowerCase().contains("fragment")) {
                TAG = cls.getClass().getSimpleName().toLowerCase().substring(0, cls.getClass().getSimpleName().toLowerCase().indexOf("fragment"));
            }
        }
        for (int i = 0; i < field.length; i++) { // 遍历所有属性
            Field name = field[i];
            name.setAccessible(true); // 设置些属性是可以访问的
            // Fields starting with m or n are bound, apart from the skipped names. With TAG home,
            // nBuyButton maps to ft_home_buy_button.
            if (name.getName().startsWith("m") || name.getName().startsWith("n")) {
                if (name.getName().equals("$change"))//跳过Instant Run注入的字段
                    continue;

                if (name.getName().equals("this$0"))//跳过内部类指向外部类的字段
                    continue;
                if (name.getName().equals("TAG"))
                    continue;
                // As in findViewInItem, only IllegalAccessException is caught around the lookup
                // and the assignment.
                try {
                    View view = findViewById(fragment, ResUtil.getWidgetID(getWidgetNameInFt(cls, field[i], TAG)));
                    if (view != null) {
                        name.set(cls, findViewById(fragment, ResUtil.getWidgetID(getWidgetNameInFt(cls, field[i], TAG))));
                    } else {
                        Logger.e(StrateApp.getInstance().getPackageName(), name.getName() + "组件在布局文件中的命名不符合标准命名法或此命名出错");
                    }
                } catch (IllegalAccessException e) {

                    Logger.e(StrateApp.getInstance().getPackageName(), "组件命名出现异常,请检查TAG值");
                }
            } else {
                Logger.i(StrateApp.getInstance().getPackageName(), name.getName() + "不是Android的View组件，而是常规值");
            }


        }


    }

    /**
     * fragment中使用,根据id规范来
     */
    private static String getWidgetNameInFt(Object obj, Field field, String TAG) {
        // Builds the name list for every field of obj and returns the entry equal to this field's
        // own name, so for an ordinary field the result is just that name; for example, mStockName
        // with TAG home gives ft_home_stock_name. A field the list skips gets an empty string,
        // which is then passed to ResUtil.getWidgetID.
        for (String widgetName : getFtWidget(obj, TAG)) {
            if (widgetName.equals(FTMODE + TAG + spliteWithUp(field.getName().substring(1)))) {
                return widgetName;
            }
        }
        return "";
    }

    /**
     * 获取一个类的所有属性,fragment中使用
     */
    private static List<String> getFtWidget(Object cls, String TAG) {
        // Each name is first built as a format with a %s slot, then filled with TAG in a second
        // loop; the list keeps getDeclaredFields order.
        List<String> widgets = new ArrayList<>();
        List<String> formats = new ArrayList<>();
        Field[] fields = cls.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++) { // 遍历所有属性
            Field name = fields[i];
            name.setAccessible(true); // 设置些属性是可以访问的
            if (name.getName().equals("$change"))//跳过Instant Run注入的字段
                continue;
            if (name.getName().equals("this$0"))//跳过内部类指向外部类的字段
                continue;
            if (fields[i].getName().equals("TAG"))
                continue;

            // The %s slot is filled with TAG afterwards; the name part holds only letters, digits
            // and underscores, so it cannot add format specifiers.
            formats.add(FTMODE + "%s" + spliteWithUp(fields[i].getName().substring(1)));
        }
        for (String format : formats) {
            widgets.add(String.format(format, TAG));
        }
        return widgets;
    }

    /**
     * RV的条目中使用,通过命名规范来寻找组件
     */

    private static String getWidgetNameInItem(Object obj, Field field, String TAG) {
        // Same matching as getWidgetNameInFt, with the item_ prefix.
        for (String widgetName : getItemWidget(obj, TAG)) {
            if (widgetName.equals(ADAPTERMODE + TAG + spliteWithUp(field.getName().substring(1)))) {
                return widgetName;
            }
        }
        return "";
    }

    /**
     * 获取一个类的所有属性
     */
    private static List<String> getItemWidget(Object cls, String TAG) {
        List<String> widgets = new ArrayList<>();
        List<String> formats = new ArrayList<>();
        Field[] fields = cls.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++) { // 遍历所有属性
            Field name = fields[i];
            name.setAccessible(true); // 设置些属性是可以访问的
            if (name.getName().equals("$change"))//跳过Instant Run注入的字段
                continue;

            if (name.getName().equals("this$0"))//跳过内部类指向外部类的字段
                continue;
            if (fields[i].getName().equals("TAG"))
                continue;

            // As in getFtWidget, the loop below fills %s with TAG.
            formats.add(ADAPTERMODE + "%s" + spliteWithUp(fields[i].getName().substring(1)));
        }
        for (String format : formats) {
            widgets.add(String.format(format, TAG));
        }
        return widgets;
    }

    /**
     * 获取一个类的所有属性
     */
    private static List<String> getAyWidget(Object cls, String TAG) {
        // Same construction as getFtWidget with the ay_ prefix; findViewInAy reaches it through
        // getWidgetNameInAy.
        List<String> widgets = new ArrayList<>();
        List<String> formats = new ArrayList<>();
        Field[] fields = cls.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++) { // 遍历所有属性
            Field name = fields[i];
            name.setAccessible(true); // 设置些属性是可以访问的
            if (name.getName().equals("$change"))//跳过Instant Run注入的字段
                continue;

            if (name.getName().equals("this$0"))//跳过内部类指向外部类的字段
                continue;
            if (fields[i].getName().equals("TAG"))
                continue;

            formats.add(AYMODE + "%s" + spliteWithUp(fields[i].getName().substring(1)));
        }
        for (String format : formats) {
            widgets.add(String.format(format, TAG));
        }
        return widgets;
    }

    /**
     * 活动中使用
     */
    private static String getWidgetNameInAy(Object obj, Field field, String TAG) {
        // Same matching as getWidgetNameInFt, with the ay_ prefix.
        for (String widgetName : getAyWidget(obj, TAG)) {
            if (widgetName.equals(AYMODE + TAG + spliteWithUp(field.getName().substring(1)))) {
                return widgetName;
            }
        }
        return "";
    }

    /**
     * 将大写字母转小写并添加下划线，其中可以和xml中组件id名称对上号
     */
    private static String spliteWithUp(String str) {
        // An uppercase letter becomes "_" plus its lowercase form, and lowercase letters stay.
        // Digits are kept as they are, and other characters are dropped. A null input gives "".
        StringBuffer sb = new StringBuffer();
        // For example, StockName2 gives _stock_name2. An uppercase first letter yields a leading
        // underscore, and that underscore separates TAG from the field part of the id name.
        if (str != null) {
            for (int i = 0; i < str.length(); i++) {
                char a = str.charAt(i);
                if (Character.isUpperCase(a)) {
                    sb.append("_");
                    sb.append(Character.toLowerCase(a));
                } else if (Character.isLowerCase(a) || Character.isDigit(a)) {
                    sb.append(a);
                }
            }
        }
        return new String(sb);
    }

}
