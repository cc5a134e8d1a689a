package lv.lmt.manslmt.activities.contacts.controllers;

import android.content.Context;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.handlers.RefreshHandler;
import lv.lmt.manslmt.networking.contacts.models.ContactsMapModel;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.IntentLauncher;
import lv.lmt.manslmt.utils.StringUtils;

import app.core.AppDataCache;
import app.core.BaseController;
import com.google.android.gms.common.api.GoogleApiClient;
import app.core.BillsPresenter;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import androidx.core.content.ContextCompat;
import app.core.HostActivity;
import app.core.KeyboardHelper;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.GoogleMap;
import app.core.MarkerInfoPopup;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import app.core.SessionPreferences;

/**
 * Displays the contacts map with searchable location markers.
 */
public class ContactsMapController implements BaseController, OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks, TextWatcher {

    public ViewGroup mapContainer;
    /**
     * The visible-frame height in pixels captured on the first getKeyboardHeight call. Zero means
     * no baseline has been captured yet.
     */
    public int keyboardHeight;
    /**
     * Time of the latest text change. A delayed search runs only if no newer change has replaced
     * this value.
     */
    public long lastSearchTime;
    /**
     * True while a marker's info popup is open. It decides whether a marker click opens a new
     * popup or updates the shown one.
     */
    public boolean busy;
    /**
     * Replaced by refreshMarkers. Each entry is a Marker whose data is the ContactsMapModel it
     * was built from.
     */
    public List markers = new ArrayList();
    public GoogleMap googleMap;
    public HostActivity host;
    public GoogleApiClient apiClient;
    @Inject ContactsViewController viewController;
    @Inject Context context;
    @Inject AppDataCache dataRepository;
    @Inject KeyboardHelper keyboardHelper;
    @Inject RefreshHandler refreshHandler;
    @Inject IntentLauncher intentDispatcher;
    @Inject StringUtils stringUtils;
    @Inject ErrorBarHandler errorBarHandler;
    @Inject BillsPresenter dialogHandler;
    @Inject SessionPreferences clock;
    @Inject MarkerInfoPopup mapPresenter;
    @BindView(R.id.contacts_map_holder) RelativeLayout mapHolder;
    @BindView(R.id.contacts_map_refresh_layout) RelativeLayout refreshView;
    @BindView(R.id.contacts_error_bar) LinearLayout errorBar;
    @BindView(R.id.contacts_search) EditText contactsSearch;

    /**
     * Constructor.
     *
     * @param view The parent view.
     * @param host The host activity.
     */
    public ContactsMapController(View view, HostActivity host) {
        DevLog.d("Contacts controller initialized");
        initialize(view, host);
    }

    public static GoogleMap getGoogleMap(ContactsMapController controller) {
        return controller.googleMap;
    }

    public static void setBusy(ContactsMapController controller, boolean busy) {
        controller.busy = busy;
    }

    /**
     * Initialize the view.
     */
    public void initialize(View view, HostActivity host) {
        busy = false;
        this.host = host;
        // Without a ViewGroup root, mapContainer stays null and selectMarker shows no popup.
        if (view instanceof ViewGroup) {
            mapContainer = (ViewGroup) view;
        }
        // Injection and binding must come before setupSearch, which uses context and
        // contactsSearch.
        App.getAppComponent().visitContactsMapController(this);
        ButterKnife.bind(this, view);
        setupSearch();
    }

    @Override
    public void onDestroy() {
        // no op
    }

    /**
     * Connects the API client and configures the search input.
     */
    private void setupSearch() {
        apiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addApi(LocationServices.API).build();
        // Connecting starts the chain onConnected, attachMap, onMapReady, centerOnUserLocation. No
        // map work happens before onConnected.
        apiClient.connect();
        contactsSearch.addTextChangedListener(this);
        contactsSearch.setOnFocusChangeListener(this::onSearchFocusChanged);
        contactsSearch.setOnClickListener(this::onSearchClick);
    }

