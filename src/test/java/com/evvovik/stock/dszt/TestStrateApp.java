package com.evvovik.stock.dszt;

/**
 * Robolectric creates Test&lt;App&gt; in place of the manifest's application in tests: StrateApp
 * itself, with Retrofit told that it runs on Android (its Platform reads java.vm.name once), so
 * that its callbacks come on the main thread as on a device.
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
        super.onCreate();
    }
}
