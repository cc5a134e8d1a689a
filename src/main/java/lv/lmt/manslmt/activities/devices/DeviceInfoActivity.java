/*
 * Shows one device's details, picked by an index passed in the launching intent. onCreate sets the
 * layout, runs Dagger injection and ButterKnife binding, then fills the toolbar and the device
 * views from the injected AppDataCache. The filled views are name, contract type, a price split
 * into euro and cents, a Picasso image, a payment progress bar and breakdown rows. Both system
 * back and the toolbar arrow end in returnToPreviousActivity. That method reopens the activity
 * class named in the intent, or DeviceActivity if none is given, and finishes this screen.
 */
package lv.lmt.manslmt.activities.devices;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.networking.devices.models.DeviceInfoModel;
import lv.lmt.manslmt.networking.devices.models.DeviceModel;

import app.core.AppDataCache;
import androidx.activity.OnBackPressedCallback;
import app.core.ViewAnimator;
import app.core.BaseActivity;
import app.core.LocaleManager;

public class DeviceInfoActivity extends BaseActivity {

    @BindView(R.id.device_info_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView title;
    @BindView(R.id.device_info_payments_percent)
    ImageView devicePercent;
    @BindView(R.id.device_info_breakdown_list)
    LinearLayout deviceBreakdown;
    @BindView(R.id.device_info_image_placeholder)
    ImageView devicePlaceholder;
    @BindView(R.id.device_info_image)
    ImageView deviceImage;
    @BindView(R.id.device_info_title)
    TextView deviceTitle;
    @BindView(R.id.device_info_subtitle)
    TextView deviceDescription;
    @BindView(R.id.device_info_amount_euro)
    TextView deviceEuro;
    @BindView(R.id.device_info_amount_cents)
    TextView deviceCents;
    @BindView(R.id.device_info_payments)
    TextView devicePayments;
    @BindView(R.id.device_info_payment_holder)
    LinearLayout devicePaymentHolder;

    /**
     * Used only by the progress bar pair, startPercentAnimation and setPercentProgress.
     */
    @Inject
    ViewAnimator paymentAnimator;
    /**
     * Sets up the options menu each time it is prepared and is refreshed on every resume.
     */
    @Inject
    LocaleManager presenter;
    /**
     * The only source of device data; bindDeviceInfo reads one device from it by index.
     */
    @Inject
    AppDataCache deviceStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info);
        // Must run before bindDeviceInfo, which calls deviceStore, and before the first resume,
        // which uses presenter.
        App.getAppComponent().visitDeviceInfoActivity(this);
        // Binds after setContentView so the views exist; the generated binding looks up each
        // @BindView id and throws if one is absent.
        ButterKnife.bind(this);

        setupToolbar();
        bindDeviceInfo();

