/*
 * Shows a fingerprint overlay inside a caller-supplied container and runs fingerprint
 * authentication in one of three modes: register, in-flow unlock through a listener, or app unlock
 * that launches the next activity. A show call first passes canShowFingerprint, then inflates the
 * overlay and picks a prompt by mode. Unlock prompts start authentication at once, and register
 * starts it only after the yes button; authentication means generating a keystore key,
 * initialising a cipher and handing it to the fingerprint manager. AuthCallback results drive the
 * success or error states, and success hides the overlay with a mode-specific follow-up. Hiding
 * goes hideFingerprint, then animateOut, then finishHiding, then removeViews, and the shared flags
 * and view references are reset along that path.
 */
package app.core;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.os.Handler;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.EventBus;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.home.HomeActivity;
import lv.lmt.manslmt.activities.login.EnterPinActivity;
import lv.lmt.manslmt.utils.DevLog;

public class FingerprintController {
    /**
     * Mode values are matched by equals in showFingerprint and onUnlockPinClicked and by switch in
     * the state methods; any other string shows the overlay with neither prompt set up.
     */
    public static final String FINGERPRINT_REGISTER = "FINGERPRINT_REGISTER";
    public static final String FINGERPRINT_UNLOCK_APP = "FINGERPRINT_UNLOCK_APP";
    public static final String FINGERPRINT_UNLOCK = "FINGERPRINT_UNLOCK";

    /**
     * These injected fields are filled by the app component in the constructor, so they are usable
     * only after that visit returns.
     */
    @Inject
    Context context;
    @Inject
    ViewAnimator animator;
    @Inject
    Endpoints endpoints;
    @Inject
    SessionPreferences settings;

    /**
     * Stores the activity that last showed the overlay; launchUnlockedActivity sets it back to
     * null after starting the next screen.
     */
    public Activity activity;
    /**
     * Set when the overlay is added and cleared in finishHiding; while it is true,
     * canShowFingerprint refuses, so one controller never stacks two overlays.
     */
    public boolean showing;
    /**
     * Guards hideFingerprint so that repeated hide calls during the delay and exit animation
     * schedule only one animation.
     */
    public boolean hiding;
    /**
     * Only the register-mode yes button sets this to true; decline, the use-PIN button and every
     * successful show reset it to false.
     */
    public boolean authenticated;
    public String mode = FINGERPRINT_REGISTER;

    public ViewGroup container;
    public View fingerprintView;
    /**
     * Runs after hides started by hideFingerprintDefault or onUsePinClicked; it is replaced on
     * each successful show.
     */
    public ViewAnimator.OnEndCallback onHidden;
    public FingerprintListener listener;
    /**
     * A new signal is created for each authentication request; cancelling it stops the sensor when
     * the overlay hides or the user picks PIN.
     */
    public CancellationSignal cancellationSignal;

    /**
     * Set by initCipher; the cipher is wrapped in the CryptoObject passed to authenticate, and the
     * key store is opened by createKey.
     */
    public Cipher cipher;
    public KeyStore keyStore;

    /**
     * Receives outcomes only in FINGERPRINT_UNLOCK mode: onSuccess after a matched finger once the
     * overlay has hidden, and onUsePin when the PIN button is tapped.
     */
    public interface FingerprintListener {
        void onSuccess();
        void onUsePin();
    }

    public FingerprintController(){
        // Injection runs first so the context, animator and settings exist before any show or
        // state call.
        App.getAppComponent().visitFingerprintController(this);
        this.showing = false;
        this.hiding = false;
        this.authenticated = false;
        onHidden = null;
    }

    /**
     * With no listener, a match in FINGERPRINT_UNLOCK mode hides the overlay, but onUnlocked then
     * stores and notifies nothing.
     */
    public void showDefault(Activity activity, ViewGroup container, String mode){
        showFingerprint(activity, container, mode, null, null);
    }

    /**
     * The callback runs after a register-mode decline or success, or after the use-PIN button,
     * because those paths hide with onHidden.
     */
    public void showWithCallback(Activity activity, ViewGroup container, String mode, ViewAnimator.OnEndCallback callback){
        showFingerprint(activity, container, mode, null, callback);
    }


    public void showWithListener(Activity activity, ViewGroup container, String mode, FingerprintListener listener){
        showFingerprint(activity, container, mode, listener, null);
    }

