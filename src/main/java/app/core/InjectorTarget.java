package app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.service.ServiceActivity;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.DevLog;

/**
 * Keeps the target of an incoming link (for example /tv?msisdn=...) until Home has opened it.
 */
public class InjectorTarget {

    @Inject
    SessionPreferences sessionPreferences;

    public InjectorTarget() {
        App.getAppComponent().visitInjectorTarget(this);
    }

    /**
     * Intents without a link leave a stored target as it is.
     */
    public void handleIntent(Intent intent) {
        Uri link = intent != null ? intent.getData() : null;
        if (link != null) {
            DevLog.d("Incoming link: ", link);
            sessionPreferences.setDeepLinkTarget(link.getPath());
            sessionPreferences.setDeepLinkMsisdn(link.getQueryParameter(Const.DEEP_LINK_PARAM_MSISDN));
        }
    }

    public boolean isPending() {
        return sessionPreferences.getDeepLinkTarget() != null;
    }

    public boolean isTvTarget() {
        return Const.DEEP_LINK_TARGET_TV.equals(sessionPreferences.getDeepLinkTarget());
    }

    public String getMsisdn() {
        return sessionPreferences.getDeepLinkMsisdn();
    }

    public boolean hasMsisdn() {
        return getMsisdn() != null;
    }

    public void clear() {
        sessionPreferences.clearDeepLink();
    }

    /**
     * Opens the TV service of the link's number, which Home has already selected, and forgets
     * the link.
     */
    public void unlock(Activity activity) {
        Intent intent = new Intent(activity, ServiceActivity.class);
        intent.putExtra("subscriber_type", Const.SUBSCRIBER_TYPE_TV);
        intent.putExtra("EXTRA_SKIP_PIN", false);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
        clear();
    }
}
