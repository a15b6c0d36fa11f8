/*
 * Stand-in for Android's own host part, for the start command and the tests: starts the stand-in
 * servers, starts the app inside Robolectric from its manifest (the application, then the launcher
 * activity), keeps the activity stack as Android would, and shows, taps and types on the screen.
 */
package stubs;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

public class AppDriver {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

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
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
                continue;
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
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** The window roots to search: shown dialogs first, then the top activity. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.getWindow() != null) roots.add(d.getWindow().getDecorView());
        if (top() != null) roots.add(top().getWindow().getDecorView());
        return roots;
    }

    public String screen() {
        StringBuilder sb = new StringBuilder("== " + (top() == null ? "(no activity)" : top().getClass().getName()) + "\n");
        for (View root : roots())
            for (View v : shown(root, new ArrayList<>())) {
                String id = idName(v);
                String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
                if (id != null || !text.isEmpty())
                    sb.append(id == null ? "-" : id).append("  ").append(v.getClass().getSimpleName())
                            .append(text.isEmpty() ? "" : "  \"" + text.replace('\n', ' ') + "\"").append('\n');
            }
        return sb.toString();
    }

    /** The views a person sees: shown, and at least partly inside the window. */
    private static List<View> shown(View v, List<View> out) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return out;
        out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shown(((ViewGroup) v).getChildAt(i), out);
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

    /** A shown view by id name, else by its text. */
    public View find(String key) {
        for (View root : roots())
            for (View v : shown(root, new ArrayList<>()))
                if (key.equals(idName(v))) return v;
        for (View root : roots())
            for (View v : shown(root, new ArrayList<>()))
                if (v instanceof TextView && key.contentEquals(((TextView) v).getText())) return v;
        return null;
    }

    /** A touch on the view; as on a device, a view that does not take it passes it to its parent. */
    public boolean tap(String key) throws Exception {
        View v = find(key);
        if (v == null) return false;
        for (; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                break;
            }
            long t = SystemClock.uptimeMillis();
            MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0);
            MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0);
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

    public void back() throws Exception {
        if (top() != null) top().onBackPressed();
        pump(800);
    }

    public void shot(String file) throws Exception {
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