    /**
     * Every show variant ends here. The listener and hidden callback are stored only when the
     * overlay is shown, so a refused call leaves the active ones in place.
     */
    public void showFingerprint(Activity activity, ViewGroup container, String mode, FingerprintListener listener,
                                   ViewAnimator.OnEndCallback hiddenCallback){
        DevLog.d("Show fingerprint: ", mode, activity);
        if(canShowFingerprint(activity)) {
            this.listener = listener;

            this.onHidden = hiddenCallback;
            LayoutInflater inflater = activity.getLayoutInflater();
            // The activity must be stored before setupUnlockPrompt below, which starts the sensor
            // through this field.
            this.activity = activity;
            this.mode = mode;
            // From here canShowFingerprint returns false for this controller until finishHiding
            // clears the flag.
            this.showing = true;
            this.hiding = false;
            this.authenticated = false;
            this.container = container;

            // Inflated without attaching so that the prompt can be configured before addView.
            fingerprintView = inflater.inflate(R.layout.view_fingerprint, container, false);

            final View background = fingerprintView.findViewById(R.id.fingerprint_background);
            final View holder = fingerprintView.findViewById(R.id.fingerprint_holder);
            // Unlock prompts start the sensor immediately, while the register prompt waits for the
            // yes button.
            if (mode.equals(FINGERPRINT_UNLOCK) || mode.equals(FINGERPRINT_UNLOCK_APP)){
                setupUnlockPrompt();
            }
            if (mode.equals(FINGERPRINT_REGISTER)) {
                setupRegisterPrompt();
            }

            container.addView(fingerprintView);

            animator.fadeIn(background);
            // The holder springs from half size to full size over 800 ms while the background
            // fades in.
            animator.animateScale(holder, 800, new SpringConfig(0.1, 20), 0.5f, 1f);

            // new Handler() binds to the calling thread's looper, so show must be called on a
            // looper thread. After 200 ms, the home screen posts FingerprintShownEvent(true) and
            // any other activity posts FingerprintHiddenEvent(true); finishHiding posts the same
            // types with false.
            new Handler().postDelayed(() -> {
                if (activity instanceof HomeActivity) {
                    EventBus.getDefault().post(new FingerprintShownEvent(true));
                }
                else {
                    EventBus.getDefault().post(new FingerprintHiddenEvent(true));
                }
            }, 200);
        }
    }

