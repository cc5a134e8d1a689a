/*
 * Turns link targets and URLs into Android intents and starts them for the app's own screens and
 * for outside apps. createIntent maps a target string to a LinkTarget through findTarget. It then
 * uses isAppInForeground to choose between opening the target screen directly and opening
 * LoginActivity with the target class in EXTRA_NEXT_ACTIVITY. openExternalUrl and launchIntent
 * start outside apps through a chooser, and otherwise fall back to WebViewActivity or report
 * through IntentCallback. Both write the session's skip-one-PIN flag, setting it to true when an
 * outside app was started and false otherwise, while getFileUri builds the file URI that PDF
 * viewing hands to other apps.
 */
package lv.lmt.manslmt.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.bills.BillsActivity;
import lv.lmt.manslmt.activities.bills.EstimateActivity;
import lv.lmt.manslmt.activities.chat.ChatActivity;
import lv.lmt.manslmt.activities.home.ArchiveActivity;
import lv.lmt.manslmt.activities.home.HomeActivity;
import lv.lmt.manslmt.activities.login.LoginActivity;
import lv.lmt.manslmt.activities.offers.OfferActivity;
import lv.lmt.manslmt.activities.service.ServiceActivity;
import lv.lmt.manslmt.activities.settings.SettingsActivity;
import lv.lmt.manslmt.activities.settings.SettingsApprovalActivity;
import lv.lmt.manslmt.activities.settings.SettingsContactInfoActivity;
import lv.lmt.manslmt.activities.web.WebViewActivity;

import app.core.SessionPreferences;

public class IntentLauncher
{
    /**
     * Application context, read by getFileUri, by the resource lookups in launchIntent and by the
     * package-manager checks; it is set by injection, not by callers.
     */
    @Inject
    Context            context;
    @Inject
    SessionPreferences session;


    /**
     * Asks the app component to fill context and session, so an instance is ready as soon as it is
     * constructed; the methods below that read those fields depend on this call.
     */
    public IntentLauncher()
    {
        App.getAppComponent().visitIntentLauncher(this);
    }


    /**
     * Scans LinkTarget.values() in order and compares each entry's getValue() with target using
     * equals, so matching is exact and case-sensitive. The first match wins. A null target, an
     * entry with a null value, or no match at all gives null.
     */
    public final LinkTarget findTarget(String target)
    {
        LinkTarget linkTarget = null;
        if (target != null)
        {
            for (LinkTarget entry : LinkTarget.values())
            {
                if ((entry.getValue() != null) && entry.getValue()
                                                       .equals(target))
                {
                    linkTarget = entry;
                    break;
                }
            }
        }
        return linkTarget;
    }


