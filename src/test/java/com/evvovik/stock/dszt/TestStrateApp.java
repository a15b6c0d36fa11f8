package com.evvovik.stock.dszt;

/**
 * Robolectric creates Test&lt;App&gt; in place of the manifest's application in tests: StrateApp
 * itself, with Retrofit told that it runs on Android (its Platform reads java.vm.name once), so
 * that its callbacks come on the main thread as on a device. Each test is a new process for the
 * app, but statics stay in the JVM: ButterKnife's click switch, re-armed by a message that a
 * previous test's main looper may have dropped, starts on, the default EventBus starts empty
 * (pages of earlier tests stay registered on the old one) and Glide is made afresh (its bitmap pool
 * holds bitmaps of earlier tests), as in a new process.
 */
public class TestStrateApp extends StrateApp {

    @Override
    public void onCreate() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        try {
            setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
            setStatic("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
            setStatic("com.bumptech.glide.Glide", "glide", null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private void setStatic(String className, String field, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field f = Class.forName(className, true, getClassLoader()).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
