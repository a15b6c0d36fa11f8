package com.evvovik.stock.dszt;

/**
 * Robolectric creates Test&lt;App&gt; in place of the manifest's application in tests: StrateApp
 * itself, with Retrofit told that it runs on Android (its Platform reads java.vm.name once), so
 * that its callbacks come on the main thread as on a device. Each test is a new process for the
 * app, but statics stay in the JVM: ButterKnife's click switch, re-armed by a message that a
 * previous test's main looper may have dropped, starts on as in a new process.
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
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener",
                    true, getClassLoader()).getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