    /**
     * Returns null only when context or target is null; otherwise it returns an intent that starts
     * out aimed at LoginActivity. If the app is visible and the target is known, that intent is
     * replaced by one for the target screen; if not, LoginActivity is kept and EXTRA_NEXT_ACTIVITY
     * names the screen. Example: TARGET_INVOICE in the background with limited access gives a
     * LoginActivity intent whose EXTRA_NEXT_ACTIVITY is EstimateActivity, with
     * FLAG_ACTIVITY_CLEAR_TOP added.
     */
    public Intent createIntent(Context context, String target, String url)
    {
        Intent intent = null;
        if ((context != null) && (target != null))
        {
            // Decide which intent to use
            intent = new Intent(context, LoginActivity.class);

            // Read once and reused, so the screen choice in the switch and the flag choice after
            // it rest on the same answer.
            boolean isAppInForeGround = isAppInForeground();
            LinkTarget linkTarget         = findTarget(target);
            DevLog.d("Starting activity: ",
                     linkTarget,
                     isAppInForeGround,
                     target,
                     url);

            // An unrecognised target, or any LinkTarget without a case here such as
            // TARGET_BROWSER, leaves the plain LoginActivity intent with no target extras.
            if (linkTarget != null)
            {
                switch (linkTarget)
                {
                    case TARGET_HOME:
                        // Unlike the other cases, the foreground home intent gets no
                        // EXTRA_NEXT_ACTIVITY; that extra is put only on the LoginActivity intent.
                        if (isAppInForeGround)
                        {
                            intent = new Intent(context, HomeActivity.class);
                        }
                        else
                        {
                            intent.putExtra("EXTRA_NEXT_ACTIVITY", HomeActivity.class);
                        }
                        break;

                    case TARGET_SERVICES:
                        // Copies the session id and user into the selected name and number while
                        // the intent is being built, whether or not the app is in the foreground.
                        session.setSelectedName(session.getSessionId());
                        session.setSelectedNumber(session.getUser());
                        if (isAppInForeGround)
                        {
                            intent = new Intent(context, ServiceActivity.class);
                        }
                        // Put on whichever intent is current at this point, so in the foreground
                        // the screen's own intent also carries EXTRA_NEXT_ACTIVITY naming itself;
                        // the cases below follow the same pattern.
                        intent.putExtra("EXTRA_NEXT_ACTIVITY", ServiceActivity.class);
                        break;

                    case TARGET_INVOICE:
                        // The session's isLimitedAccess flag chooses between the estimate and bills
                        // screens.
                        Class clazz = session.isLimitedAccess() ? EstimateActivity.class : BillsActivity.class;
                        if (isAppInForeGround)
                        {
                            intent = new Intent(context, clazz);
                        }
                        intent.putExtra("EXTRA_NEXT_ACTIVITY", clazz);
                        break;

                    case TARGET_HISTORY:
                        if (isAppInForeGround)
                        {
                            intent = new Intent(context, ArchiveActivity.class);
                        }
                        intent.putExtra("EXTRA_NEXT_ACTIVITY", ArchiveActivity.class);
                        break;

                    case TARGET_WEBVIEW:
                        if (isAppInForeGround)
                        {
                            intent = new Intent(context, WebViewActivity.class);
                        }
                        intent.putExtra("EXTRA_NEXT_ACTIVITY", WebViewActivity.class);
                        // The URL is passed through unchecked and may be null.
                        intent.putExtra("EXTRA_URL", url);
                        break;

                    case TARGET_TERMS:
                        if (isAppInForeGround)
                        {
                            intent = new Intent(context, SettingsApprovalActivity.class);
                        }
                        intent.putExtra("EXTRA_NEXT_ACTIVITY", SettingsApprovalActivity.class);
                        break;

                    case TARGET_CONTACT_INFO:
                        if (isAppInForeGround)
                        {
                            intent = new Intent(context, SettingsContactInfoActivity.class);
                        }
                        intent.putExtra("EXTRA_NEXT_ACTIVITY", SettingsContactInfoActivity.class);
                        // Sets the session's return-home flag as a side effect of building the
                        // intent, before anything is started.
                        session.setReturnHome(true);
                        break;

                    case TARGET_OFFERS:
                        if (isAppInForeGround)
                        {
                            intent = new Intent(context, OfferActivity.class);
                        }
                        intent.putExtra("EXTRA_NEXT_ACTIVITY", OfferActivity.class);
                        break;

                    case TARGET_MESSAGES:
                        if (isAppInForeGround)
                        {
                            intent = new Intent(context, ChatActivity.class);
                        }
                        intent.putExtra("EXTRA_NEXT_ACTIVITY", ChatActivity.class);
                        // Also names HomeActivity under EXTRA_PREVIOUS_ACTIVITY, for the chat
                        // screen to read.
                        intent.putExtra("EXTRA_PREVIOUS_ACTIVITY", HomeActivity.class);
                        break;

                    case TARGET_SETTINGS:
                        if (isAppInForeGround)
                        {
                            intent = new Intent(context, SettingsActivity.class);
                        }
                        intent.putExtra("EXTRA_NEXT_ACTIVITY", SettingsActivity.class);
                        break;

                    default:
                        break;
                }
            }

            // setFlags replaces every earlier flag with FLAG_ACTIVITY_REORDER_TO_FRONT, which
            // brings an existing instance of the screen forward instead of stacking a new one. The
            // background path instead adds FLAG_ACTIVITY_CLEAR_TOP to the login intent.
            if (isAppInForeGround)
            {
                // App is in the foreground
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // Foreground intents always carry EXTRA_SKIP_PIN as false; background intents do
                // not carry it at all.
                intent.putExtra("EXTRA_SKIP_PIN", false);
            }
            else
            {
                // App is running in background
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        }

        DevLog.d("Returning intent: ", intent, target, url);

        return intent;
    }


    /**
     * On API 24 (N) and later, builds a content URI through FileProvider with the authority given
     * here, which must match the provider declared in the manifest; FileProvider rejects files
     * outside its configured paths. On older versions it returns a plain file URI.
     */
    public final Uri getFileUri(File file)
    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(context,
                                                                                                "lv.lmt.manslmt.fileProvider",
                                                                                                file) : Uri.fromFile(file);
    }


