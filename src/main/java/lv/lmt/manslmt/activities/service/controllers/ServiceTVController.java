/*
 * Renders the TV section of the service screen and runs the connect or disconnect flow for each TV
 * pack. renderService fills the header from the plan model and builds one row per pack with
 * createTvRow. Tapping a row's button sets actionInProgress, shows a confirmation dialog after 200
 * ms, and on confirmation connectTv shows progress, records dialogType and sends the change
 * request. The result comes back as a ServiceStatusEvent on EventBus while
 * setEventBusEnabled(true) keeps this object registered. handleServiceChange then clears the lock,
 * re-renders from the cached service and shows either the message for dialogType or an error.
 */
package lv.lmt.manslmt.activities.service.controllers;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.networking.services.models.ServiceModel;
import lv.lmt.manslmt.networking.services.models.spn.ServiceSpnModel;
import lv.lmt.manslmt.networking.services.models.tv.ServiceTvModel;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.ConnectType;
import lv.lmt.manslmt.utils.ResultStatus;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.StringUtils;

import app.core.AppDataCache;
import app.core.BaseController;
import app.core.BillsRepository;
import app.core.PermissionHelper;
import app.core.ServiceCallManager;
import app.core.ServiceStatusEvent;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class ServiceTVController implements BaseController {

    /**
     * Root layout of the screen, used as the anchor for the progress overlay and the confirmation
     * dialog.
     */
    @BindView(R.id.service_root)
    RelativeLayout rootView;

    // TV service container
    @BindView(R.id.service_tv)
    LinearLayout serviceTvContainer;
    @BindView(R.id.service_tv_number)
    TextView serviceTvNumber;
    @BindView(R.id.service_tv_name)
    TextView serviceTvName;
    @BindView(R.id.service_tv_title)
    TextView serviceTvTitle;
    @BindView(R.id.service_tv_amount_euro)
    TextView serviceTvAmountEuro;
    @BindView(R.id.service_tv_amount_cents)
    TextView serviceTvAmountCents;
    /**
     * Holds the plan price and is hidden when the plan has no price.
     */
    @BindView(R.id.service_tv_amount_holder)
    RelativeLayout serviceTvAmountHolder;
    @BindView(R.id.service_tv_subtitle)
    TextView serviceTvSubtitle;
    /**
     * Parent of the per-pack rows; it is emptied and refilled on every render.
     */
    @BindView(R.id.service_tv_holder)
    LinearLayout serviceTvHolder;

    @Inject
    Context context;
    @Inject
    ServiceViewController serviceViewController;
    @Inject
    PermissionHelper confirmDialogHandler;
    @Inject
    ServiceCallManager serviceHandler;
    @Inject
    StringUtils stringUtils;
    /**
     * Shows the progress overlay in connectTv and hides it when the status event arrives or on
     * reset.
     */
    @Inject
    BillsRepository progressHandler;
    /**
     * Cache of the last loaded service, read back after a successful change to re-render the
     * section.
     */
    @Inject
    AppDataCache serviceStore;

    public final Activity activity;

    /**
     * Records whether the last request was a connect or a disconnect, so the success message
     * chosen in handleServiceChange matches it. connectTv sets it before the request is sent, so
     * it must run before the matching status event.
     */
    public String dialogType = "DIALOG_TYPE_CONNECT";
    /**
     * True from a row tap until the confirmation dialog closes, a status event is handled, the
     * back press closes the dialog or clearBusy runs. While it is true, further row taps are
     * ignored.
     */
    public boolean actionInProgress;

    /**
     * Fields are injected first, then views are bound from the activity. The bound ids must exist
     * in the activity's content view or binding throws.
     */
    public ServiceTVController(Activity activity) {
        this.activity = activity;

        App.getAppComponent().visitServiceTVController(this);
        ButterKnife.bind(this, activity);
    }

    @Subscribe
    public void OnServiceChanged(ServiceStatusEvent event) {
        // handleServiceChange is passed as the callback for hiding the progress overlay rather
        // than being called directly.
        progressHandler.hide(() -> handleServiceChange(event));
    }

    /**
     * A pack that is on gets disconnected and one that is off gets connected. With isOn() true,
     * dialogType becomes DIALOG_TYPE_DISCONNECT and the request type is "dcn"; otherwise they are
     * DIALOG_TYPE_CONNECT and "cnn". If either the pack id or the service number is null, nothing
     * is sent and no progress is shown.
     */
    public final void connectTv(ServiceTvModel tvPack) {
        boolean connectionOn = tvPack.isOn();
        String tvId = tvPack.getSveId();
        String serviceNumber = serviceViewController.getServiceId();
        dialogType = connectionOn ? "DIALOG_TYPE_DISCONNECT" : "DIALOG_TYPE_CONNECT";
        String connectionType = connectionOn ? "dcn" : "cnn";

        if (tvId != null && serviceNumber != null) {
            // Progress is shown before the request and is hidden again only through
            // OnServiceChanged or reset.
            progressHandler.show(activity, rootView);
            serviceHandler.applyConnectType(serviceNumber, ConnectType.CONNECT_TYPE_TV, tvId, connectionType);
        }
    }

    /**
     * Inflates one row for a pack, fills it and wires its button to onRowClicked; the caller adds
     * the returned view to the holder.
     */
    public final View createTvRow(final ServiceTvModel tvPack) {
        DevLog.d("Adding row: " + tvPack);
        LayoutInflater inflater = (LayoutInflater)
                rootView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The row is inflated without a parent, so the root's layout params take effect only once
        // serviceTvHolder adds it.
        View connectView = inflater.inflate(R.layout.row_service_tv_item, null);
        ImageView logo = connectView.findViewById(R.id.service_tv_image);
        TextView labelOn = connectView.findViewById(R.id.service_tv_status);
        TextView amountEuro = connectView.findViewById(R.id.service_tv_item_amount_euro);
        TextView amountCents = connectView.findViewById(R.id.service_tv_item_amount_cents);
        RelativeLayout amountHolder = connectView.findViewById(R.id.service_tv_item_amount_holder);
        TextView title = connectView.findViewById(R.id.service_tv_item_title);
        TextView description = connectView.findViewById(R.id.service_tv_item_description);
        RelativeLayout buttonHolder = connectView.findViewById(R.id.service_tv_item_button_holder);
        RelativeLayout button = connectView.findViewById(R.id.service_tv_item_button);
        TextView buttonText = connectView.findViewById(R.id.service_tv_item_button_text);

        title.setText(tvPack.getSveName());
        stringUtils.setHtmlWithLinks(description, tvPack.getSveDesc());

        // A pending pack gets an orange label with the in-process text; any other pack gets a
        // green label with the connected text. Whether the label is visible is decided below.
        boolean pending = tvPack.isInProcess();
        int labelStringId = pending ? R.string.TXT_in_process : R.string.TXT_service_connected;
        labelOn.setBackgroundColor(context.getColor(pending ? R.color.lmt_orange : R.color.lmt_green));
        labelOn.setText(labelStringId);

        // The price replaces the label only for a priced pack that is neither on nor pending. The
        // price is split on the dot: "4.99" shows 4 and 99, "5" shows 5 and 00, and "4.5" shows 4
        // and 5 as given.
        if (tvPack.getSvePrice() != null && !tvPack.isOn() && !pending) {
            labelOn.setVisibility(View.GONE);
            amountHolder.setVisibility(View.VISIBLE);
            String[] priceParts = tvPack.getSvePrice().split("\\.");
            amountEuro.setText(priceParts.length > 0 ? priceParts[0] : "0");
            amountCents.setText(priceParts.length > 1 ? priceParts[1] : "00");
        } else {
            // With no price to show, the label appears only if the pack is on or pending, so an
            // off pack with no price shows neither label nor price.
            labelOn.setVisibility(tvPack.isOn() || pending ? View.VISIBLE : View.GONE);
            amountHolder.setVisibility(View.GONE);
        }

        // Picasso makes the logo visible once the image loads and hides it if loading fails. When
        // there is no logo URL, the visibility is left as the layout sets it.
        if (tvPack.getSveLogo() != null) {
            Picasso.get().load(tvPack.getSveLogo()).into(logo, new Callback() {
                @Override
                public void onSuccess() {
                    logo.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Exception e) {
                    logo.setVisibility(View.GONE);
                }
            });
        }

        // Pending packs get no button, so they cannot be toggled until processing ends. An on pack
        // gets the white, orange-bordered disconnect button and an off pack gets the orange
        // connect button.
        buttonHolder.setVisibility(tvPack.isInProcess() ? View.GONE : View.VISIBLE);
        buttonText.setText(tvPack.isOn() ? R.string.TXT_service_disconnect : R.string.TXT_service_connect);
        buttonText.setTextColor(activity.getResources().getColor(
                tvPack.isOn() ? R.color.lmt_orange : R.color.lmt_white));
        button.setBackgroundResource(tvPack.isOn() ?
                R.drawable.selector_bg_white_bd_orange : R.drawable.selector_bg_orange);
        button.setOnClickListener(view -> onRowClicked(tvPack, view));

        return connectView;
    }

    /**
     * Hides the confirmation dialog without passing a callback.
     */
    public final void resetConfirmDialog() {
        confirmDialogHandler.hide(null);
    }

    /**
     * The TV section is shown only when the model has both a plan and a pack list, while the
     * tariff section requires a null pack list, so a given model never shows both. Rows are
     * removed before being rebuilt so repeated renders do not duplicate packs, and an empty list
     * leaves the holder empty.
     */
    public void renderService(ServiceModel model) {
        if (model != null && model.getSpn() != null && model.getTvPacks() != null) {
            ServiceSpnModel planModel = model.getSpn();
            serviceTvContainer.setVisibility(View.VISIBLE);
            serviceTvName.setText(serviceViewController.getServiceName());
            serviceTvNumber.setText(serviceViewController.getServiceId());
            serviceTvTitle.setText(planModel.getSpnName());
            stringUtils.setHtmlWithLinks(serviceTvSubtitle, planModel.getSpnDesc());

            if (planModel.getSpnPrice() != null) {
                serviceTvAmountHolder.setVisibility(View.VISIBLE);
                // Uses the same split as pack prices: "9.99" shows 9 and 99, and "9" shows 9 and
                // 00.
                String[] priceParts = planModel.getSpnPrice().split("\\.");
                serviceTvAmountEuro.setText(priceParts.length > 0 ? priceParts[0] : "0");
                serviceTvAmountCents.setText(priceParts.length > 1 ? priceParts[1] : "00");
            } else {
                serviceTvAmountHolder.setVisibility(View.GONE);
            }

            serviceTvHolder.removeAllViews();
            final ArrayList<ServiceTvModel> tvPacks = model.getTvPacks();
            for (ServiceTvModel tvPack : tvPacks) {
                View packView = createTvRow(tvPack);
                serviceTvHolder.addView(packView);
            }
        } else {
            serviceTvContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the tap lock on every call. On success the section is re-rendered from the cached
     * service, and the parent controller shows a thank-you dialog after 200 ms with the text
     * looked up for the current dialogType. Any other status shows the event's message in the
     * error bar.
     */
    public final void handleServiceChange(ServiceStatusEvent event) {
        actionInProgress = false;

        if (event.getStatus().equals(ResultStatus.STATUS_SUCCESS)) {
            renderService(serviceStore.getService());
            String typeResponse = serviceViewController.dialogHandler.getDialogMessage(dialogType);
            serviceViewController.showMessageDelayed(typeResponse,
                    activity.getResources().getString(R.string.TXT_thanks_title));
            serviceViewController.hideErrorBar();
        } else {
            serviceViewController.showError(event.getMessage());
        }
    }

    // Row clicked

    public final void onRowClicked(ServiceTvModel tvPack, View rowView) {
        // The lock is set in the same call that schedules the dialog, so any later tap during the
        // 200 ms delay or while the dialog is open is ignored.
        if (!actionInProgress) {
            DevLog.d("Service tv clicked: ", rowView.getTag());
            scheduleAcceptDialog(tvPack);
            actionInProgress = true;
        }
    }

    /**
     * Callback run when the confirmation dialog closes. It unlocks taps and sends the request only
     * if the user confirmed, so cancelling leaves the pack unchanged.
     */
    public final void onAcceptDialogHidden(ServiceTvModel tvPack) {
        actionInProgress = false;
        DevLog.d("Accept dialog hidden: ", confirmDialogHandler.isConfirmed(), tvPack.getSveId());
        if (confirmDialogHandler.isConfirmed()) {
            connectTv(tvPack);
        }
    }

    public final void scheduleAcceptDialog(final ServiceTvModel tvPack) {
        // new Handler() binds to the calling thread's looper, so this must be called from a looper
        // thread, in practice the UI thread that delivers clicks.
        new Handler().postDelayed(() -> showAcceptDialog(tvPack), 200);
    }

    public final void showAcceptDialog(final ServiceTvModel tvPack) {
        // The dialog text comes from the pack's own confirm field.
        confirmDialogHandler.showConfirmDialog(activity, rootView, tvPack.getConfirm(),
                () -> onAcceptDialogHidden(tvPack));
    }

    /**
     * Called from back handling. If the confirmation dialog is open, it is closed and taps are
     * unlocked, and true tells the caller the back press was consumed.
     */
    public boolean checkPendingConfirm() {
        if (confirmDialogHandler.isShowing()) {
            actionInProgress = false;
            resetConfirmDialog();
            return true;
        }
        return false;
    }

    /**
     * Closes both the confirmation dialog and the progress overlay.
     */
    public void reset() {
        resetConfirmDialog();
        progressHandler.hide(null);
    }

    public void clearBusy() {
        actionInProgress = false;
    }

    /**
     * Registration is checked first because EventBus rejects registering the same subscriber
     * twice. While unregistered, OnServiceChanged receives no results.
     */
    public void setEventBusEnabled(boolean enabled) {
        if (enabled && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        } else if (!enabled && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void refresh() {
    }
}
