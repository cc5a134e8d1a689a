package lv.lmt.manslmt.networking.services.models.subscribers;

import androidx.annotation.Keep;

/**
 * One number in a subscriber list. Only the exact string "1" makes a flag true.
 */
@Keep
public class ServiceSubscriberDataModel {
    private String msisdn;
    private String name;
    private String spn_name;
    private String active;
    private String is_main;

    public String getMsisdn() {
        return msisdn;
    }

    public String getName() {
        return name;
    }

    public String getSpnName() {
        return spn_name;
    }

    public boolean isActive() {
        return "1".equals(active);
    }

    public boolean isMainSubscriber() {
        return "1".equals(is_main);
    }
}