    /**
     * Shows the refresh view while the map holder is hidden.
     */
    public void showRefreshView() {
        // The refresh view is offered only while the map holder is hidden. Once the map is
        // visible, this does nothing.
        if (mapHolder.getVisibility() != View.VISIBLE) {
            refreshHandler.show(refreshView, this::onRefreshRequested);
        }
    }

    /**
     * Hides the refresh view.
     */
    public void hideRefreshView() {
        refreshHandler.hide(refreshView);
    }

    /**
     * Handles search entry click event. Hides the map info popup.
     *
     * @param view The search field.
     */
    private void onSearchClick(View view) {
        dismissSearch();
    }

    /**
     * Hides the map info popup when the search field gains focus.
     *
     * @param view       The search field.
     * @param hasFocus   Focus / Unfocus.
     */
    public final void onSearchFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            dismissSearch();
        }
    }

    /**
     * Handles search text change events.
     */
    @Override
    public void onTextChanged(CharSequence value, int start, int before, int count) {
        // Lower-cased and stripped of diacritics so it compares with addresses and titles
        // normalised the same way in filterMarkers.
        String text = value != null ? stringUtils.removeDiacritics(value.toString()
                .trim().toLowerCase()) : "";
        long timestamp = clock.getCurrentTimeMillis();
        lastSearchTime = timestamp;
        // Debounce: each change stamps lastSearchTime and schedules a check 300 ms later. Edits at
        // 0 and 200 ms make the first check see 100 ms and skip. The second check sees 300 ms and
        // filters.
        new Handler().postDelayed(() ->  searchIfIdle(text), 300L);
    }

    /**
     * No-op
     *
     * @param value Text string.
     * @param start Text start.
     * @param count Text length.
     * @param after Additional text length.
     */
    @Override
    public void beforeTextChanged(CharSequence value, int start, int count, int after) {
        // no op
    }

    /**
     * No-op
     *
     * @param value Text string.
     */
    @Override
    public void afterTextChanged(Editable value) {
        // no op
    }

    /**
     * No-op.
     */
    public void onVisibilityChanged(boolean visible) {
        // no op
    }

    /**
     * Resets the search state.
     */
    public void onReset() {
        resetSearch();
    }

    /**
     * Clears the busy flag.
     */
    public void onPopupDismissed() {
        busy = false;
    }

    /**
     * Refreshes the contact locations.
     */
    public final void onRefreshRequested() {
        hideErrorBar();
        viewController.loadData();
    }

    /**
     * Handles the back press event.
     *
     * @return Returns false if the event was not handled.
     */
    public boolean handleBackPressed() {
        boolean result = false;
        // Both branches can apply to one press. An open popup is dismissed, an open dialog gets
        // the keyboard callback, and either one consumes the press.
        if (mapPresenter.isVisible()) {
            dismissSearch();
            result = true;
        }
        if (dialogHandler.isShowing()) {
            showLocationRetry();
            return true;
        }
        return result;
    }

    /**
     * Callback method for API connection success.
     */
    @Override
    public void onConnected(Bundle bundle) {
        DevLog.d("API connected");
        attachMap();
    }

    /**
     * No-op
     */
    @Override
    public void onConnectionSuspended(int value) {
        // no op
    }

    /**
     * Retrieves the map instance.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        DevLog.d("Map ready");
        this.googleMap = googleMap;
        centerOnUserLocation();
    }

    /**
     * Moves the map to the user location and adds markers, or shows the refresh view when there is no data.
     */
    public void centerOnUserLocation() {
        List<ContactsMapModel> locations = dataRepository.getServiceList();
        // A null map, or a null or empty service list, shows the refresh view instead of the map.
        if (googleMap != null && locations != null && locations.size() > 0) {
            final LatLng defaultLocation = Const.MAP_DEFAULT_LOCATION;
            // Without location permission nothing happens here, and the map holder is not made
            // visible.
            if (viewController.isLocationGranted()) {
                OnSuccessListener<Location> locationCallback = new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location result) {
                        handleLocation((Location) result);
                    }

                    public void handleLocation(Location location) {
                        LatLng target = defaultLocation;
                        // A null location falls back to Const.MAP_DEFAULT_LOCATION, still at zoom
                        // 10.
                        if (location != null) {
                            target = new LatLng(location.getLatitude(), location.getLongitude());
                        }
                        ContactsMapController.getGoogleMap(ContactsMapController.this)
                                .animateCamera(CameraUpdateFactory.newLatLngZoom(target, 10.0F));
                        refreshMarkers();
                        hideRefreshView();
                        // The map becomes visible only after the markers are added. From then on,
                        // showRefreshView has no effect.
                        mapHolder.setVisibility(View.VISIBLE);
                    }
                };
                LocationServices.getFusedLocationProviderClient(context).getLastLocation()
                        .addOnSuccessListener(ContextCompat.getMainExecutor(context), locationCallback);
            }
        } else {
            showRefreshView();
        }
    }

    /**
     * Filters map for user search input.
     *
     * @param searchText Search input value.
     */
    public final void filterMarkers(String searchText) {
        // searchText must be non-null; onTextChanged never passes null. An empty string matches
        // every marker with a non-null address or title.
        if (markers != null && markers.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            boolean found = false;
            for (Object object : markers) {
                Marker marker = (Marker) object;
                String address = null;
                String name = null;
                // Markers without ContactsMapModel data always stay visible and never count as a
                // match.
                ContactsMapModel model =
                        marker.getTag() != null && marker.getTag()
                                instanceof ContactsMapModel ? (ContactsMapModel) marker.getTag() : null;
                if (model != null) {
                    address = model.getAddress() != null ? stringUtils.removeDiacritics(model.getAddress()
                            .toLowerCase()) : null;
                    name = model.getTitle() != null ? stringUtils.removeDiacritics(model.getTitle()
                            .toLowerCase()) : null;
                    if ((address != null && address.contains(searchText))
                            || (name != null && name.contains(searchText))) {
                        builder.include(marker.getPosition());
                        marker.setVisible(true);
                        found = true;
                    } else {
                        marker.setVisible(false);
                    }
                } else {
                    marker.setVisible(true);
                }
            }
            // With no match, the 'no location found' dialog appears only for non-empty search
            // text.
            if (found) {
                CameraUpdate cameraUpdate = computeCameraUpdate(builder.build());
                // Bottom padding of the keyboard height fits the matches into the part of the map
                // above the keyboard. It is reset right after, so later camera moves are unpadded.
                googleMap.setPadding(0, 0, 0, getKeyboardHeight());
                googleMap.moveCamera(cameraUpdate);
                googleMap.setPadding(0, 0, 0, 0);
            } else {
                if(searchText.length() > 0) {
                    showLocationDialogDelayed();
                }
            }
        }
    }

    /**
     * Determines correct the camera zoom level for current filter.
     *
     * @param latlngBounds The computed map markers bounds.
     */
    public final CameraUpdate computeCameraUpdate(LatLngBounds latlngBounds) {
        // Fit padding is 15% of the map holder width. For example, a 1080 px holder gives 162 px.
        int padding = (int) (mapHolder.getWidth() * 0.15);
        float[] result = new float[1];
        Location.distanceBetween(latlngBounds.northeast.latitude, latlngBounds.northeast.longitude, latlngBounds.southwest.latitude,
                latlngBounds.southwest.longitude, result);
        // distanceBetween writes metres into result[0]. Under 1000 m the matches are centred at
        // fixed zoom 14 instead of being fitted to the bounds.
        boolean zoomIn = result[0] < 1000.0F;
        CameraUpdate cameraUpdate = zoomIn ? CameraUpdateFactory.newLatLngZoom(latlngBounds.getCenter(), 14.0F)
                : CameraUpdateFactory.newLatLngBounds(latlngBounds, padding);
        return cameraUpdate;
    }

    /**
     * Filters the markers unless a newer text change arrived in the meantime.
     *
     * @param searchTerm The normalized search text.
     */
    public final void searchIfIdle(String searchTerm) {
        long timestamp = clock.getCurrentTimeMillis();
        long timeLimit = 300L;
        // Filters only if at least 300 ms have passed since the latest text change. Otherwise a
        // later scheduled check runs instead.
        if (timestamp - lastSearchTime >= timeLimit) {
            filterMarkers(searchTerm);
        }
    }

    /**
     * Hides the keyboard and shows the 'no location found' dialog shortly after.
     */
    public final void showLocationDialogDelayed() {
        hideKeyboard();
        // The dialog appears 200 ms after the keyboard is asked to hide.
        new Handler().postDelayed(this::showLocationDialog, 200L);
    }

    /**
     * Shows the 'no location found' dialog.
     */
    public final void showLocationDialog() {
        // Dismissing the dialog brings the keyboard back for another search.
        dialogHandler.showDialog(host, mapContainer, context.getResources()
                .getString(R.string.TXT_no_location_found), null, this::showKeyboard);
    }

    /**
     * Passes the keyboard callback to the dialog handler.
     */
    public final void showLocationRetry() {
        dialogHandler.setOnDismissListener(this::showKeyboard);
    }

    /**
     * Shows an error in the error bar.
     *
     * @param errorText Error text.
     */
    public void showError(String errorText) {
        errorBarHandler.showMessage(errorBar, errorText);
    }

    /**
     * Hides error bar.
     */
    public void hideErrorBar() {
        errorBarHandler.hide(errorBar);
    }

    /**
     * Initiates hiding the keyboard.
     */
    public void hideKeyboard() {
        keyboardHelper.hideKeyboardDelayed(contactsSearch);
    }

    /**
     * Shows the keyboard for the search field.
     */
    public final void showKeyboard() {
        keyboardHelper.showKeyboardDelayed(contactsSearch);
    }

    /**
     * Requests the map from the map fragment.
     */
    public final void attachMap() {
        SupportMapFragment contactsMap = (SupportMapFragment) host.getSupportFragmentManager().findFragmentById(R.id.contacts_map);
        // Without the map fragment, getMapAsync is never called and googleMap stays null.
        if (contactsMap != null) {
            contactsMap.getMapAsync(this);
        }
    }

    /**
     * Add markers to map.
     */
    public void refreshMarkers() {
        // Called for its side effect. The first call stores the baseline height that later
        // filterMarkers calls subtract from.
        getKeyboardHeight();
        List list = dataRepository.getServiceList();
        if (googleMap != null && list != null && list.size() > 0) {
            googleMap.setOnMarkerClickListener(this::onMarkerClick);
            googleMap.setOnMapClickListener(this::onMapClick);
            // Old markers are removed from the map and the list is replaced, so filtering touches
            // only current markers.
            googleMap.clear();
            markers = new ArrayList();
            for (Object object : list) {
                // Every service list entry must be a ContactsMapModel, or the cast throws.
                ContactsMapModel model = (ContactsMapModel) object;
                // Entries missing either coordinate get no marker.
                if (model.getGpsLatitude() != null && model.getGpsLongitude() != null) {
                    double latitude = stringUtils.parseDoubleOrZero(model.getGpsLatitude());
                    double longitude = stringUtils.parseDoubleOrZero(model.getGpsLongitude());
                    int pinResource = model.getPinResource();
                    Marker marker = googleMap.addMarker(new MarkerOptions()
                            .position(new LatLng(latitude, longitude)).icon(BitmapDescriptorFactory.fromResource(pinResource)));
                    marker.setTag(model);
                    markers.add(marker);
                }
            }
        }
    }

    /**
     * Computes keyboard height.
     *
     * @return The keyboard height.
     */
    public final int getKeyboardHeight() {
        int mapHeight;
        Rect screenSize = new Rect();
        host.getWindow().getDecorView().getWindowVisibleDisplayFrame(screenSize);
        // Only the first call records the baseline. Later calls return the baseline minus the
        // current visible height. For example, 1800 - 1100 = 700 px with the keyboard open, and 0
        // with it closed.
        if (keyboardHeight == 0) {
            mapHeight = screenSize.height();
            keyboardHeight = mapHeight;
        } else {
            mapHeight = screenSize.height();
        }
        return keyboardHeight - mapHeight;
    }

    /**
     * Handles map markers click event.
     *
     * @param mapMarker The map marker object.
     */
    public final boolean onMarkerClick(Marker mapMarker) {
        DevLog.d("Marker clicked: ", mapMarker.getTag());
        // The first click sets busy and opens the popup. While busy, a click only replaces the
        // popup content. Returning true reports the click as handled.
        if (!busy) {
            busy = true;
            selectMarker(mapMarker);
        } else {
            selectMarkerInfo(mapMarker);
        }
        return true;
    }

    public final void onMapClick(LatLng value) {
        DevLog.d("Map clicked");
        hideKeyboard();
        dismissSearch();
    }

    /**
     * Hides the map popup.
     */
    public void dismissSearch() {
        mapPresenter.hide(this::onSelectionCancelled);
    }

    /**
     * Clears the busy flag and hides the map popup.
     */
    public void resetSearch() {
        // Unlike dismissSearch, this hides the popup without the cancel callback and clears busy
        // directly.
        busy = false;
        mapPresenter.hide(null);
    }

    /**
     * Show map info dialog.
     *
     * @param marker The marker object.
     */
    public final void selectMarker(Marker marker) {
        // Needs a non-null container and ContactsMapModel data. Otherwise the camera does not move
        // and no popup is shown.
        if (mapContainer != null && marker != null && marker.getTag() != null && marker.getTag() instanceof ContactsMapModel) {
            LatLng position = marker.getPosition();
            int zoomLevel = 14;
            // Latitude offset scaled by the zoom level
            double zoomOffset = 110.0 / Math.pow(2.0, zoomLevel);
            // 110 / 2^14 is about 0.0067 degrees. Centring the camera that far south puts the
            // marker above the screen centre.
            LatLng target = new LatLng(position.latitude - zoomOffset, position.longitude);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(target, zoomLevel);
            googleMap.moveCamera(cameraUpdate);
            hideKeyboard();
            ContactsMapModel model = (ContactsMapModel) marker.getTag();
            // Actions from a newly opened popup launch through callNumber, with MapInitCallback.
            mapPresenter.show(host, mapContainer, model, (intentType, data) -> callNumber(intentType, data));
        }
    }

    /**
     * Updates the shown map info popup.
     *
     * @param marker The marker object.
     */
    public final void selectMarkerInfo(Marker marker) {
        if (marker != null && marker.getTag() != null && marker.getTag() instanceof ContactsMapModel) {
            LatLng position = marker.getPosition();
            int zoomLevel = 14;
            // Latitude offset scaled by the zoom level
            double zoomOffset = 110.0 / Math.pow(2.0, zoomLevel);
            // Same offset as in selectMarker, about 0.0067 degrees south of the marker at zoom 14.
            LatLng target = new LatLng(position.latitude - zoomOffset, position.longitude);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(target, zoomLevel);
            googleMap.moveCamera(cameraUpdate);
            hideKeyboard();
            ContactsMapModel model = (ContactsMapModel) marker.getTag();
            // Actions from an updated popup launch through callNumberInfo, with MapReloadCallback.
            mapPresenter.update(model, (intentType, data) -> callNumberInfo(intentType, data));
        }
    }

    public final void onSelectionCancelled(String intentType, String data) {
        busy = false;
    }

    public final void callNumber(String intentType, String data) {
        // Busy is cleared before launching. A successful launch sets it again through the
        // callback. A failure leaves it cleared and shows the error. A null intentType only clears
        // busy.
        busy = false;
        if (intentType != null) {
            intentDispatcher.launchWithUrl(host, intentType, data, new MapInitCallback(this));
        }
    }

    public final void callNumberInfo(String intentType, String data) {
        busy = false;
        if (intentType != null) {
            intentDispatcher.launchWithUrl(host, intentType, data, new MapReloadCallback(this));
        }
    }
}
