/*
 * Shows a dimmed popup with a map marker's title, address and opening hours inside a
 * caller-supplied container, and animates it away again. Two flags drive it: visible blocks a
 * second show, and hiding blocks a second hide while the exit is pending. A hide waits 200 ms,
 * then fades the dimmer and animates the info holder out. When that animation ends, onHideFinished
 * schedules the view's removal, resets both flags and tells the listener which action, if any,
 * triggered the hide. The call and navigate buttons hide the popup with an intent type and URI for
 * the listener to act on.
 */
package app.core;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.networking.contacts.models.ContactsMapModel;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.StringUtils;

public class MarkerInfoPopup {
    @Inject
    ViewAnimator tracker;
    @Inject
    StringUtils stringUtils;

    /**
     * Both are set by show and cleared only by removeMarkerView, when the view being removed is
     * still the current one.
     */
    public ViewGroup container;
    public View markerView;

    public boolean visible;
    public boolean hiding;

    public MarkerInfoPopup() {
        // Fills the @Inject fields; show, update and animateOut depend on them, so this must run
        // before any of them.
        App.getAppComponent().visitMarkerInfoPopup(this);

        visible = false;
        hiding = false;
    }

    public void hide(final OnHideListener onHideListener) {
        hideWithCallback(null, null, onHideListener);
    }

    public void hideWithCallback(final String intentType, final String intentUri, final OnHideListener onHideListener) {
        // Repeated hides while one is pending are ignored, because hiding stays true until the
        // exit animation ends or is skipped.
        if (visible && !hiding) {
            hiding = true;
            DevLog.d("Hiding marker info popup");
            // Without a listener the popup counts as hidden at once, so a new show can start
            // before the exit animation finishes; with a listener, visible stays true until
            // onHideFinished.
            if (null == onHideListener) {
                visible = false;
            }
            // The no-argument Handler binds to the calling thread's Looper, so hide must be called
            // on a thread that has one.
            new Handler().postDelayed(() -> {
                animateOut(onHideListener, intentType, intentUri);
            }, 200);
        }
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * References are cleared so later hides and updates see no view and do nothing, unless a popup
     * shown meanwhile holds them.
     */
    public final void removeMarkerView(ViewGroup parent, View view) {
        parent.removeView(view);

        if (markerView == view) {
            container = null;
            markerView = null;
        }
    }

    public final void onHideFinished(final OnHideListener onHideListener, final String intentType, final String intentUri) {
        if (null != container && null != markerView) {
            final ViewGroup oldContainer = container;
            final View oldView = markerView;
            // Removal is posted to the container's queue with the references captured now, so it
            // removes the view that was hidden even if a later show replaces the fields.
            container.post(() -> removeMarkerView(oldContainer, oldView));
        }

        visible = false;
        hiding = false;

        if (null != onHideListener) {
            onHideListener.onHidden(intentType, intentUri);
        }
    }

    public final void animateOut(final OnHideListener onHideListener, final String intentType, final String intentUri) {
        if (null != container && null != markerView) {
            View dimmer = markerView.findViewById(R.id.marker_background_dimmer);
            View messageHolder = markerView.findViewById(R.id.marker_info_holder);
            // If the expected child views are missing, the flags are reset without animating or
            // calling the listener, and the view stays attached.
            if (null != messageHolder && null != dimmer) {
                // remove dimmer
                tracker.fadeOut(dimmer);

                // animate out the message holder
                tracker.startAnimationWithCallback(messageHolder, R.anim.anim_notification_view_out, () -> onHideFinished(onHideListener, intentType, intentUri));
            } else {
                visible = false;
                hiding = false;
            }
        } else {
            visible = false;
            hiding = false;
        }
    }

    private void onDimmerClick(final OnHideListener onHideListener, final View clickedView) {
        hide(onHideListener);
    }

    private void onCallClick(final OnHideListener onHideListener, final View clickedView) {
        DevLog.d("Call clicked");
        hideWithCallback("INTENT_TYPE_CALL", "tel:+15555550100", onHideListener);
    }

    private void onNavigateClick(final ContactsMapModel model, final OnHideListener onHideListener, final View clickedView) {
        DevLog.d("Navigate clicked: ", model.getGpsLatitude(), model.getGpsLongitude());
        // The map query is the latitude and longitude joined by a comma.
        hideWithCallback("INTENT_TYPE_MAP", "geo:0,0?q=" + model.getGpsLatitude() + "," + model.getGpsLongitude(), onHideListener);
    }

    public void show(HostActivity activity, ViewGroup container, final ContactsMapModel model, final OnHideListener onHideListener) {
        // A second show while visible is ignored; the current popup must be hidden first.
        if (!visible && null != activity && null != container) {
            DevLog.d("Showing marker info popup: ", model);

            visible = true;
            hiding = false;
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            this.container = container;
            markerView = layoutInflater.inflate(R.layout.view_marker_info, container, false);

            View dimmer = markerView.findViewById(R.id.marker_background_dimmer);
            View messageHolder = markerView.findViewById(R.id.marker_info_holder);
            TextView title = markerView.findViewById(R.id.marker_title);
            TextView subtitle = markerView.findViewById(R.id.marker_subtitle);
            TextView info = markerView.findViewById(R.id.marker_info);

            // When holidays are present they go on a new line via an HTML break, since the text is
            // set as HTML with links.
            String workingHours = model.getWorking() + (null != model.getHolidays() ? "<br>" + model.getHolidays() : "");

            title.setText(model.getTitle());

            subtitle.setText(model.getAddress());

            stringUtils.setHtmlWithLinks(info, workingHours);

            dimmer.setOnClickListener(v -> {
                onDimmerClick(onHideListener, v);
            });
            markerView.findViewById(R.id.marker_button_call).setOnClickListener(v -> {
                onCallClick(onHideListener, v);
            });
            markerView.findViewById(R.id.marker_button_navigate).setOnClickListener(v -> {
                onNavigateClick(model, onHideListener, v);
            });

            container.addView(markerView);

            tracker.startAnimation(messageHolder, R.anim.anim_notification_view_in);
        }
    }

    /**
     * Rebinds the text and click handlers on the current view without any animation; it does
     * nothing before show or after the view has been removed.
     */
    public void update(final ContactsMapModel model, final OnHideListener onHideListener) {
        if (null != markerView && null != model) {
            View dimmer = markerView.findViewById(R.id.marker_background_dimmer);
            TextView title = markerView.findViewById(R.id.marker_title);
            TextView subtitle = markerView.findViewById(R.id.marker_subtitle);
            TextView info = markerView.findViewById(R.id.marker_info);

            String workingHours = model.getWorking() + (null != model.getHolidays() ? "<br>" + model.getHolidays() : "");

            title.setText(model.getTitle());

            subtitle.setText(model.getAddress());

            stringUtils.setHtmlWithLinks(info, workingHours);

            dimmer.setOnClickListener(v -> {
                onDimmerClick(onHideListener, v);
            });
            markerView.findViewById(R.id.marker_button_call).setOnClickListener(v -> {
                onCallClick(onHideListener, v);
            });
            markerView.findViewById(R.id.marker_button_navigate).setOnClickListener(v -> {
                onNavigateClick(model, onHideListener, v);
            });
        }
    }

    public interface OnHideListener {
        void onHidden(String intentType, String intentData);
    }

}
