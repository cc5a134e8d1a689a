package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.home.HomeActivity;
import lv.lmt.manslmt.utils.StringUtils;

/**
 * Drives the menu_home options menu: its home item, shown on every screen but Home, brings Home
 * back to the front.
 */
public class LocaleManager {

    @Inject
    StringUtils stringUtils;
    @Inject
    Context context;
    @Inject
    SessionPreferences sessionPreferences;

    /**
     * Set while the home item is leaving the screen, so clicks and back presses are not handled
     * twice.
     */
    public boolean navigating;

    public LocaleManager() {
        App.getAppComponent().visitLocaleManager(this);
    }

    /**
     * Called from onPrepareOptionsMenu right after menu_home is inflated again; the copy from the
     * previous preparation is dropped first.
     */
    public void setupMenu(Menu menu, Activity activity) {
        while (menu.size() > 1) {
            menu.removeItem(R.id.menu_home);
        }
        MenuItem home = menu.findItem(R.id.menu_home);
        home.setVisible(!(activity instanceof HomeActivity));
        home.setOnMenuItemClickListener(item -> openHome(activity));
    }

    public final boolean openHome(Activity activity) {
        if (!navigating) {
            navigating = true;
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("EXTRA_SKIP_PIN", false);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
        }
        return true;
    }

    /**
     * Called when a screen with the menu resumes.
     */
    public void refresh() {
        navigating = false;
    }

    /**
     * True when back arrives while the menu is already leaving the screen.
     */
    public boolean onBackPressed() {
        return navigating;
    }
}