    /**
     * Tells if app is in the foreground or visible.
     *
     * @return {@code TRUE} - if app is in foreground
     */
    public final boolean isAppInForeground()
    {
        // getMyMemoryState fills the given object with the calling process's own state, so there
        // is no need to search the list of running processes.
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(appProcessInfo);
        boolean isInForeground = (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        boolean isInVisible    = (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE);
        DevLog.d("App in foreground: ", isInForeground, isInVisible);
        // VISIBLE counts as well as FOREGROUND, so an app that is visible but not focused still
        // takes the direct-screen path in createIntent.
        return ((appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
                || (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE));
    }


    /**
     * True only when target maps to TARGET_BROWSER; a null or unknown target gives false.
     */
    public boolean isBrowserTarget(String target)
    {
        final LinkTarget linkTarget = findTarget(target);
        return ((linkTarget != null) && linkTarget.equals(LinkTarget.TARGET_BROWSER));
    }


    /**
     * Opens url in an outside app through a chooser when some app can handle it, and otherwise in
     * WebViewActivity. The chooser path sets the session's skip-one-PIN flag to true and the
     * fallback sets it to false. Both paths then play the open animations.
     */
    public void openExternalUrl(Activity activity, String url)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        boolean isResolved = true;
        try
        {
            // resolveActivity returns null when no installed app handles a VIEW intent for this
            // URI, for example one with an unknown scheme.
            if (intent.resolveActivity(context.getPackageManager()) == null)
            {
                isResolved = false;
            }

            if (isResolved)
            {
                session.setSkipOnePin(true);
                intent = Intent.createChooser(intent, "");
            }
            else
            {
                session.setSkipOnePin(false);
                // The in-app fallback carries the URL and the calling activity's class.
                intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("EXTRA_URL", url);
                intent.putExtra("EXTRA_PREVIOUS_ACTIVITY", activity.getClass());
            }
        }
        catch (Exception e)
        {
            // Any exception while resolving leads to the same WebViewActivity fallback, with the
            // PIN skip cleared.
            DevLog.d("Failed launch intent: ", e.getMessage());
            session.setSkipOnePin(false);
            intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("EXTRA_URL", url);
            intent.putExtra("EXTRA_PREVIOUS_ACTIVITY", activity.getClass());
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
    }


    /**
     * Shortcut for launchIntent with no URL; of the known types, only INTENT_TYPE_PDF uses the
     * file.
     */
    public void launchWithFile(Activity activity, String type, File data, IntentLauncher.IntentCallback callback)
    {
        launchIntent(activity, type, null, data, callback);
    }


    /**
     * Shortcut for launchIntent with no file; the call, market and map types use the URL.
     */
    public void launchWithUrl(Activity activity, String type, String url, IntentLauncher.IntentCallback callback)
    {
        launchIntent(activity, type, url, null, callback);
    }


    /**
     * Does nothing, not even a callback, when type or callback is null. An unknown type, or a
     * known type missing its URL or file, reports onFailure(null). Otherwise the intent is wrapped
     * in a chooser and started, followed by onSuccess, or by onFailure with the type's own error
     * message.
     */
    public void launchIntent(Activity activity, String type, String url, File file,
                             IntentLauncher.IntentCallback callback)
    {
        if ((type != null) && (callback != null))
        {
            Intent intent = null;

            String errorMessage = null;
            switch (type)
            {
                case "INTENT_TYPE_CALL":
                    if (url != null)
                    {
                        // ACTION_DIAL only opens a dialer filled in from the URI; it does not
                        // place the call.
                        intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse(url));
                        errorMessage = context.getResources()
                                              .getString(R.string.ERR_no_app_for_calls);
                    }
                    break;

                case "INTENT_TYPE_MARKET":
                    if (url != null)
                    {
                        intent = new Intent(Intent.ACTION_VIEW);
                        errorMessage = context.getResources()
                                              .getString(R.string.ERR_no_app_for_play_store);

                        try
                        {
                            // getPackageInfo throws when the named package is not installed, and
                            // in that case the session's market URI replaces url.
                            context.getPackageManager()
                                   .getPackageInfo("com.android.vending",
                                                   0);
                            intent.setData(Uri.parse(url));
                        }
                        catch (Exception e)
                        {
                            intent.setData(Uri.parse(session.getMarketUri()));
                        }
                    }
                    break;

                case "INTENT_TYPE_MAP":
                    if (url != null)
                    {
                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        errorMessage = context.getResources()
                                              .getString(R.string.ERR_no_app_for_map);
                    }
                    break;

                case "INTENT_TYPE_PDF":
                    if (file != null)
                    {
                        intent = new Intent(Intent.ACTION_VIEW);
                        // The URI comes from getFileUri, so newer Android versions receive a
                        // content URI instead of a file path.
                        intent.setDataAndType(getFileUri(file),
                                              "application/pdf");
                        errorMessage = context.getResources()
                                              .getString(R.string.ERR_no_app_for_pdf);
                    }
                    break;

                default:
                    break;
            }

            if (intent != null)
            {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try
                {
                    // The chooser is started before the session flag and the callback are set, so
                    // when an ActivityNotFoundException is thrown, onSuccess is not called.
                    activity.startActivity(Intent.createChooser(intent, ""));
                    session.setSkipOnePin(true);
                    callback.onSuccess();
                }
                catch (ActivityNotFoundException e)
                {
                    DevLog.d("Failed launch intent: ", e.getMessage());
                    session.setSkipOnePin(false);
                    callback.onFailure(errorMessage);
                }
            }
            else
            {
                // Reached for unknown types and for known types whose URL or file was null.
                DevLog.d("Intent is null");
                session.setSkipOnePin(false);
                callback.onFailure(null);
            }
        }
    }

    /**
     * Receives the outcome of launchIntent; onFailure gets the error message for the type, or null
     * when no intent was built.
     */
    public interface IntentCallback
    {
        void onSuccess();

        void onFailure(String errorMessage);
    }
}
