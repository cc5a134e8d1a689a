package lv.lmt.manslmt.bills;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lv.lmt.manslmt.AppDriver;

/** The prepaid account has no bills. */
@RunWith(RobolectricTestRunner.class)
public class PrepaidBillsTest {
    private AppDriver app;

    @After
    public void stop() {
        app.close();
        AppDriver.server.stop();
    }

    @Test
    public void prepaidAccountIsOfferedNoBills() throws Exception {
        app = AppDriver.loggedIn("peter", "example2");
        String screen = app.dump();
        assertTrue(screen.contains("\"Top up\""));
        assertTrue(!screen.contains("\"Bills\""));
        assertTrue(AppDriver.server.log().stream().noneMatch(line -> line.contains("/bills")));
    }
}
