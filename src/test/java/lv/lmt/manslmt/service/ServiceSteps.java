package lv.lmt.manslmt.service;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.Config;

import lv.lmt.manslmt.AppDriver;
import lv.lmt.manslmt.activities.service.ServiceSubscriberActivity;

/** Anna at Home, on a screen tall enough for every entry of Home's menu; the steps the service tests share. */
@Config(qualifiers = "lv-w360dp-h1000dp")
abstract class ServiceSteps {
    static final int SERVICES = 1, TV = 2, ROAMING = 3;

    AppDriver app;

    @Before
    public void logIn() throws Exception {
        app = AppDriver.loggedIn("anna", "example1");
    }

    @After
    public void stop() {
        app.close();
        AppDriver.server.stop();
    }

    /** Opens a Home menu entry, and the number in that row of the list. */
    void open(int entry, int row) {
        app.click("container#" + entry);
        app.pump(300);
        app.click("connection_item#" + row);
        app.pump(500);
    }

    /** Opens a row of the overview's other services, then one of its buttons. */
    void openOther(int row, String button) {
        app.click("service_other_item#" + row);
        app.click(button);
        app.pump(200);
    }

    /** Says yes in the dialog that opens after a tap, and waits for the answer. */
    void accept(String button) {
        app.click(button);
        app.pump(100);
        app.click("message_dialog_ok_button");
        app.pump(600);
    }

    /** Back to the number list (closing dialogs on the way) and picks the number again: a new read. */
    void pickAgain(int row) {
        for (int i = 0; i < 6 && !(app.current() instanceof ServiceSubscriberActivity); i++) {
            app.back();
        }
        assertTrue(app.current() instanceof ServiceSubscriberActivity);
        app.click("connection_item#" + row);
        app.pump(500);
    }

    boolean logged(String line) {
        return AppDriver.server.log().contains(line);
    }

    boolean visible(String id) {
        return app.view(id).isShown();
    }
}
