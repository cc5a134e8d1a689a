/*
 * Groups all settings sections: bill settings, contact info, linked devices, push status,
 * subscribers and a rules link. Two methods look up a subscriber by msisdn, change it in place and
 * mark it as in process with "1". setContactInfo replaces the contact section, and toString
 * inlines every section through its own toString.
 */
package lv.lmt.manslmt.networking.settings.models;

import androidx.annotation.Keep;

import java.util.List;

@Keep
@SuppressWarnings("WeakerAccess")
public class SettingsModel {

    private SettingsBillModel bill_settings;
    private SettingsContactModel contact_info;
    private SettingsDevicesModel linked_devices;
    private List<SettingsSubscriberModel> subscribers;
    private SettingsPushModel push_status;
    private String rules_link;


    // PUBLIC GETTERS ===========================================================================



    public SettingsBillModel getBillSettings() {
        return bill_settings;
    }

    public SettingsContactModel getContactInfo() {
        return contact_info;
    }

    public SettingsDevicesModel getLinkedDevices() {
        return linked_devices;
    }

    public SettingsPushModel getPushStatus() {
        return push_status;
    }

    public String getRulesLink() {
        if (rules_link != null && rules_link.length() > 0) return rules_link;
        return null;
    }

    public List<SettingsSubscriberModel> getSubscribers() {
        return subscribers;
    }

    /**
     * Replaces the whole section; passing null makes getContactInfo return null.
     */
    public void setContactInfo(SettingsContactModel contact_info) {
        this.contact_info = contact_info;
    }

    @Override
    public String toString() {
        return "{" +
            "\"bill_settings\":" + bill_settings + ", " +
            "\"contact_info\":" + contact_info + ", " +
            "\"linked_devices\":" + linked_devices + ", " +
            "\"push_status\":" + push_status + ", " +
            "\"subscribers\":" + subscribers + ", " +
            "\"rules_link\":\"" + rules_link + "\"" +
        "}";
    }


    /**
     * Returns without change when the list is null or empty or subCode is null. Only the first
     * subscriber whose msisdn equals subCode is updated, and with no match nothing happens.
     * newName is passed on as given, including null.
     */
    public void updateSubscriberName(String subCode, String newName) {
        if (subscribers == null || subscribers.size() <= 0 || subCode == null) return;

        SettingsSubscriberModel subscriberModel = null;
        for (SettingsSubscriberModel model: subscribers) {
            if (model.getMsisdn() != null && model.getMsisdn().equals(subCode)) {
                subscriberModel = model;
                break;
            }
        }

        if (subscriberModel != null) {
            subscriberModel.setName(newName);
            subscriberModel.setInProcess("1");
        }
    }

    /**
     * Uses the same lookup as updateSubscriberName; the matched subscriber gets newStatus through
     * setIsMain and is marked in process with "1".
     */
    public void updateSubscriberStatus(String subCode, String newStatus) {
        if (subscribers == null || subscribers.size() <= 0 || subCode == null) return;

        SettingsSubscriberModel subscriberModel = null;
        for (SettingsSubscriberModel model: subscribers) {
            if (model.getMsisdn() != null && model.getMsisdn().equals(subCode)) {
                subscriberModel = model;
                break;
            }
        }

        if (subscriberModel != null) {
            subscriberModel.setIsMain(newStatus);
            subscriberModel.setInProcess("1");
        }
    }

}
