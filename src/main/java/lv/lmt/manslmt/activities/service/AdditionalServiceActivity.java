/*
 * Shows the extra sub-services of the selected number as one tappable row each, and sends a tap on
 * a row to ServiceConnectActivity. onCreate injects dependencies, binds views, reads the selected
 * number and name from serviceStore, and builds the rows from the ServiceModel cached in
 * serviceRepository. onResume rebuilds the rows when the launching intent carries
 * EXTRA_SHOW_DIALOG or EXTRA_RELOAD_DATA, and for the first it also shows a thanks dialog 200 ms
 * later. itemClickPending is cleared in onCreate and onResume, so only one tap per visit starts
 * the navigation, which runs 300 ms after the tap. The back press and the toolbar up arrow both go
 * through returnToServiceScreen, which closes an open dialog before it leaves.
 */
package lv.lmt.manslmt.activities.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.networking.services.models.ServiceModel;
import lv.lmt.manslmt.networking.services.models.additional.ServiceAdditionalModel;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.ConnectType;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.StringUtils;

import app.core.AppDataCache;
import androidx.activity.OnBackPressedCallback;
import app.core.BaseActivity;
import app.core.BillsPresenter;
import androidx.core.content.ContextCompat;
import app.core.LocaleManager;
import app.core.SessionPreferences;

