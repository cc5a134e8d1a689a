package lv.lmt.manslmt.activities.contacts.controllers;

import lv.lmt.manslmt.utils.IntentLauncher;

/**
 * Callback object for map info intent events.
 */
public class MapReloadCallback implements IntentLauncher.IntentCallback {

    public final ContactsMapController mapController;

    /**
     * Constructor.
     *
     * @param mapController The map controller.
     */
    public MapReloadCallback(ContactsMapController mapController) {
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
        // text.
        ContactsMapController.setBusy(mapController, false);
        mapController.showError(errorText);
    }

    /**
     * Callback for intent success.
     */
    @Override
    public void onSuccess() {
        // Success sets busy again, so the next marker click updates the popup instead of opening a
        // new one.
        ContactsMapController.setBusy(mapController, true);
    }
}
