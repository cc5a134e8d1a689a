package lv.lmt.manslmt.networking.services.models.ssr;

import androidx.annotation.Keep;

/**
 * The subscriber section of a service model.
 */
@Keep
public class ServiceSsrModel {
    private String name;

    public String getName() {
        return name;
    }
}
