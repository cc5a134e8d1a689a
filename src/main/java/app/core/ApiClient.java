/*
 * Has no state of its own; building one only passes it to visitApiClient.
 */
package app.core;

import lv.lmt.manslmt.App;

public class ApiClient {

    public ApiClient() {
        App.getAppComponent().visitApiClient(this);
    }
}
