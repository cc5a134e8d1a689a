/*
 * Relays a failed intent launch to the home controller's error bar and does nothing on success, so
 * the user only sees failures.
 */
package lv.lmt.manslmt.activities.home.controllers;

import lv.lmt.manslmt.utils.IntentLauncher;

public class ErrorCallback implements IntentLauncher.IntentCallback
{
    public final HomeViewController controller;

    public ErrorCallback(HomeViewController controller)
    {
        this.controller = controller;
    }

    @Override
    public void onFailure(String message)
    {
        controller.showError(message);
    }

    @Override
    public void onSuccess() {}
}