        // System back returns to the activity that opened this screen
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                DeviceInfoActivity.goBack(DeviceInfoActivity.this);
            }
        });
    }

    /**
     * Falls back to DeviceActivity when there is no intent or the extra is absent; the stored
     * value is cast straight to Class.
     */
    private Class getPreviousActivityClass() {
        if (getIntent() != null && getIntent().hasExtra("EXTRA_PREVIOUS_ACTIVITY")) {
            return (Class) getIntent().getSerializableExtra("EXTRA_PREVIOUS_ACTIVITY");
        } else {
            return DeviceActivity.class;
        }
    }

    /**
     * REORDER_TO_FRONT lets an existing instance of the target come forward rather than a new copy
     * being made. The transition is overridden after finish so the closing animation replaces the
     * default one.
     */
    private void returnToPreviousActivity() {
        Intent intent = new Intent(this, getPreviousActivityClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("EXTRA_SKIP_PIN", false);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
    }

    /**
     * Static entry point used by the back callback registered in onCreate.
     */
    public static void goBack(DeviceInfoActivity context) {
        context.returnToPreviousActivity();
    }

    /**
     * The action bar shows only the up arrow; the built-in title and home icon are hidden and the
     * custom title view gets the text instead.
     */
    private void setupToolbar() {
        toolbar.bringToFront();
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            if (title != null) {
                title.setText(R.string.TXT_title_devices);
            }
        }

        // The arrow goes through onNavigationClick to onBackPressed, and so reaches the same
        // dispatcher callback as system back.
        toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
    }

    private void bindDeviceInfo() {
        // The -1 sentinel covers a missing intent or extra; in that case no device view is filled
        // and layout defaults stay.
        int deviceIndex = -1;

        if (getIntent() != null && getIntent().hasExtra("EXTRA_DEVICE_INDEX")) {
            deviceIndex = getIntent().getIntExtra("EXTRA_DEVICE_INDEX", -1);
        }

        if (deviceIndex >= 0) {
            DeviceModel device = deviceStore.getDevice(deviceIndex);

            // An index with no stored device also leaves every view unfilled.
            if (device != null) {
                deviceTitle.setText(device.getDeviceName());
                deviceDescription.setText(device.getContractType());

                String monthPrice = device.getMonthPrice();
                // A null or empty price leaves the euro and cents views as they were. Only a
                // one-digit cents part is padded, so "12.345" shows cents "345".
                if (monthPrice != null && monthPrice.length() > 0) {
                    // The dot is escaped because split takes a regex. "12.5" gives euro "12" and
                    // cents "50", padded with a trailing zero. "12" gives euro "12" and cents "00".
                    String price[] = monthPrice.split("\\.");
                    String euro = "0";
                    String cents = "00";

                    if (price.length > 0 && price[0] != null) {
                        euro = price[0];
                    }
                    if (price.length > 1 && price[1] != null) {
                        cents = price[1];
                        if (cents.length() == 1) {
                            cents += "0";
                        }
                    }
                    deviceEuro.setText(euro);
                    deviceCents.setText(cents);
                }

                // Without an image URL the placeholder keeps its layout visibility. Otherwise a
                // successful load hides it and a failed load shows it.
                if (device.getDeviceImage() != null) {
                    Picasso.get().load(device.getDeviceImage()).into(deviceImage, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            devicePlaceholder.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            devicePlaceholder.setVisibility(View.VISIBLE);
                        }
                    });
                }

                // -1 marks an absent count. A non-numeric string makes parseInt throw
                // NumberFormatException, which ends onCreate with that exception.
                int monthsTotal = -1;
                int monthsPast = -1;

                if (device.getMonthsTotal() != null) {
                    monthsTotal = Integer.parseInt(device.getMonthsTotal());
                }
                if (device.getMonthsPast() != null) {
                    monthsPast = Integer.parseInt(device.getMonthsPast());
                }

                // Hidden first, so the holder appears only when both counts are known. monthsTotal
                // > 0 also keeps setPercentProgress from dividing by zero.
                devicePaymentHolder.setVisibility(View.GONE);

                if (monthsTotal > 0 && monthsPast != -1) {
                    devicePaymentHolder.setVisibility(View.VISIBLE);
                    // Past months come first, then total; for example 6 and 24 are passed in that
                    // order to the format string.
                    devicePayments.setText(String.format(getResources().getString(R.string.TXT_device_payment_sum_format), monthsPast, monthsTotal));

                    // These copies are needed because monthsTotal and monthsPast are reassigned
                    // above, and a lambda may only capture effectively final locals.
                    int finalMonthsTotal = monthsTotal;
                    int finalMonthsPast = monthsPast;
                    // Start the bar animation once the view has been laid out
                    devicePercent.post(() -> startPercentAnimation(finalMonthsTotal, finalMonthsPast));
                }

                if (device.getInfoList() != null && device.getInfoList().length > 0) {
                    View breakdownView;
                    // Clears any children already in the list so it holds only this device's rows.
                    deviceBreakdown.removeAllViews();

                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

                    for (int i = 0; i < device.getInfoList().length; i++) {
                        DeviceInfoModel deviceInfo = device.getInfoList()[i];
                        breakdownView = (LinearLayout) inflater.inflate(R.layout.row_device_breakdown_item, null);

                        // This local title shadows the toolbar title field inside the loop.
                        TextView title = breakdownView.findViewById(R.id.device_breakdown_title);
                        TextView value = breakdownView.findViewById(R.id.device_breakdown_value);

                        title.setText(deviceInfo.getName());
                        value.setText(deviceInfo.getValue());
                        // Hides the divider only on the last row. With 3 items, rows 0 and 1 keep
                        // their dividers and row 2 has none.
                        breakdownView.findViewById(R.id.device_breakdown_divider).setVisibility(i == device.getInfoList().length - 1 ? View.GONE : View.VISIBLE);

                        deviceBreakdown.addView(breakdownView);
                    }
                }
            }
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is inflated and set up on each prepare. onResume calls invalidateOptionsMenu to
        // request a fresh prepare.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        presenter.setupMenu(menu, this);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        invalidateOptionsMenu();
        // presenter is checked here but used unchecked in onPrepareOptionsMenu.
        if (presenter != null) {
            presenter.refresh();
        }
    }

    public final void onNavigationClick(View view) {
        onBackPressed();
    }

    public final void setPercentProgress(int monthsTotal, int monthsPast) {
        // The percentage uses integer division and truncates. Past 6 of 24 gives 600 / 24 = 25;
        // past 7 of 24 gives 700 / 24 = 29.
        int progressPercent = 100 * monthsPast / monthsTotal;
        paymentAnimator.animateBar(devicePercent, 0, progressPercent);
    }

    public final void startPercentAnimation(int monthsTotal, int monthsPast) {
        // The bar is drawn empty first, then after 200 ms it animates from 0 to the percentage.
        // The no-argument Handler uses the calling thread's looper, which here is the UI thread
        // via View.post.
        paymentAnimator.drawBarProgress(devicePercent, 0);
        Handler handler = new Handler();
        handler.postDelayed(() -> setPercentProgress(monthsTotal, monthsPast), 200);
    }
}
