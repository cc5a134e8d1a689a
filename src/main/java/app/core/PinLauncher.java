/*
 * Decides how the app opens a screen that may need the user to unlock. canOpenUnlocked checks the
 * stored session settings. If it passes, the target opens straight away with EXTRA_UNLOCKED. If
 * not, the user sees a fingerprint popup, or EnterPinActivity, which is given the next and
 * previous activity classes. The fingerprint path needs the setting enabled, the controller able
 * to show, and a non-null root view; otherwise the PIN screen is used. Every start uses the same
 * open-in/open-out transition.
 */
package app.core;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.ViewGroup;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.login.EnterPinActivity;
import lv.lmt.manslmt.utils.DevLog;

public class PinLauncher {

    @Inject SessionPreferences lockSettings;

    @Inject FingerprintController fingerprintHelper;


    /**
     * lockSettings and fingerprintHelper are filled by the application component here, and every
     * other method reads them. The component must therefore exist before a PinLauncher is
     * constructed.
     */
    public PinLauncher() {
        App.getAppComponent().visitPinLauncher(this);
    }

    // true when the next screen may be opened without asking for the PIN or fingerprint
    public final boolean canOpenUnlocked() {
        // This reduces to: skip-PIN is set, or the unlock has not expired. For example, skip off
        // and expired gives false, while skip off and not expired gives true whatever the
        // fingerprint setting is.
        return !lockSettings.isSkipPin() && !lockSettings.isUnlockExpired() ||
                lockSettings.isUseFingerprint() && !lockSettings.isUnlockExpired() ||
                lockSettings.isSkipPin();
    }

    /**
     * Returns true only when a visible fingerprint popup was actually hidden.
     */
    public boolean hideFingerprintIfShowing() {
        if (fingerprintHelper.isShowing()) {
            fingerprintHelper.hideFingerprintDefault();
            return true;
        }
        return false;
    }

    public final void startEnterPin(Activity currentActivity, Class nextActivity) {
        startEnterPinWithExtras(currentActivity, nextActivity, null, null);
    }

    public final void startEnterPinWithExtras(
            Activity currentActivity,
            Class nextActivity,
            String extraKey,
            String extraValue
    ) {
        // A null activity or target makes the call a no-op rather than an error.
        if (currentActivity != null && nextActivity != null) {
            Intent intent = new Intent(currentActivity, EnterPinActivity.class);
            // The target class and the caller's class travel as Serializable extras, so the PIN
            // screen has both the screen to open next and the screen it came from.
            intent.putExtra("EXTRA_NEXT_ACTIVITY", nextActivity);
            intent.putExtra("EXTRA_PREVIOUS_ACTIVITY", currentActivity.getClass());
            intent.putExtra("EXTRA_CLEAR_PIN", false);
            // The single custom extra is added only when both key and value are non-null. A key
            // with a null value is dropped silently.
            if (extraKey != null && extraValue != null) {
                intent.putExtra(extraKey, extraValue);
            }
            currentActivity.startActivity(intent);
            currentActivity.overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
        }
    }

    public final void startActivityWithTransition(Activity currentActivity, Intent intent) {
        currentActivity.startActivity(intent);
        currentActivity.overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
    }

    public final void startUnlocked(Activity currentActivity,  Class nextActivity) {
        startUnlockedWithExtras(currentActivity, nextActivity, null, null);
    }

    public final void startUnlockedWithExtras(
            Activity currentActivity,
            Class nextActivity,
            String extraKey,
            String extraValue
    ) {
        if (currentActivity != null && nextActivity != null) {
            Intent intent = new Intent(currentActivity, nextActivity);
            // The same pair of flags is set on every unlocked start, including the
            // fingerprint-success path that reaches this method through startWithExtras.
            intent.putExtra("EXTRA_UNLOCKED", true);
            intent.putExtra("EXTRA_SKIP_PIN", false);
            if (extraKey != null && extraValue != null) {
                intent.putExtra(extraKey, extraValue);
            }
            currentActivity.startActivity(intent);
            currentActivity.overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
        }
    }

    public final void startWithFingerprint(
            Activity currentActivity,
            Class nextActivity,
            ViewGroup root
    ) {
        unlockWithFingerprintOrPin(currentActivity, nextActivity, root, null, null);
    }

    public final void unlockWithFingerprintOrPin(
            Activity currentActivity,
            Class nextActivity,
            ViewGroup root,
            String extraKey,
            String extraValue
    ) {
        if (currentActivity != null) {
            // A null target falls back to the caller's own class, so a successful unlock reopens
            // the current screen.
            final Class _nextActivity = nextActivity != null ? nextActivity : currentActivity.getClass();

            DevLog.d("Unlock action started: ", currentActivity, nextActivity);

            // Any one of these failing (fingerprint disabled, controller unable to show, or no
            // root view to attach to) sends the user to the PIN screen instead.
            if (!lockSettings.isUseFingerprint() || !fingerprintHelper.canShowFingerprint(currentActivity) || root == null) {
                DevLog.d("Showing enter pin activity");
                startEnterPinWithExtras(currentActivity, _nextActivity, extraKey, extraValue);
                return;
            }
            DevLog.d("Showing fingerprint popup");
            fingerprintHelper.showWithListener(currentActivity, root, "FINGERPRINT_UNLOCK", new FingerprintController.FingerprintListener() {

                @Override
                public void onSuccess() {
                    startWithExtras(
                            PinLauncher.this,
                            currentActivity,
                            _nextActivity,
                            extraKey,
                            extraValue
                    );
                }

                @Override
                public void onUsePin() {
                    // The popup is hidden first, and the PIN screen starts only from the hide
                    // callback, so the two are not on screen together.
                    fingerprintHelper.hideFingerprint(() -> startNext(currentActivity, _nextActivity));
                }

                private void startNext(Activity currentActivity, Class nextActivity) {
                    startEnterPinWithExtras(currentActivity, nextActivity, extraKey, extraValue);
                }
            });
        }
    }