public class AdditionalServiceActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills this field. rootView also supplies the context for the
     * row inflater and is the view passed to dialogHelper.showDialog.
     */
    @BindView(R.id.additional_service_root)
    RelativeLayout rootView;
    @BindView(R.id.additional_service_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView title;
    @BindView(R.id.additional_service_number)
    TextView additionalServiceNumber;
    @BindView(R.id.additional_service_name)
    TextView additionalServiceName;
    @BindView(R.id.additional_service_title)
    TextView additionalServiceTitle;
    @BindView(R.id.additional_service_subtitle)
    TextView additionalServiceSubtitle;
    /**
     * Gets one inflated row for each non-null sub-service and is emptied at the start of each
     * populate pass.
     */
    @BindView(R.id.additional_service_item_holder)
    LinearLayout additionalServiceItemHolder;
    /**
     * Hidden at the start of each populate pass and made visible as soon as any row is added, so
     * it shows only when at least one row exists.
     */
    @BindView(R.id.additional_service_button_holder)
    RelativeLayout additionalServiceButtonHolder;
    /**
     * Injected by App.getAppComponent().visitAdditionalServiceActivity in onCreate and null until
     * then, so nothing may read these fields before that call.
     */
    @Inject
    SessionPreferences serviceStore;
    @Inject
    AppDataCache serviceRepository;
    @Inject
    LocaleManager menuPresenter;
    @Inject
    StringUtils stringUtils;
    @Inject
    BillsPresenter dialogHelper;

    /**
     * Set by the first row tap and cleared only in onCreate and onResume, so any further taps are
     * ignored until this activity is resumed again.
     */
    public boolean itemClickPending;
    /**
     * Read once in onCreate from serviceStore. Later populate passes in onResume reuse these
     * values and do not read them again.
     */
    public String serviceNumber;
    public String serviceName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the bound ids are looked up in
        // the window's views.
        setContentView(R.layout.activity_additional_service);

        // Injection comes first because the next lines read serviceStore, and later ones use
        // serviceRepository and stringUtils.
        App.getAppComponent().visitAdditionalServiceActivity(this);
        ButterKnife.bind(this);
        itemClickPending = false;
        serviceNumber = serviceStore.getSelectedNumber();
        serviceName = serviceStore.getSelectedName();

        // Both calls use bound views, so they must follow bind.
        setupToolbar();
        populateServiceItems(serviceRepository.getService());
        // Sends the system back key or gesture through returnToServiceScreen, the same path the
        // toolbar up arrow takes.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                AdditionalServiceActivity.onBackInvoked(AdditionalServiceActivity.this);
            }
        });
    }

    private void onNavigateUpClicked(View view) {
        returnToServiceScreen();
    }

    public static void onBackInvoked(AdditionalServiceActivity activity) {
        activity.returnToServiceScreen();
    }

    /**
     * Returns false when there is no intent or the extra is missing, because false is the default
     * passed in.
     */
    private boolean hasShowDialogExtra() {
        return getIntent() != null && getIntent().getBooleanExtra("EXTRA_SHOW_DIALOG", false);
    }

    /**
     * Passes rootView and a null last argument to dialogHelper.showDialog. onResume reaches this
     * method through showThanksDialogDelayed.
     */
    public final void showThanksDialog(String message, String title) {
        dialogHelper.showDialog(this, rootView, message, title, null);
    }

    /**
     * Uses TXT_service_will_be_activated unless the intent has EXTRA_DIALOG_TYPE. In that case
     * dialogHelper turns the type string into the message.
     */
    private String getDialogMessage() {
        String message = getResources().getString(R.string.TXT_service_will_be_activated);
        if (getIntent() != null && getIntent().hasExtra("EXTRA_DIALOG_TYPE")) {
            String dialogType = getIntent().getStringExtra("EXTRA_DIALOG_TYPE");
            message = dialogHelper.getDialogMessage(dialogType);
        }
        return message;
    }

    /**
     * If a dialog is open, back only hides it and the user stays here. Otherwise ServiceActivity
     * is started with FLAG_ACTIVITY_REORDER_TO_FRONT, which brings an existing instance in the
     * task forward instead of creating another, and then this activity finishes.
     */
    private void returnToServiceScreen() {
        if (dialogHelper.isShowing()) {
            resetDialogState();
        } else {
            Intent intent = new Intent(this, ServiceActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("EXTRA_SKIP_PIN", false);
            startActivity(intent);
            finish();
            // Called after finish so that the closing animation pair replaces the default
            // transition.
            overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
        }
    }

    /**
     * The up arrow is shown but the action bar's own title is turned off, so the toolbar_title
     * view carries the text instead.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            if(title != null) {
                title.setText(R.string.TXT_service_title);
            }
        }

        // A tap on the up arrow goes to onNavigateUpClicked, which ignores the view and returns to
        // the service screen.
        toolbar.setNavigationOnClickListener(this::onNavigateUpClicked);
    }

    /**
     * Safe to call repeatedly, since the holder is cleared before rows are added. If the model or
     * getAdditional() is null, nothing changes and the views keep their previous contents.
     */
    private void populateServiceItems(ServiceModel service) {
        // Each sub-service block below maps state the same way, and inProcess wins over isOn. For
        // example, isOn true with inProcess true gives TXT_in_process in lmt_red, isOn true with
        // inProcess false gives TXT_service_on in lmt_green, and both false give TXT_service_off
        // in lmt_red.
        if (service != null && service.getAdditional() != null) {
            ServiceAdditionalModel additional = service.getAdditional();

            additionalServiceNumber.setText(serviceNumber);
            additionalServiceName.setText(serviceName);
            additionalServiceTitle.setText(additional.getTitle());
            stringUtils.setHtmlWithLinks(additionalServiceSubtitle, additional.getDescription());
            // The button holder starts hidden, and each non-null block below makes it visible.
            additionalServiceButtonHolder.setVisibility(View.GONE);

            additionalServiceItemHolder.removeAllViews();
            // Rows are added in a fixed order: cwf, cw, tp1, clip, clir, smsUnan, redir. A null
            // sub-service is skipped and leaves no gap.
            if (additional.getCwf() != null) {
                additionalServiceButtonHolder.setVisibility(View.VISIBLE);
                boolean isOn = additional.getCwf().isOn();
                boolean inProcess = additional.getCwf().isInProcess();
                int text = R.string.TXT_service_off;
                int textColor = R.color.lmt_red;
                if(inProcess) {
                    text = R.string.TXT_in_process;
                    textColor = R.color.lmt_red;
                }
                else if(isOn) {
                    text = R.string.TXT_service_on;
                    textColor = R.color.lmt_green;
                }
                // The ConnectType name, for example "CONNECT_TYPE_CWF", is the string that a tap
                // later stores through serviceStore.setSelectedType.
                View cwfView = createServiceRow(additional.getCwf().getSveName(), text, textColor, ConnectType.CONNECT_TYPE_CWF.name());
                additionalServiceItemHolder.addView(cwfView);
            }
            if (additional.getCw() != null) {
                additionalServiceButtonHolder.setVisibility(View.VISIBLE);
                boolean isOn = additional.getCw().isOn();
                boolean inProcess = additional.getCw().isInProcess();
                int text = R.string.TXT_service_off;
                int textColor = R.color.lmt_red;
                if(inProcess) {
                    text = R.string.TXT_in_process;
                    textColor = R.color.lmt_red;
                }
                else if(isOn) {
                    text = R.string.TXT_service_on;
                    textColor = R.color.lmt_green;
                }
                View cwView = createServiceRow(additional.getCw().getSveName(), text, textColor, ConnectType.CONNECT_TYPE_CW.name());
                additionalServiceItemHolder.addView(cwView);
            }
            if (additional.getTp1() != null) {
                additionalServiceButtonHolder.setVisibility(View.VISIBLE);
                boolean isOn = additional.getTp1().isOn();
                boolean inProcess = additional.getTp1().isInProcess();
                int text = R.string.TXT_service_off;
                int textColor = R.color.lmt_red;
                if(inProcess) {
                    text = R.string.TXT_in_process;
                    textColor = R.color.lmt_red;
                }
                else if(isOn) {
                    text = R.string.TXT_service_on;
                    textColor = R.color.lmt_green;
                }
                View tp1View = createServiceRow(additional.getTp1().getSveName(), text, textColor, ConnectType.CONNECT_TYPE_TP1.name());
                additionalServiceItemHolder.addView(tp1View);
            }
            if (additional.getClip() != null) {
                additionalServiceButtonHolder.setVisibility(View.VISIBLE);
                boolean isOn = additional.getClip().isOn();
                boolean inProcess = additional.getClip().isInProcess();
                int text = R.string.TXT_service_off;
                int textColor = R.color.lmt_red;
                if(inProcess) {
                    text = R.string.TXT_in_process;
                    textColor = R.color.lmt_red;
                }
                else if(isOn) {
                    text = R.string.TXT_service_on;
                    textColor = R.color.lmt_green;
                }
                View clipView = createServiceRow(additional.getClip().getSveName(), text, textColor, ConnectType.CONNECT_TYPE_CLIP.name());
                additionalServiceItemHolder.addView(clipView);
            }
            if (additional.getClir() != null) {
                additionalServiceButtonHolder.setVisibility(View.VISIBLE);
                boolean isOn = additional.getClir().isOn();
                boolean inProcess = additional.getClir().isInProcess();
                int text = R.string.TXT_service_off;
                int textColor = R.color.lmt_red;
                if(inProcess) {
                    text = R.string.TXT_in_process;
                    textColor = R.color.lmt_red;
                }
                else if(isOn) {
                    text = R.string.TXT_service_on;
                    textColor = R.color.lmt_green;
                }
                View clirView = createServiceRow(additional.getClir().getSveName(), text, textColor, ConnectType.CONNECT_TYPE_CLIR.name());
                additionalServiceItemHolder.addView(clirView);
            }
            if (additional.getSmsUnan() != null) {
                additionalServiceButtonHolder.setVisibility(View.VISIBLE);
                boolean isOn = additional.getSmsUnan().isOn();
                boolean inProcess = additional.getSmsUnan().isInProcess();
                int text = R.string.TXT_service_off;
                int textColor = R.color.lmt_red;
                if(inProcess) {
                    text = R.string.TXT_in_process;
                    textColor = R.color.lmt_red;
                }
                else if(isOn) {
                    text = R.string.TXT_service_on;
                    textColor = R.color.lmt_green;
                }
                View smsUnanView = createServiceRow(additional.getSmsUnan().getSveName(), text, textColor, ConnectType.CONNECT_TYPE_SMSUNAN.name());
                additionalServiceItemHolder.addView(smsUnanView);
            }
            if (additional.getRedir() != null) {
                additionalServiceButtonHolder.setVisibility(View.VISIBLE);
                boolean isOn = additional.getRedir().isOn();
                boolean inProcess = additional.getRedir().isInProcess();
                int text = R.string.TXT_service_off;
                int textColor = R.color.lmt_red;
                if(inProcess) {
                    text = R.string.TXT_in_process;
                    textColor = R.color.lmt_red;
                }
                else if(isOn) {
                    text = R.string.TXT_service_on;
                    textColor = R.color.lmt_green;
                }
                View redirView = createServiceRow(additional.getRedir().getSveName(), text, textColor, ConnectType.CONNECT_TYPE_REDIR.name());
                additionalServiceItemHolder.addView(redirView);
            }
            // Hide the divider under the last row
            if(additionalServiceItemHolder.getChildCount() > 0) {
                // With three rows the last child is at index 2, so only its divider is hidden.
                // Rows are inflated anew on each pass, so a divider hidden on an earlier pass does
                // not carry over.
                View lastChild = additionalServiceItemHolder.getChildAt(additionalServiceItemHolder.getChildCount() - 1);
                // The null checks skip a row whose layout has no service_item_divider.
                View lastChildDivider = lastChild != null ? lastChild.findViewById(R.id.service_item_divider) : null;
                if(lastChildDivider != null) {
                    lastChildDivider.setVisibility(View.GONE);
                }
            }
        }
    }

    public final View createServiceRow(String title, int status, int statusColor, String connectType) {
        LayoutInflater inflater = (LayoutInflater) rootView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The row is inflated without a parent and returned. populateServiceItems then adds it to
        // additionalServiceItemHolder.
        LinearLayout item = (LinearLayout) inflater.inflate(R.layout.row_service_connect_item, null);
        RelativeLayout itemButton = item.findViewById(R.id.service_item_button);
        TextView titleView = item.findViewById(R.id.service_item_title);
        TextView statusView = item.findViewById(R.id.service_item_status);
        titleView.setText(title);
        // status is a string resource id and statusColor is a color resource id, which
        // ContextCompat.getColor turns into a color value.
        statusView.setText(status);
        statusView.setTextColor(ContextCompat.getColor(this, statusColor));
        // The listener is set on the inner service_item_button, not on the whole row, and it
        // captures connectType for onItemClicked.
        itemButton.setOnClickListener(v -> onItemClicked(connectType, v));

        return item;
    }

    public final void onItemClicked(String connectType, View view) {
        // Only the first tap gets through, and the flag stays set until onResume. A double tap
        // therefore cannot start ServiceConnectActivity twice.
        if (!itemClickPending) {
            DevLog.d("Additional service item clicked: ", connectType);
            itemClickPending = true;
            connectServiceDelayed(connectType);
        }
    }

    public final void openServiceConnect(String connectType) {
        // The chosen type is stored in serviceStore before the next activity starts, instead of
        // being sent as an intent extra.
        serviceStore.setSelectedType(connectType);
        Intent intent = new Intent(this, ServiceConnectActivity.class);
        // The Class object is sent as a Serializable extra.
        intent.putExtra("EXTRA_PREVIOUS_ACTIVITY", AdditionalServiceActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
    }

    private void connectServiceDelayed(String connectType) {
        // Handler() binds to the calling thread's Looper, here the main thread, so
        // openServiceConnect runs on that thread about 300 ms after the tap.
        new Handler().postDelayed(() -> openServiceConnect(connectType), 300);
    }

    public void showThanksDialogDelayed(String message, String title) {
        // Runs showThanksDialog on the main thread 200 ms after onResume calls this method.
        new Handler().postDelayed(() -> showThanksDialog(message, title), 200);
    }

    public void resetDialogState() {
        // Called from onPause, and from returnToServiceScreen when a dialog is open.
        dialogHelper.hide(null);
    }

    @Override
    public void onPause() {
        // Hides any open dialog before the activity leaves the foreground.
        resetDialogState();
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The framework calls this before the menu shows, and again after invalidateOptionsMenu in
        // onResume. menu_home is inflated here and then handed to menuPresenter.setupMenu.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        menuPresenter.setupMenu(menu, this);
        return true;
    }

    @Override
    public void onResume() {
        // Cleared first, so returning from ServiceConnectActivity makes the rows tappable again.
        itemClickPending = false;
        super.onResume();
        invalidateOptionsMenu();
        if (menuPresenter != null) {
            menuPresenter.refresh();
        }
        // The extra is removed once it is handled, so a later resume with the same intent does not
        // show the dialog again.
        if(hasShowDialogExtra()) {
            if (getIntent() != null) {
                getIntent().removeExtra("EXTRA_SHOW_DIALOG");
            }
            populateServiceItems(serviceRepository.getService());
            String message = getDialogMessage();
            String title = getResources().getString(R.string.TXT_thanks_title);
            showThanksDialogDelayed(message, title);
        }
        // Runs after the dialog branch. If both extras are set, the rows are filled twice from the
        // same cache.
        if(consumeReloadFlag()) {
            ServiceModel model = serviceRepository.getService();
            populateServiceItems(model);
        }
    }

    /**
     * Reads the extra's value, which is false when it is missing, and then deletes it. A reload
     * therefore happens at most once per intent.
     */
    private boolean consumeReloadFlag() {
        if(getIntent() != null) {
            boolean reload = getIntent().getBooleanExtra("EXTRA_RELOAD_DATA", false);
            getIntent().removeExtra("EXTRA_RELOAD_DATA");
            return reload;
        }
        return false;
    }
}
