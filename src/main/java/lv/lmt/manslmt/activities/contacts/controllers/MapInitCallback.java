package lv.lmt.manslmt.activities.contacts.controllers;

import lv.lmt.manslmt.utils.IntentLauncher;

/**
 * Callback object for map info intent events.
 */
public class MapInitCallback implements IntentLauncher.IntentCallback {

    public final ContactsMapController mapController;

    /**
     * Constructor.
     *
     * @param mapController The map controller.
     */
    public MapInitCallback(ContactsMapController mapController) {
        this.mapController = mapController;
    }

    /**
     * Callback for intent failure.
     *
     * @param errorText The error text.
     */
    @Override
    public void onFailure(String errorText) {
        // Failure clears busy so the next marker click opens a new popup, then shows the error
        // text in the map's error bar.
        ContactsMapController.setBusy(mapController, false);
        mapController.showError(errorText);
    }

    /**
     * Callback for intent success.
     */
    @Override
    public void onSuccess() {
        // Success sets busy, so the next marker click replaces the popup content rather than
        // opening another popup.
        ContactsMapController.setBusy(mapController, true);
    }
}
