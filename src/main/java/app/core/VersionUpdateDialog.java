/*
 * Shows a popup announcing a newer app version over a container view with a dimmed background, and
 * hides it with animations. Whether an update, or a forced update, is due comes from comparing
 * versions in SessionPreferences with the fixed version "1.6.8". popupShown is true while the
 * popup is visible, dismissing lets repeated clicks start only one hide, and acceptClicked backs
 * isAccepted. In forced mode, hiding removes only the dialog box and leaves a transparent dimmer
 * whose click reopens the popup.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.StringUtils;

public class VersionUpdateDialog {

    @Inject
    ViewAnimator animator;

    @Inject
    Context context;

    @Inject
    StringUtils stringUtils;

    @Inject
    SessionPreferences versionInfo;
    public boolean acceptClicked;
    public ViewGroup container;
    public boolean dismissing;
    public boolean popupShown;
    public ViewGroup updateView;

    /**
     * Fills the injected fields, so this call must run before any use of animator, context,
     * stringUtils or versionInfo.
     */
    public VersionUpdateDialog() {
        App.getAppComponent().visitVersionUpdateDialog(this);
        this.popupShown = false;
        this.acceptClicked = false;
        this.dismissing = false;
    }

    /**
     * Does nothing unless a popup view is attached. The dimmer fades out while the box slides out,
     * and their end callbacks run separately; only the end of the box animation reaches
     * onHideAnimationEnd and the caller's callback.
     */
    public final void animateHide(ViewAnimator.OnEndCallback onEndCallback) {
        if (this.container == null || this.updateView == null) {
            return;
        }
        final View findViewById = this.updateView.findViewById(R.id.version_update_background_dimmer);
        final View findViewById2 = this.updateView.findViewById(R.id.version_update_view_holder);
        if (findViewById2 == null || findViewById == null) {
            return;
        }
        this.animator.fadeOutWithCallback(() -> {
            showForcedBackground(findViewById);
        }, findViewById);
        this.animator.startAnimationWithCallback(findViewById2, R.anim.anim_notification_view_out, () -> {
            onHideAnimationEnd(findViewById2, onEndCallback);
        });
    }

    /**
     * Records acceptance even while a hide is already running; only a click made while not
     * dismissing starts a hide.
     */
    public final void onAcceptClick(ViewAnimator.OnEndCallback onEndCallback, View view) {
        this.acceptClicked = true;
        if (this.dismissing) {
            return;
        }
        this.dismissing = true;
        hidePopup(onEndCallback);
    }

    public final void onBackgroundClick(Activity activity, ViewGroup viewGroup, ViewAnimator.OnEndCallback onEndCallback, View view) {
        DevLog.d("Background clicked: ", Boolean.valueOf(isForceUpdate()), Boolean.valueOf(this.popupShown));
        // In forced mode with no popup shown, the click lands on the leftover transparent dimmer
        // and reopens the popup; otherwise it dismisses the popup as Cancel does.
        if (isForceUpdate() && !this.popupShown) {
            showPopup(activity, viewGroup, onEndCallback);
        } else if (this.dismissing) {
        } else {
            this.dismissing = true;
            hidePopup(onEndCallback);
        }
    }

    public final void onCancelClick(ViewAnimator.OnEndCallback onEndCallback, View view) {
        if (this.dismissing) {
            return;
        }
        this.dismissing = true;
        hidePopup(onEndCallback);
    }

    /**
     * Forced mode keeps updateView and its dimmer in the container and removes only the box;
     * otherwise the whole view is removed later through container.post. The flags reset in both
     * cases, and then the caller's callback runs.
     */
    public final void onHideAnimationEnd(View view, ViewAnimator.OnEndCallback onEndCallback) {
        if (this.container != null && this.updateView != null) {
            if (isForceUpdate() && this.updateView != null) {
                this.updateView.removeView(view);
            } else {
                this.container.post(this::removePopupView);
            }
        }
        this.popupShown = false;
        this.dismissing = false;
        if (onEndCallback != null) {
            onEndCallback.onEnd();
        }
    }

    /**
     * Clearing both references turns animateHide and onHideAnimationEnd into no-ops until
     * showPopup runs again.
     */
    public final void removePopupView() {
        if (this.container != null && this.updateView != null) {
            this.container.removeView(this.updateView);
        }
        this.container = null;
        this.updateView = null;
    }

    /**
     * Runs when the dimmer fade-out ends. In forced mode it makes the dimmer visible again but
     * transparent, so the dimmer keeps receiving clicks.
     */
    public final void showForcedBackground(View view) {
        DevLog.d("Force update: ", Boolean.valueOf(isForceUpdate()));
        if (isForceUpdate()) {
            view.setBackgroundColor(this.context.getColor(R.color.lmt_transparent));
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ignored unless the popup is shown. With a null callback, popupShown drops to false at once;
     * with a callback, it stays true until onHideAnimationEnd. The hide starts 200 ms later on a
     * Handler bound to the calling thread's looper, so this must be called on a looper thread.
     */
    public void hidePopup(final ViewAnimator.OnEndCallback onEndCallback) {
        if (!this.popupShown) {
            return;
        }
        DevLog.d("Hiding update dialog");
        if (onEndCallback == null) {
            this.popupShown = false;
        }
        Handler handler = new Handler();
        final VersionUpdateDialog versionUpdateDialog = this;
        Runnable runnable = () -> {
            versionUpdateDialog.animateHide(onEndCallback);
        };
        handler.postDelayed(runnable, 200L);
    }

    public boolean isAccepted() {
        return this.acceptClicked;
    }

    public boolean isForceUpdate() {
        String forceVersion = this.versionInfo.getForceVersion();
        if (forceVersion == null) {
            return false;
        }
        return isAboveAppVersion(forceVersion);
    }

    /**
     * Compares the parts between the dots as numbers, so "2.0" is above "1.6.8" and "1.10" above
     * "1.9". A missing part counts as 0, and a part counts by its leading digits.
     */
    public static boolean isAboveAppVersion(String version) {
        String[] appParts = "1.6.8".split("\\.");
        String[] parts = version.split("\\.");
        for (int i = 0; i < Math.max(appParts.length, parts.length); i++) {
            int difference = Integer.compare(versionPart(parts, i), versionPart(appParts, i));
            if (difference != 0) {
                return difference > 0;
            }
        }
        return false;
    }

    private static int versionPart(String[] parts, int index) {
        // "\\D.*" drops everything from the first non-digit, so "8-beta" reads as 8. A digit run
        // too long for an int makes parseInt throw NumberFormatException.
        String digits = index < parts.length ? parts[index].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    public boolean isShowing() {
        return this.popupShown;
    }

    public boolean isUpdateAvailable() {
        String simpleVersion = this.versionInfo.getSimpleVersion();
        if (simpleVersion == null) {
            return false;
        }
        return isAboveAppVersion(simpleVersion);
    }

    public void showPopup(final Activity activity, final ViewGroup viewGroup, final ViewAnimator.OnEndCallback onEndCallback) {
        // A second call while the popup is shown, or a call with a null activity or container,
        // does nothing.
        if (this.popupShown || activity == null || viewGroup == null) {
            return;
        }
        DevLog.d("Showing version update popup");
        this.popupShown = true;
        this.acceptClicked = false;
        this.dismissing = false;
        // Removes a view left over from an earlier forced-mode hide before a fresh one is
        // inflated; the removal uses the container passed in now.
        if (this.updateView != null) {
            viewGroup.removeView(this.updateView);
        }
        LayoutInflater layoutInflaterFrom = activity.getLayoutInflater();
        this.container = viewGroup;
        this.updateView = (ViewGroup) layoutInflaterFrom.inflate(R.layout.view_version_update, viewGroup, false);
        final View viewFindViewById = this.updateView.findViewById(R.id.version_update_background_dimmer);
        final View viewFindViewById2 = this.updateView.findViewById(R.id.version_update_view_holder);
        TextView textView = (TextView) this.updateView.findViewById(R.id.version_update_message);
        final SessionPreferences sessionPreferences = this.versionInfo;
        String updateMessage = sessionPreferences.getUpdateMessage();
        if (updateMessage != null) {
            this.stringUtils.setHtmlWithLinks(textView, updateMessage);
        }
        viewFindViewById.setOnClickListener(view -> onBackgroundClick(activity, viewGroup, onEndCallback, view));
        this.updateView.findViewById(R.id.version_update_cancel_button).setOnClickListener(view2 -> onCancelClick(onEndCallback, view2));
        this.updateView.findViewById(R.id.version_update_accept_button).setOnClickListener(view3 -> onAcceptClick(onEndCallback, view3));
        viewGroup.addView(this.updateView);
        viewFindViewById.setBackgroundColor(this.context.getColor(R.color.lmt_black_alpha_100));
        this.animator.fadeIn(viewFindViewById);
        this.animator.startAnimation(viewFindViewById2, R.anim.anim_notification_view_in);
    }

}
