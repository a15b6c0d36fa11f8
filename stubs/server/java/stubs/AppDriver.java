/*
 * Stand-in for Android's own host part, for the start command and the tests: starts the stand-in
 * servers, starts the app inside Robolectric from its manifest (the application, then the launcher
 * activity), keeps the activity stack as Android would, and shows, taps and types on the screen.
 */
package stubs;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.android.material.appbar.AppBarLayout;

import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

public class AppDriver {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int toastsSeen;
    private ShadowActivity.PermissionsRequest answered;
    private NotificationListenerService listener;
    /** The user of the start command: requests to turn Bluetooth on and runtime permission requests are answered yes. */
    public static boolean userAllows;

    /** The device has Bluetooth LE, with the adapter on, as a phone has. */
    public static void bluetoothOn() {
        Context c = RuntimeEnvironment.getApplication();
        shadowOf(c.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(((BluetoothManager) c.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
    }

    /** Starts the stand-ins and the launcher activity; the application was created by Robolectric. */
    public static AppDriver launch() throws Exception {
        startStandIns();
        return open();
    }

    /** Starts the launcher activity only; the stand-ins already run. */
    public static AppDriver open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDriver driver = new AppDriver();
        driver.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        driver.pump(1500);
        return driver;
    }

    public static void startStandIns() throws Exception {
        for (String name : new String[]{"stubs.server.HttpStub", "stubs.server.QuoteStub"}) {
            try {
                Class.forName(name).getMethod("start").invoke(null);
            } catch (ClassNotFoundException e) {
                System.out.println("[host] no " + name);
            }
        }
    }

    /** Starts the activity the intent names, as startActivity does. */
    @SuppressWarnings("unchecked")
    public void start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().getClass() == cls) {
                    while (stack.size() > i + 1)
                        stack.remove(stack.size() - 1).pause().stop().destroy();
                    stack.get(i).newIntent(intent).resume();
                    return;
                }
            }
        }
        if (!stack.isEmpty() && !top().isFinishing())
            stack.get(stack.size() - 1).pause().stop();
        stack.add(Robolectric.buildActivity(cls, intent).setup());
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper for about ms milliseconds, following started and finished activities. */
    public void pump(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
                continue;
            }
            if (userAllows && next != null && BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(next.getAction()) && top() != null) {
                bluetoothOn();
                shadowOf(top()).receiveResult(next, Activity.RESULT_OK, null);
            }
            ShadowActivity.PermissionsRequest asked = top() == null ? null : shadowOf(top()).getLastRequestedPermission();
            if (userAllows && asked != null && asked != answered) {
                answered = asked;
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            }
            boolean popped = false;
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    ActivityController<? extends Activity> c = stack.remove(i);
                    if (i == stack.size()) c.pause();
                    c.stop().destroy();
                    popped = true;
                }
            }
            if (popped && !stack.isEmpty())
                stack.get(stack.size() - 1).restart().resume();
            turn();
            frame();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Turns the phone to the orientation the top activity asks for (upright when it asks none), as
     * a phone does: the land or port qualifier, then the configuration change, which recreates the
     * activity unless it handles the change itself.
     */
    private void turn() {
        Activity a = top();
        if (a == null || a.isFinishing()) return;
        int asked = a.getRequestedOrientation();
        boolean land = asked == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || asked == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || asked == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE || asked == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
        if (land == (a.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)) return;
        RuntimeEnvironment.setQualifiers(land ? "+land" : "+port");
        ActivityController<? extends Activity> c = stack.get(stack.size() - 1);
        if (c.configurationChange().get() != a) {
            c.get().setRequestedOrientation(asked); // the system keeps the activity's request across its recreation
            c.visible();
        }
    }

    private Bitmap frame;

    /** Draws the top window once, as the display's next frame does, so scrolls and animations that advance while drawn run. */
    private void frame() {
        View root = top() == null ? null : top().getWindow().getDecorView();
        if (root == null || root.getWidth() == 0 || root.getHeight() == 0) return;
        if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight())
            frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(frame));
    }

    /** The window roots to search, topmost first: popups over the windows below, shown dialogs, then the top activity. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.getWindow() != null && (owner(d.getContext()) == null || owner(d.getContext()) == top())) roots.add(0, d.getWindow().getDecorView());
        if (top() != null) roots.add(top().getWindow().getDecorView());
        List<View> popups = new ArrayList<>();
        for (View w : WindowManagerGlobal.getInstance().getWindowViews()) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
            if (lp.type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && lp.type <= WindowManager.LayoutParams.LAST_SUB_WINDOW)
                for (View r : roots)
                    if (lp.token != null && lp.token == r.getWindowToken()) popups.add(0, w);
        }
        roots.addAll(0, popups);
        return roots;
    }

    /** The activity a dialog's context belongs to, if any: its window shows only while that activity is on top. */
    private static Context owner(Context c) {
        while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper && ((android.content.ContextWrapper) c).getBaseContext() != c)
            c = ((android.content.ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? c : null;
    }

    /** The text of the toasts shown since the last call, one a line. */
    public String toasts() {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        StringBuilder sb = new StringBuilder();
        for (; toastsSeen < shown.size(); toastsSeen++) {
            Toast t = shown.get(toastsSeen);
            String text = ReflectionHelpers.getField(Shadow.extract(t), "text");
            if (t.getView() != null) {
                text = "";
                for (View v : shown(t.getView(), new ArrayList<>(), false))
                    if (v instanceof TextView) text += ((TextView) v).getText();
            }
            sb.append("toast: \"").append(text).append("\"\n");
        }
        return sb.toString();
    }

    /** Names for views that take clicks but have neither id nor text (title-bar icons): title-left-1, title-right-2... */
    private static Map<View, String> icons(View root) {
        Map<View, String> names = new LinkedHashMap<>();
        int[] n = new int[2], at = new int[2];
        for (View v : shown(root, new ArrayList<>())) {
            v.getLocationInWindow(at);
            if (v.hasOnClickListeners() && idName(v) == null && !(v instanceof TextView && ((TextView) v).length() > 0)
                    && at[1] < root.getHeight() / 6) {
                int right = at[0] + v.getWidth() / 2 > root.getWidth() / 2 ? 1 : 0;
                names.put(v, (right == 1 ? "title-right-" : "title-left-") + ++n[right]);
            }
        }
        return names;
    }

    public String screen() {
        StringBuilder sb = new StringBuilder("== " + (top() == null ? "(no activity)" : top().getClass().getName()) + "\n");
        for (View root : roots()) {
            Map<View, String> icons = icons(root);
            for (View v : shown(root, new ArrayList<>())) {
                String id = idName(v) != null ? idName(v) : icons.get(v);
                String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
                if (id != null || !text.isEmpty())
                    sb.append(id == null ? "-" : id).append("  ").append(v.getClass().getSimpleName())
                            .append(text.isEmpty() ? "" : "  \"" + text.replace('\n', ' ') + "\"").append('\n');
            }
        }
        return sb.toString();
    }

    /** The views a person sees: shown, and at least partly inside the window. */
    private static List<View> shown(View v, List<View> out) {
        return shown(v, out, true);
    }

    private static List<View> shown(View v, List<View> out, boolean inWindow) {
        if (inWindow && (!v.isShown() || !v.getGlobalVisibleRect(new Rect()))) return out;
        out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shown(((ViewGroup) v).getChildAt(i), out, inWindow);
        return out;
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    /** A shown view by id name, else by its text (as shown, without edge spaces). */
    public View find(String key) {
        for (View root : roots())
            for (View v : shown(root, new ArrayList<>()))
                if (key.equals(idName(v))) return v;
        for (View root : roots())
            for (Map.Entry<View, String> e : icons(root).entrySet())
                if (key.equals(e.getValue())) return e.getKey();
        for (View root : roots())
            for (View v : shown(root, new ArrayList<>()))
                if (v instanceof TextView && key.equals(((TextView) v).getText().toString().trim())) return v;
        return null;
    }

    /** A touch on the view's middle; as on a device, a view that does not take it passes it to its parent at that place. */
    public boolean tap(String key) throws Exception {
        View v = find(key);
        if (v == null) return false;
        int[] at = new int[2], here = new int[2];
        v.getLocationInWindow(at);
        at[0] += v.getWidth() / 2;
        at[1] += v.getHeight() / 2;
        for (; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                break;
            }
            v.getLocationInWindow(here);
            long t = SystemClock.uptimeMillis();
            MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] - here[0], at[1] - here[1], 0);
            MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] - here[0], at[1] - here[1], 0);
            if (v.dispatchTouchEvent(down) & v.dispatchTouchEvent(up)) break;
        }
        pump(800);
        return true;
    }

    public boolean type(String key, String text) throws Exception {
        View v = find(key);
        if (!(v instanceof EditText)) return false;
        ((EditText) v).setText(text);
        pump(100);
        return true;
    }

    /** Turns a ViewPager one page to the left or right, as a swipe does. */
    public boolean swipe(String key, boolean left) throws Exception {
        View v = find(key);
        if (!(v instanceof ViewPager)) return false;
        ViewPager pager = (ViewPager) v;
        pager.setCurrentItem(pager.getCurrentItem() + (left ? 1 : -1), false);
        pump(500);
        return true;
    }

    /** The page script's call of a handler that the shown BridgeWebView registered. */
    public boolean js(String handler, String data) throws Exception {
        for (View root : roots())
            for (View v : shown(root, new ArrayList<>(), false))
                if (v instanceof BridgeWebView && v.isShown()) {
                    ((BridgeWebView) v).dispatch(new JSONObject().put("handlerName", handler).put("data", data).toString());
                    pump(800);
                    return true;
                }
        return false;
    }

    /** The page script's call name.method(args) of a JavaScript interface that the shown WebView added; its answer, or null if there is none such. */
    public String jsi(String call, String... args) throws Exception {
        int dot = call.indexOf('.');
        for (View root : roots())
            for (View v : shown(root, new ArrayList<>(), false)) {
                Object js = v instanceof WebView && v.isShown() && dot > 0 ? shadowOf((WebView) v).getJavascriptInterface(call.substring(0, dot)) : null;
                if (js != null)
                    for (Method m : js.getClass().getMethods())
                        if (m.getName().equals(call.substring(dot + 1)) && m.isAnnotationPresent(JavascriptInterface.class) && m.getParameterCount() == args.length) {
                            Object[] values = new Object[args.length];
                            for (int i = 0; i < args.length; i++) {
                                Class<?> t = m.getParameterTypes()[i];
                                values[i] = t == int.class ? Integer.valueOf(args[i]) : t == boolean.class ? Boolean.valueOf(args[i]) : args[i];
                            }
                            Object answer = m.invoke(js, values);
                            pump(800);
                            return m.getReturnType() == void.class ? "" : "= " + answer + "\n";
                        }
            }
        return null;
    }

    /** A notification posted by another app, delivered as the phone does to the app's notification listener. */
    public boolean notify(String pkg, String title, String text) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (listener == null) {
            List<ResolveInfo> found = app.getPackageManager().queryIntentServices(
                    new Intent(NotificationListenerService.SERVICE_INTERFACE).setPackage(app.getPackageName()), 0);
            if (found.isEmpty()) return false;
            listener = (NotificationListenerService) Robolectric.buildService(
                    Class.forName(found.get(0).serviceInfo.name).asSubclass(NotificationListenerService.class)).create().get();
        }
        Notification n = new Notification.Builder(app, pkg).setContentTitle(title).setContentText(text)
                .setSmallIcon(android.R.drawable.stat_notify_chat).build();
        listener.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, 0, 0, n, Process.myUserHandle(), null, System.currentTimeMillis()));
        pump(800);
        return true;
    }

    /** Scrolls the named view, or the nearest one around it that scrolls, one screen down or up. */
    public boolean scroll(String key, boolean down) throws Exception {
        View v = find(key);
        while (v != null && !(v instanceof ScrollView || v instanceof NestedScrollView || v instanceof RecyclerView || v instanceof AbsListView || v instanceof AppBarLayout))
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) return false;
        int dy = (down ? 1 : -1) * (v instanceof AppBarLayout ? (View) v.getParent() : v).getHeight() * 4 / 5;
        if (v instanceof AbsListView) ((AbsListView) v).scrollListBy(dy);
        else if (v instanceof AppBarLayout) { // a collapsing bar moves as the content under it scrolls
            AppBarLayout.Behavior bar = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) v.getLayoutParams()).getBehavior();
            bar.setTopAndBottomOffset(Math.max(-((AppBarLayout) v).getTotalScrollRange(), Math.min(0, bar.getTopAndBottomOffset() - dy)));
        } else v.scrollBy(0, dy);
        pump(500);
        return true;
    }

    /** The device's BACK key, to the topmost window (a popup or dialog, else the activity). */
    public void back() throws Exception {
        List<View> roots = roots();
        if (!roots.isEmpty()) {
            long t = SystemClock.uptimeMillis();
            roots.get(0).dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
            roots.get(0).dispatchKeyEvent(new KeyEvent(t, t + 50, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        }
        pump(800);
    }

    /** Draws the activity's window, then the dialogs and popups shown above it, each placed by its gravity as the window manager does. */
    public boolean shot(String file) throws Exception {
        if (top() == null) return false;
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        List<View> roots = roots();
        Rect place = new Rect();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View w = roots.get(i);
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
            if (w != root && (lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0)
                canvas.drawColor((int) (lp.dimAmount * 255) << 24);
            Gravity.apply(lp.gravity, w.getWidth(), w.getHeight(), new Rect(0, 0, root.getWidth(), root.getHeight()), lp.x, lp.y, place);
            canvas.save();
            canvas.translate(place.left, place.top);
            w.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return true;
    }
}
