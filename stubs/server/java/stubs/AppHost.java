/*
 * The start command's host (Android's part, played by Robolectric): runs AppSession, which starts
 * the app once the stand-ins run, prints the screen and reads commands from standard input:
 * screen | tap <id-name|text> | type <id-name> <text> | swipe <id-name> left|right |
 * scroll <id-name> down|up | back | js <handler> <json> | jsi <name>.<method> <args...> |
 * notify <package> <title>|<text> | shot <file.png> | quit (see README)
 */
package stubs;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public class AppHost {
    public static void main(String[] args) throws Exception {
        AppDriver.startStandIns();
        Result result = JUnitCore.runClasses(AppSession.class);
        for (Failure f : result.getFailures())
            System.out.println("[host] " + f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