    /**
     * Changes the caller's intent in place. It adds the unlock flags, or, on the PIN paths, swaps
     * its component for EnterPinActivity while keeping every extra already set, such as
     * EXTRA_NEXT_ACTIVITY.
     */
    public void launchIntent(Activity currentActivity, Intent intent ,ViewGroup root) {
        if (currentActivity != null && intent != null) {
            if (canOpenUnlocked()) {
                intent.putExtra("EXTRA_UNLOCKED", true);
                intent.putExtra("EXTRA_SKIP_PIN", false);
                DevLog.d("Starting unlocked activity: ", currentActivity, intent.hasExtra("EXTRA_NEXT_ACTIVITY"));
                startActivityWithTransition(currentActivity, intent);
            } else if (lockSettings.isUseFingerprint() && this.fingerprintHelper.canShowFingerprint(currentActivity) && root != null) {
                DevLog.d("Showing fingerprint popup: ", currentActivity);

                fingerprintHelper.showWithListener(currentActivity, root, "FINGERPRINT_UNLOCK", new FingerprintController.FingerprintListener() {
                    @Override
                    public void onSuccess() {
                        DevLog.d("Starting unlocked activity: ", currentActivity);
                        intent.putExtra("EXTRA_UNLOCKED", true);
                        intent.putExtra("EXTRA_SKIP_PIN", false);
                        startIntent(PinLauncher.this, currentActivity, intent);
                    }

                    @Override
                    public void onUsePin() {
                        fingerprintHelper.hideFingerprint(() -> showEnterPin(currentActivity, intent));
                    }

                    private void showEnterPin(Activity currentActivity, Intent intent) {
                        DevLog.d("Showing enter pin activity: ", currentActivity);
                        intent.setComponent(new ComponentName(currentActivity, EnterPinActivity.class));
                        intent.putExtra("EXTRA_CLEAR_PIN", false);
                        startIntent(
                                PinLauncher.this,
                                currentActivity,
                                intent
                        );
                    }
                });
            } else {
                // With no fingerprint available, the intent goes straight to the PIN screen.
                // EXTRA_CLEAR_PIN is false here, as on every PIN path in this class.
                intent.setComponent(new ComponentName(currentActivity, EnterPinActivity.class));
                intent.putExtra("EXTRA_CLEAR_PIN", false);
                DevLog.d("Showing enter pin activity: ", currentActivity, intent.hasExtra("EXTRA_NEXT_ACTIVITY"));
                startActivityWithTransition(currentActivity, intent);
            }
        }
    }

    /**
     * Like launchActivityWithExtras but without an extra. If the unlock check fails, it goes
     * through startWithFingerprint, which chooses between the fingerprint popup and the PIN
     * screen.
     */
    public void launchActivity(
            Activity currentActivity,
            Class nextActivity,
            ViewGroup root
    ) {
        if (currentActivity != null && nextActivity != null) {
            if (canOpenUnlocked()) {
                startUnlocked(currentActivity, nextActivity);
            } else {
                startWithFingerprint(currentActivity, nextActivity, root);
            }
        }
    }

    public void launchActivityWithExtras(
            Activity currentActivity,
            Class nextActivity,
            ViewGroup root,
            String extraKey,
            String extraValue
    ) {
        if (currentActivity != null && nextActivity != null) {
            if (canOpenUnlocked()) {
                startUnlockedWithExtras(currentActivity, nextActivity, extraKey, extraValue);
            } else {
                unlockWithFingerprintOrPin(currentActivity, nextActivity, root, extraKey, extraValue);
            }
        }
    }

    public static void startNextActivity(PinLauncher pinLauncher, Activity activity, Class nextActivity) {
        pinLauncher.startEnterPin(activity, nextActivity);
    }

    /**
     * Static entry point that the anonymous fingerprint listener uses to start the target unlocked
     * through the outer instance.
     */
    public static void startWithExtras(
            PinLauncher pinLauncher,
            Activity currentActivity,
            Class nextActivity,
            String extraKey,
            String extraValue
    ) {
        pinLauncher.startUnlockedWithExtras(currentActivity, nextActivity, extraKey, extraValue);
    }

    /**
     * Static entry point that the listeners in launchIntent use to start an intent with the
     * standard transition.
     */
    public static void startIntent(
            PinLauncher pinLauncher,
            Activity currentActivity,
            Intent intent
    ) {
        pinLauncher.startActivityWithTransition(currentActivity, intent);
    }
}