    /**
     * Returns true only when the activity is non-null, USE_FINGERPRINT is granted, both system
     * services exist, no overlay is showing, the lock screen is secure, and sensor hardware with
     * at least one enrolled fingerprint is present.
     */
    public boolean canShowFingerprint(Activity activity){
        DevLog.d("Device has fingerprint support: ", activity != null  &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED, activity);
        if(activity != null  &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED) {
            FingerprintManager fingerprintManager = (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);
            KeyguardManager keyguardManager = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
            if (fingerprintManager != null && keyguardManager != null) {
                DevLog.d("Fingerprint showing: ", showing, " keyguard secure: ", keyguardManager.isKeyguardSecure(),
                        " hardware detected: ", fingerprintManager.isHardwareDetected(), activity);
                if (!showing
                        && keyguardManager.isKeyguardSecure()
                        && fingerprintManager.isHardwareDetected()
                        && fingerprintManager.hasEnrolledFingerprints()) {
                    DevLog.d("Can show fingerprint");
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Asks whether to enable fingerprint use: the status area is hidden and the two buttons route
     * to decline or accept, and no authentication starts yet.
     */
    public final void setupRegisterPrompt(){
        TextView infoText = fingerprintView.findViewById(R.id.fingerprint_info_text);
        infoText.setText(R.string.TXT_fingerprint_accept_title);

        TextView left = fingerprintView.findViewById(R.id.fingerprint_left_button);
        TextView right = fingerprintView.findViewById(R.id.fingerprint_right_button);

        fingerprintView.findViewById(R.id.fingerprint_status_holder).setVisibility(View.GONE);

        left.setVisibility(View.VISIBLE);
        left.setText(R.string.TXT_fingerprint_no);
        right.setText(R.string.TXT_fingerprint_yes);
        left.setOnClickListener(this::onNoClicked);
        right.setOnClickListener(this::onYesClicked);
    }

    /**
     * Reached from the yes button: this starts authentication, shows the status area and leaves a
     * single use-PIN button that hides the overlay and cancels the request.
     */
    public final void setupUsePinPrompt(){
        initFingerprintSensor(activity);
        TextView left = fingerprintView.findViewById(R.id.fingerprint_left_button);
        TextView right = fingerprintView.findViewById(R.id.fingerprint_right_button);

        fingerprintView.findViewById(R.id.fingerprint_status_holder).setVisibility(View.VISIBLE);

        left.setVisibility(View.GONE);
        right.setText(R.string.TXT_fingerprint_use_pin);
        right.setOnClickListener(this::onUsePinClicked);
    }

    /**
     * The PIN button's handler depends on mode: app unlock opens the PIN screen, while in-flow
     * unlock defers to the listener.
     */
    public final void setupUnlockPrompt(){
        initFingerprintSensor(activity);
        TextView infoText = fingerprintView.findViewById(R.id.fingerprint_info_text);
        TextView left = fingerprintView.findViewById(R.id.fingerprint_left_button);
        TextView right = fingerprintView.findViewById(R.id.fingerprint_right_button);

        fingerprintView.findViewById(R.id.fingerprint_status_holder).setVisibility(View.VISIBLE);

        left.setVisibility(View.GONE);
        right.setText(R.string.TXT_fingerprint_use_pin);
        infoText.setText(R.string.TXT_fingerprint_unlock_title);
        right.setOnClickListener(this::onUnlockPinClicked);
    }

    /**
     * Each call runs createKey again under the same alias, and authentication starts only if the
     * cipher initialises; on failure no request runs and cancellationSignal keeps its previous
     * value.
     */
    public final void initFingerprintSensor(Activity activity){
        DevLog.d("Init fingerprint sensor: ", activity);
        FingerprintManager fingerprintManager = (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);
        createKey();
        if (initCipher()) {
            FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);
            new AuthCallback(activity).authenticate(fingerprintManager, cryptoObject);
        }
    }

    public void declineFingerprint(){
        DevLog.d("Fingerprint no");
        authenticated = false;
        hideFingerprintDefault();
    }

    public final void onNoClicked(View view){
        declineFingerprint();
    }

    public final void onYesClicked(View view){
        DevLog.d("Fingerprint yes");
        authenticated = true;
        setupUsePinPrompt();
    }

    public final void onUsePinClicked(View view){
        authenticated = false;
        hideFingerprint(onHidden);
        // Cancelling here stops the sensor at once instead of after the hide animation;
        // finishHiding cancels again, which has no further effect on an already cancelled signal.
        if(cancellationSignal != null) {
            cancellationSignal.cancel();
        }
    }

    public final void onUnlockPinClicked(View view){
        // In app-unlock mode the overlay hides first and the PIN screen opens afterwards; in
        // listener mode the overlay stays until the listener acts.
        if (mode.equals(FINGERPRINT_UNLOCK_APP)){
            startPinUnlock();
        }
        else if (listener != null && mode.equals(FINGERPRINT_UNLOCK)){
            listener.onUsePin();
        }
    }

    /**
     * Opens the PIN screen in a fresh task, clearing the old one, and passes the next target and
     * the current activity class.
     */
    public final void openPinScreen(){
        Intent intent = new Intent(activity, EnterPinActivity.class);
        intent.putExtra("EXTRA_NEXT_ACTIVITY", getNextActivityClass());
        intent.putExtra("EXTRA_PREVIOUS_ACTIVITY", activity.getClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        if(activity.getIntent() != null) {
            // The extras are copied after the puts above, so an EXTRA_NEXT_ACTIVITY already
            // present in the current intent replaces the value just put.
            intent.putExtras(activity.getIntent());
        }

        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);

    }

    public final void startPinUnlock(){
        hideFingerprint(this::openPinScreen);
    }

    public final void onUnlocked(){
        // The unlocked flag is stored only when a listener exists to be notified.
        if (listener != null){
            settings.setUnlocked(true);
            listener.onSuccess();
        }
    }

    /**
     * Clearing activity at the end makes a second call do nothing, and makes later
     * getNextActivityClass calls fall back to HomeActivity.
     */
    public final void launchUnlockedActivity(){
        if (activity != null){
            settings.setUnlocked(true);
            Intent intent = new Intent(activity, getNextActivityClass());

            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("EXTRA_UNLOCKED", true);
            intent.putExtra("EXTRA_SKIP_PIN", false);

            if (activity.getIntent() != null) {
                // These extras are copied last, so an existing EXTRA_UNLOCKED or EXTRA_SKIP_PIN in
                // the current intent wins over the values set above.
                intent.putExtras(activity.getIntent());
            }
            activity.startActivityForResult(intent, 0);
            activity.overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
            activity = null;
        }
    }

    /**
     * Reads EXTRA_NEXT_ACTIVITY from the current intent; a missing activity, intent or extra each
     * falls back to HomeActivity.
     */
    public final Class getNextActivityClass(){
        Class klass = activity != null && activity.getIntent() != null ?
                (Class) activity.getIntent().getSerializableExtra("EXTRA_NEXT_ACTIVITY") : HomeActivity.class;
        return klass != null ? klass : HomeActivity.class;
    }

    /**
     * Shows the success icon and text, then hides with a follow-up chosen by mode: onHidden for
     * register, onUnlocked for FINGERPRINT_UNLOCK, and launchUnlockedActivity for
     * FINGERPRINT_UNLOCK_APP.
     */
    public final void showSuccessState(){
        if (fingerprintView != null && mode != null) {
            ImageView logo = fingerprintView.findViewById(R.id.fingerprint_logo);
            logo.setImageResource(R.drawable.ic_fingerprint_success);
            TextView status = fingerprintView.findViewById(R.id.fingerprint_status);
            status.setText(R.string.TXT_fingerprint_success);
            status.setTextColor(context.getColor(R.color.lmt_green));

            switch (mode){
                case FINGERPRINT_REGISTER:
                    hideFingerprintDefault();
                    break;
                case FINGERPRINT_UNLOCK:
                    hideFingerprint(this::onUnlocked);
                    break;
                case FINGERPRINT_UNLOCK_APP:
                    hideFingerprint(this::launchUnlockedActivity);
                    break;
            }
        }
    }

    /**
     * Called after a lockout error: register mode rewrites the status line, while the unlock modes
     * replace the title text.
     */
    public final void showDisabledStatus(){
        if (fingerprintView != null) {
            switch (mode){
                case FINGERPRINT_REGISTER:
                    TextView status = fingerprintView.findViewById(R.id.fingerprint_status);
                    status.setText(R.string.TXT_fingerprint_disabled_status);
                    break;
                case FINGERPRINT_UNLOCK:
                case FINGERPRINT_UNLOCK_APP:
                    TextView infoText = fingerprintView.findViewById(R.id.fingerprint_info_text);
                    infoText.setText(R.string.ERR_fingerprint_disabled);
                    break;
            }
        }
    }

    /**
     * Used for errors, help hints and non-matching fingers alike; the overlay stays open so
     * another attempt can follow.
     */
    public final void showErrorState(){
        if (fingerprintView != null) {
            ImageView logo = fingerprintView.findViewById(R.id.fingerprint_logo);
            logo.setImageResource(R.drawable.ic_fingerprint_error);
            TextView status = fingerprintView.findViewById(R.id.fingerprint_status);
            status.setText(R.string.TXT_fingerprint_error);
            status.setTextColor(context.getColor(R.color.lmt_red));
            View holder = fingerprintView.findViewById(R.id.fingerprint_holder);
            animator.pulse(holder, 800);
        }
    }

    public void hideFingerprintDefault(){
        hideFingerprint(onHidden);
    }

    /**
     * Does nothing while already hiding or when no view is attached, and the callback passed to an
     * ignored call is dropped.
     */
    public void hideFingerprint(ViewAnimator.OnEndCallback callback) {
        DevLog.d("Hiding fingerprint: ", hiding, container != null, fingerprintView != null);
        if(!hiding && container != null && fingerprintView != null) {
            this.hiding = true;
            new Handler().postDelayed(() -> animateOut(callback), 200);
        }
    }
    /**
     * The views are checked again because removeViews may have run during the 200 ms delay;
     * finishHiding is chained to the end of the 200 ms shrink.
     */
    public final void animateOut(ViewAnimator.OnEndCallback callback){
        if (container != null && fingerprintView != null){
            final View background = this.fingerprintView.findViewById(R.id.fingerprint_background);
            final View holder = this.fingerprintView.findViewById(R.id.fingerprint_holder);
            animator.fadeOut(background);
            animator.animateScaleWithCallback(() -> finishHiding(callback), holder, 200, null, 1f, 0f);

        }
    }

    public final void finishHiding(ViewAnimator.OnEndCallback callback){
        DevLog.d("Fingerprint hidden");
        if(container != null && fingerprintView != null) {
            // Removal is posted to the container so it happens after this animation callback
            // returns rather than inside it.
            container.post(this::removeViews);
        }
        // Both flags are cleared before the callback runs, so the callback sees the controller as
        // not showing.
        showing = false;
        hiding = false;
        if (callback != null) {
            callback.onEnd();
        }

        if (cancellationSignal != null){
            cancellationSignal.cancel();
        }

        if (activity instanceof HomeActivity) {
            EventBus.getDefault().post(new FingerprintShownEvent(false));
        }
        else {
            EventBus.getDefault().post(new FingerprintHiddenEvent(false));
        }
    }

    public boolean isShowing(){
        return showing;
    }

    public boolean isAuthenticated(){
        return authenticated;
    }

    public final void removeViews(){
        // Both references are nulled afterwards so later hide and state calls see nothing
        // attached.
        if(container != null && fingerprintView != null) {
            container.removeView(fingerprintView);
        }
        container = null;
        fingerprintView = null;
    }

    /**
     * Builds an AES key with CBC and PKCS7 padding under a fixed alias, requiring user
     * authentication before each use. Failures are only logged, leaving initCipher to find
     * whatever key the alias holds.
     */
    public final void createKey() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            KeyGenerator keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            // The Android keystore is loaded with no stream or password.
            keyStore.load(null);
            keyGenerator.init(new
                    KeyGenParameterSpec.Builder("FINGERPRINT_KEY_STORE",
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();
        } catch (Exception ex){
            ex.printStackTrace();
            DevLog.d("Failed to generate key");
        }

    }

    /**
     * Initialises the cipher for encryption with the stored key, and returns false on any
     * exception, including a missing key store or key. Because the key requires user
     * authentication, the cipher becomes usable only through a successful fingerprint request.
     */
    public final boolean initCipher() {
        try {
            cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey("FINGERPRINT_KEY_STORE", null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
        } catch (Exception ex) {
            ex.printStackTrace();
            DevLog.d("Failed to initialize Cipher");
            return false;
        }
        return true;
    }

    /**
     * Starts one authentication request and maps each framework callback to the overlay's success
     * or error state.
     */
    public class AuthCallback extends FingerprintManager.AuthenticationCallback {
        public final Context c;

        public AuthCallback(Context context){
            c = context;
        }

        public void authenticate(FingerprintManager manager, FingerprintManager.CryptoObject cryptoObject) {
            // The shared signal is replaced before the permission check, so a later cancel always
            // targets the newest request, even when no request is made.
            cancellationSignal = new CancellationSignal();
            if (ContextCompat.checkSelfPermission(c,
                    Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED) {
                // Flags are 0 and the handler is null, so the manager delivers callbacks on its
                // default thread.
                manager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
            }
        }

        public void reportStatus(String status, boolean success){
            DevLog.d("Fingerprint status: ", status, success);

            if (success){
                showSuccessState();
            }
            else {
                showErrorState();
            }
        }

        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            // The log line appends the lockout constant next to errMsgId so that the two can be
            // compared.
            reportStatus("Fingerprint Authentication error: " + errString + " ID: " + errMsgId +
                    ", " + FingerprintManager.FINGERPRINT_ERROR_LOCKOUT, false);


            // A lockout shows the disabled message on top of the error state just drawn.
            if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT){
                showDisabledStatus();
            }
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            // Help hints are reported as failures, so they show the error state and pulse.
            reportStatus("Fingerprint Authentication help: " + helpString + " ID: " + helpMsgId, false);
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            reportStatus("Fingerprint Authentication succeeded", true);
        }

        @Override
        public void onAuthenticationFailed() {
            reportStatus("Fingerprint Authentication failed", false);
        }
    }
}
