package lv.lmt.manslmt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: `mvn -q test -Dtest=Launcher [-Dapp.steps=...]`. Starts the backend replacement on
 * 127.0.0.1, launches the app's launcher activity, walks the steps, prints the screen's views and
 * writes target/screenshots/launcher.png; -Dapp.log=true prints the app's debug log. Steps are
 * comma-separated: click:ID, type:ID=TEXT, typepause:ID=TEXT (types, then pauses as a user does,
 * for searches that wait for a pause in typing), sms:ID=MSISDN (types the SMS code the backend
 * logged for that number), page:WEBVIEW=PATH (the user acts in the page: requests PATH below its
 * address), js:WEBVIEW=METHOD (the page's script calls the app's JavaScript bridge), marker:N (tap
 * the N-th marker the map shows), map (tap the map), allow (allow what the screen asked permission
 * for), sensor (the device gets a fingerprint sensor with a finger enrolled), finger:ok or
 * finger:fail (a known or a strange finger on it), back, restart (leave the app and open it
 * again), away:MILLIS (leave the app for that long and come back), wait:MILLIS. An ID may end in
 * #N: the N-th such view.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "lv-w360dp-h640dp-xhdpi")
public class Launcher {

    @Test
    public void launch() throws Exception {
        if (Boolean.getBoolean("app.log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
            lv.lmt.manslmt.utils.DevLog.init("App", true);
        }
        AppDriver driver = AppDriver.launch();
        String steps = System.getProperty("app.steps", "");
        for (String step : steps.isEmpty() ? new String[0] : steps.split(",")) {
            String[] parts = step.split(":", 2);
            String arg = parts.length > 1 ? parts[1] : "";
            switch (parts[0]) {
                case "click": driver.click(arg); break;
                case "type": driver.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1)); break;
                case "typepause": driver.typeAndPause(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1), 400); break;
                case "sms": driver.type(arg.substring(0, arg.indexOf('=')), AppDriver.smsCode(arg.substring(arg.indexOf('=') + 1))); break;
                case "page": driver.page(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1)); break;
                case "js": driver.js(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1)); break;
                case "back": driver.back(); break;
                case "marker": driver.tapMap(Integer.parseInt(arg)); break;
                case "map": driver.tapMap(-1); break;
                case "allow": driver.allow(); break;
                case "sensor": AppDriver.fingerprintSensor(); break;
                case "finger": driver.finger(arg.equals("ok")); break;
                case "restart": driver.restart(); break;
                case "away": driver.away(Long.parseLong(arg)); break;
                case "wait": driver.pump(Long.parseLong(arg)); break;
                default: throw new IllegalArgumentException("unknown step " + step);
            }
            System.out.println("> " + step + " -> " + (driver.current() == null ? "the app has left"
                    : driver.current().getClass().getSimpleName()));
        }
        driver.pump(500);
        if (driver.current() == null) {
            System.out.println("The app has left: no screen of it is open.");
            return;
        }
        System.out.println(driver.dump());
        System.out.println("screenshot: " + driver.screenshot("launcher").getAbsolutePath());
    }
}
