/*
 * Screen listing the service history. onCreate wires the toolbar and list and asks
 * ServiceCallManager for the history. The result arrives later as a ServiceHistoryEvent in
 * onServiceHistory. A non-null history fills the list through ArchiveListAdapter. A null one shows
 * the event's message and a refresh control that retries loadHistory. Back, from either the system
 * key or the toolbar arrow, brings HomeActivity to the front and finishes this screen.
 */
package lv.lmt.manslmt.activities.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.Subscribe;

import javax.inject.Inject;

import app.core.AnalyticsTracker;
import app.core.BaseActivity;
import app.core.LocaleManager;
import app.core.ServiceCallManager;
import app.core.ServiceHistoryEvent;
import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.adapters.ArchiveListAdapter;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.handlers.RefreshHandler;
import lv.lmt.manslmt.utils.DevLog;

/**
 * The history of service changes. Back returns home.
 */
public class ArchiveActivity extends BaseActivity {

    @Inject
    LocaleManager localeManager;
    @Inject
    ServiceCallManager serviceCallManager;
    @Inject
    ErrorBarHandler errorBarHandler;
    @Inject
    RefreshHandler refreshHandler;
    @Inject
    AnalyticsTracker analyticsTracker;

    public RecyclerView archiveList;
    public RelativeLayout refreshLayout;
    public LinearLayout errorBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_archive);
        // Injection must run before analyticsTracker and serviceCallManager are used a few lines
        // below.
        App.getAppComponent().visitArchiveActivity(this);

        archiveList = findViewById(R.id.archive_list);
        refreshLayout = findViewById(R.id.refresh_layout);
        errorBar = findViewById(R.id.archive_error_bar);

        Toolbar toolbar = findViewById(R.id.archive_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The arrow calls onBackPressed, which goes through the back dispatcher and so reaches the
        // same callback as the system back key.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        archiveList.setLayoutManager(new LinearLayoutManager(this));

        analyticsTracker.logEvent("history_view_opened");
        loadHistory();

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Intent intent = new Intent(ArchiveActivity.this, HomeActivity.class);
                // Reorder-to-front brings an existing HomeActivity forward instead of stacking a
                // new instance on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("EXTRA_SKIP_PIN", false);
                startActivity(intent);
                finish();
                // Called right after finish so that the closing animation replaces the default
                // transition.
                overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Invalidating the menu on each resume makes onPrepareOptionsMenu run again, so
        // LocaleManager sets up the menu afresh.
        invalidateOptionsMenu();
        localeManager.refresh();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        localeManager.setupMenu(menu, this);
        return true;
    }

    public final void loadHistory() {
        serviceCallManager.loadServiceHistory();
    }

    @Subscribe
    public void onServiceHistory(ServiceHistoryEvent event) {
        DevLog.d("Service history received: ", event.getHistory());

        if (event.getHistory() != null) {
            refreshHandler.hide(refreshLayout);
            errorBarHandler.hide(errorBar);
            archiveList.setVisibility(View.VISIBLE);
            // A new adapter is built for every successful result, which replaces the previous list
            // contents.
            archiveList.setAdapter(new ArchiveListAdapter(event.getHistory()));
        } else {
            errorBarHandler.showMessage(errorBar, event.getMessage());
            // The retry action sends the same request again, and its answer comes back through
            // this same method.
            refreshHandler.show(refreshLayout, this::loadHistory);
        }
    }
}
