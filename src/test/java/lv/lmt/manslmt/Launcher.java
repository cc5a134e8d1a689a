package lv.lmt.manslmt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import lv.lmt.manslmt.activities.login.LoginActivity;

/**
 * The start: `mvn -q test -Dtest=Launcher [-Dapp.steps=...]`. Starts the backend replacement on
 * 127.0.0.1, launches the app's launcher activity, walks the steps, prints the screen's views and
 * writes target/screenshots/launcher.png. Steps are comma-separated: click:ID, type:ID=TEXT,
 * sms:ID=MSISDN (types the SMS code the backend logged for that number), back, wait:MILLIS.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    @Test
    public void launch() throws Exception {
        AppDriver.backend();
        AppDriver.installProviders();
        AppDriver driver = new AppDriver();
        driver.start(LoginActivity.class);
        driver.pump(1000);
        String steps = System.getProperty("app.steps", "");
        for (String step : steps.isEmpty() ? new String[0] : steps.split(",")) {
            String[] parts = step.split(":", 2);
            String arg = parts.length > 1 ? parts[1] : "";
            switch (parts[0]) {
                case "click": driver.click(arg); break;
                case "type": driver.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1)); break;
                case "sms": driver.type(arg.substring(0, arg.indexOf('=')), AppDriver.smsCode(arg.substring(arg.indexOf('=') + 1))); break;
                case "back": driver.back(); break;
                case "wait": driver.pump(Long.parseLong(arg)); break;
                default: throw new IllegalArgumentException("unknown step " + step);
            }
            System.out.println("> " + step + " -> " + driver.current().getClass().getSimpleName());
        }
        driver.pump(500);
        System.out.println(driver.dump());
        System.out.println("screenshot: " + driver.screenshot("launcher").getAbsolutePath());
    }
}
