/* The start command's session inside Robolectric; see AppHost. */
package stubs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Runs as one Robolectric test: a daemon thread puts each line of standard input on a queue and
 * then a final quit, and the loop hands each command to AppDriver, pumps the main looper for 50 ms
 * whenever no line arrives, and after each command prints the screen, or the command's error line,
 * followed by any new toasts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppSession {

    @Test
    public void run() throws Exception {
        LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String l; (l = in.readLine()) != null; ) lines.add(l);
            } catch (Exception ignored) {
            }
            lines.add("quit");
        });
        reader.setDaemon(true);
        reader.start();
        AppDriver.bluetoothOn();
        AppDriver.userAllows = true;
        Gallery.install();
        // the device plays any audio address it is given: three minutes, loaded in a second
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(180_000, 1000));
        AppDriver app = AppDriver.open();
        System.out.print(app.screen() + app.toasts());
        while (true) {
            String line = lines.poll(50, TimeUnit.MILLISECONDS);
            if (line == null) {
                app.pump(50);
                continue;
            }
            String[] w = line.trim().split("\\s+", 3);
            String ok = "";
            switch (w[0]) {
                case "quit":
                    return;
                case "screen":
                    app.pump(300);
                    break;
                case "tap":
                    ok = w.length > 1 && app.tap(line.trim().substring(4).trim()) ? "" : "no such view\n";
                    break;
                case "type":
                    ok = w.length > 2 && app.type(w[1], w[2]) ? "" : "no such text field\n";
                    break;
                case "swipe":
                    ok = w.length > 2 && app.swipe(w[1], "left".equals(w[2])) ? "" : "no such pager\n";
                    break;
                case "scroll":
                    ok = w.length > 2 && app.scroll(w[1], !"up".equals(w[2])) ? "" : "nothing that scrolls\n";
                    break;
                case "js":
                    ok = w.length > 2 && app.js(w[1], w[2]) ? "" : "no bridge web view shown\n";
                    break;
                case "jsi":
                    String answer = w.length > 1 ? app.jsi(w[1], w.length > 2 ? w[2].split("\\s+") : new String[0]) : null;
                    ok = answer == null ? "no such JavaScript interface method\n" : "";
                    System.out.print(answer == null ? "" : answer);
                    break;
                case "notify":
                    String[] note = w.length > 2 ? w[2].split("\\|", 2) : null;
                    ok = note != null && app.notify(w[1], note[0], note.length > 1 ? note[1] : "") ? "" : "no notification listener\n";
                    break;
                case "back":
                    app.back();
                    break;
                case "shot":
                    ok = app.shot(w.length > 1 ? w[1] : "shot.png") ? "" : "(no activity)\n";
                    break;
                case "":
                    continue;
                default:
                    ok = "commands: screen, tap <id-name|text>, type <id-name> <text>, swipe <id-name> left|right, scroll <id-name> down|up, back, js <handler> <json>, jsi <name>.<method> <args...>, notify <package> <title>|<text>, shot <file.png>, quit\n";
            }
            System.out.print((ok.isEmpty() ? app.screen() : ok) + app.toasts());
        }
    }
}
