/*
 * Lets the user pick Latvian or Russian on the login screen. A tap stores the language code
 * through LanguageHelper. After 200 ms the activity finishes and starts again with its own intent,
 * using a fade transition. The click lock makes only the first tap count until unlockClicks or
 * resetClickLock clears it.
 */
package lv.lmt.manslmt.activities.login.controllers;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;

import app.core.BaseController;
import app.core.LanguageHelper;

public class LoginLanguageController implements BaseController {

    @BindView(R.id.login_include_language) LinearLayout holder;
    @BindView(R.id.language_button_lv) RelativeLayout button_lv;
    @BindView(R.id.language_button_ru) RelativeLayout button_ru;

    @Inject
    LanguageHelper localeManager;

    public final Activity activity;
    public boolean clickLocked;

    public LoginLanguageController(Activity activity) {
        this.activity = activity;

        clickLocked = false;

        //Inject components and bind dependencies
        ButterKnife.bind(this, activity);
        // Views are bound before injection here, which works because setupViews needs only the
        // bound buttons.
        App.getAppComponent().visitLoginLanguageController(this);
        setupViews();
    }

    private void setupViews() {
        button_lv.setOnClickListener(this::onLatvianClick);
        button_ru.setOnClickListener(this::onRussianClick);
    }

    public void setEventBusRegistered(boolean eventBusRegistered) {

    }

    public void onResume() {

    }

    @Override
    public void unlockClicks() {
        clickLocked = false;
    }

    private void onLatvianClick(View view) {
        if (!clickLocked) {
            clickLocked = true;
            // The code "lv" is set on the activity's base context, and the restart follows 200 ms
            // later on the calling thread's Looper.
            localeManager.setLanguage("lv", activity.getBaseContext());
            new Handler().postDelayed(this::restartActivity, 200);
        }
    }

    private void onRussianClick(View view) {
        if (!clickLocked) {
            clickLocked = true;
            localeManager.setLanguage("ru", activity.getBaseContext());
            new Handler().postDelayed(this::restartActivity, 200);
        }
    }

    public void resetClickLock() { clickLocked = false; }

    public final void restartActivity() {
        if (activity != null) {
            // finish comes before startActivity, and the same intent is reused, so the new
            // instance receives the extras the old one had.
            activity.finish();
            activity.overridePendingTransition(R.anim.anim_activity_fade_in, R.anim.anim_activity_fade_out);
            activity.startActivity(activity.getIntent());
        }
    }
}
