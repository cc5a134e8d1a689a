/*
 * Holds the most recently loaded account data in one mutable object: bills, devices, home, offers,
 * services, settings, chat and approvals. Each is a public field with a plain getter and setter.
 * Most setters just replace a field, while settings, devices, contact info and chat get extra
 * handling. setSettings derives an editable contactInfo from the settings, pushContactInfo writes
 * an edit back into settings, and hasContactChanged compares the two field by field. clear nulls
 * every field, so each getter may return null until data is set again.
 */
package app.core;

import java.util.List;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.networking.bills.models.BillsEstimateModel;
import lv.lmt.manslmt.networking.bills.models.BillsModel;
import lv.lmt.manslmt.networking.bills.models.BillsPaymentsModel;
import lv.lmt.manslmt.networking.contacts.models.ContactsChatModel;
import lv.lmt.manslmt.networking.devices.models.DeviceListModel;
import lv.lmt.manslmt.networking.devices.models.DeviceModel;
import lv.lmt.manslmt.networking.home.models.HomeModel;
import lv.lmt.manslmt.networking.offers.models.OfferModel;
import lv.lmt.manslmt.networking.services.models.ServiceModel;
import lv.lmt.manslmt.networking.services.models.subscribers.ServiceSubscribersModel;
import lv.lmt.manslmt.networking.settings.models.SettingsAddressModel;
import lv.lmt.manslmt.networking.settings.models.SettingsApprovalsDetailsModel;
import lv.lmt.manslmt.networking.settings.models.SettingsContactModel;
import lv.lmt.manslmt.networking.settings.models.SettingsModel;
import lv.lmt.manslmt.utils.DevLog;

public class AppDataCache {
    public SettingsApprovalsDetailsModel approvalsDetails;
    public BillsPaymentsModel billsPayments;
    public BillsEstimateModel billsEstimate;
    public BillsModel bills;
    public ContactsChatModel contactsChat;
    /**
     * Working copy of the settings contact data. It is replaced with a new object each time
     * setSettings gets non-null settings, and hasContactChanged compares it against
     * settings.getContactInfo().
     */
    public SettingsContactModel contactInfo;

    public DeviceListModel devices;
    public HomeModel home;
    /**
     * Raw List with no element type, so callers must cast the items they read from it.
     */
    public List serviceList;
    public List<OfferModel> offers;
    public ServiceModel service;
    public SettingsModel settings;
    public ServiceSubscribersModel serviceSubscribers;

    public AppDataCache() {
        // Passes the new cache to the app component during construction, while every field is
        // still null.
        App.getAppComponent().visitAppDataCache(this);
    }

    public void setOffers(List<OfferModel> offers) {
        this.offers = offers;
    }

    public void setService(ServiceModel service) {
        this.service = service;
    }

    public void setSettings(SettingsModel settings) {
        this.settings = settings;
        // A null argument clears settings but leaves the previous contactInfo in place. A non-null
        // one replaces contactInfo with a new model built from the settings' contact data, so
        // edits held in the old contactInfo object are no longer referenced by the cache.
        if (settings != null) {
            contactInfo = new SettingsContactModel(settings.getContactInfo());
        }
    }

    public void addDevice(DeviceModel device) {
        // The device list is created on first use, so a device can be added before setDevices has
        // ever been called.
        if (devices == null) {
            devices = new DeviceListModel();
        }
        devices.setSingleDevice(device);
    }

    public void setServiceSubscribers(ServiceSubscribersModel serviceSubscribers) {
        this.serviceSubscribers = serviceSubscribers;
    }

    public void pushContactInfo(SettingsContactModel contactInfo) {
        // Only settings receives a new model built from the argument; the contactInfo field is
        // left unchanged, and nothing happens when settings is null.
        if (settings != null) {
            settings.setContactInfo(new SettingsContactModel(contactInfo));
        }
    }


    /**
     * Resets all thirteen fields to null. contactInfo then stays null until setSettings or
     * setContactInfo supplies a new one.
     */
    public void clear() {
        home = null;
        offers = null;
        billsPayments = null;
        devices = null;
        service = null;
        settings = null;
        serviceSubscribers = null;
        contactsChat = null;
        serviceList = null;
        contactInfo = null;
        bills = null;
        billsEstimate = null;
        approvalsDetails = null;
    }

    public SettingsApprovalsDetailsModel getApprovalsDetails() {
        return approvalsDetails;
    }

    public BillsPaymentsModel getBillsPayments() {
        return billsPayments;
    }

    public BillsEstimateModel getBillsEstimate() {
        return billsEstimate;
    }

    public BillsModel getBills() {
        return bills;
    }

    public ContactsChatModel getContactsChat() {
        return contactsChat;
    }

    public SettingsContactModel getContactInfo() {
        return contactInfo;
    }

    public DeviceListModel getDevices() {
        return devices;
    }


    public DeviceModel getDevice(int position) {
        // Returns null instead of throwing when there is no list or the position is outside 0 to
        // size-1. For example, with three devices, positions 0 to 2 return a device and 3 or -1
        // return null.
        if (devices != null && devices.getDevices() != null && devices.getDevices().size() > position && position >= 0) {
            return (DeviceModel) devices.getDevices().get(position);
        }
        return null;
    }

    public HomeModel getHome() {
        return home;
    }

    public List getServiceList() {
        return serviceList;
    }

    public OfferModel findOffer(String id) {
        // Scans the offers in order and returns the first whose id equals the given one, so with
        // duplicate ids the earlier offer wins. A null id, a null or empty list, or no match gives
        // null, and offers with a null id are skipped.
        if (id != null && offers != null && offers.size() > 0) {
            for (OfferModel offer : offers) {
                if (offer.getOfferId() != null && offer.getOfferId().equals(id)) {
                    return offer;
                }
            }
        }

        return null;
    }

    public List<OfferModel> getOffers() {
        return offers;
    }

    public ServiceModel getService() {
        return service;
    }

    public SettingsModel getSettings() {
        return settings;
    }

    public ServiceSubscribersModel getServiceSubscribers() {
        return serviceSubscribers;
    }

    /**
     * Reports whether the editable contactInfo differs from the contact data inside settings, and
     * returns false when contactInfo, settings or its contact data is null. Each field is compared
     * null-aware: two nulls match, null against a value is a change, and two values are compared
     * with equals.
     */
    public boolean hasContactChanged() {
        Boolean changed = false;
        if (contactInfo != null && settings != null && settings.getContactInfo() != null) {
            SettingsContactModel serverData = settings.getContactInfo();
            // Phone is checked first, and once changed is true every later block is skipped by its
            // !changed guard, so the result settles at the first difference. For example, a server
            // phone of 123 against a cached 124 gives true without email or address being looked
            // at.
            if (serverData.getPhone() == null && contactInfo.getPhone() != null) changed = true;
            if (serverData.getPhone() != null && contactInfo.getPhone() == null) changed = true;
            if (serverData.getPhone() != null && contactInfo.getPhone() != null) {
                if (!serverData.getPhone().equals(contactInfo.getPhone())) changed = true;
            }

            if (!changed) {
                if (serverData.getEmail() == null && contactInfo.getEmail() != null) changed = true;
                if (serverData.getEmail() != null && contactInfo.getEmail() == null) changed = true;
                if (serverData.getEmail() != null && contactInfo.getEmail() != null) {
                    if (!serverData.getEmail().equals(contactInfo.getEmail())) changed = true;
                }
            }

            if (!changed) {
                if (serverData.getPhoneAdditional() == null && contactInfo.getPhoneAdditional() != null)
                    changed = true;
                if (serverData.getPhoneAdditional() != null && contactInfo.getPhoneAdditional() == null)
                    changed = true;
                if (serverData.getPhoneAdditional() != null && contactInfo.getPhoneAdditional() != null) {
                    if (!serverData.getPhoneAdditional().equals(contactInfo.getPhoneAdditional()))
                        changed = true;
                }
            }

            if (!changed) {
                if (serverData.getAddress() == null && contactInfo.getAddress() != null)
                    changed = true;
                if (serverData.getAddress() != null && contactInfo.getAddress() == null)
                    changed = true;
                if (serverData.getAddress() != null && contactInfo.getAddress() != null) {
                    if (!serverData.getAddress().equals(contactInfo.getAddress())) changed = true;
                }
            }

            if (!changed) {
                // Address details are compared only when phone, email, additional phone and
                // address all matched.
                SettingsAddressModel addressData = serverData.getAddressDetails();
                SettingsAddressModel cacheData = contactInfo.getAddressDetails();

                // This log runs only when the earlier fields matched, while the log before the
                // return runs on every call.
                DevLog.d("Address changed: ", addressData, cacheData);

                // Exactly one side being null counts as a change, and both null counts as equal,
                // which skips the detail fields.
                if ((addressData == null) != (cacheData == null))
                    changed = true;
                else if (addressData != null && cacheData != null) {

                    // Detail fields are checked in the order addressId, addressName, building,
                    // flat, home, postIdxId, postIdxName, each with the same three-case null rule.
                    if (addressData.getAddressId() == null && cacheData.getAddressId() != null)
                        changed = true;
                    if (addressData.getAddressId() != null && cacheData.getAddressId() == null)
                        changed = true;
                    if (addressData.getAddressId() != null && cacheData.getAddressId() != null) {
                        if (!addressData.getAddressId().equals(cacheData.getAddressId()))
                            changed = true;
                    }

                    if (!changed) {
                        if (addressData.getAddressName() == null && cacheData.getAddressName() != null)
                            changed = true;
                        if (addressData.getAddressName() != null && cacheData.getAddressName() == null)
                            changed = true;
                        if (addressData.getAddressName() != null && cacheData.getAddressName() != null) {
                            if (!addressData.getAddressName().equals(cacheData.getAddressName()))
                                changed = true;
                        }
                    }

                    if (!changed) {
                        if (addressData.getBuilding() == null && cacheData.getBuilding() != null)
                            changed = true;
                        if (addressData.getBuilding() != null && cacheData.getBuilding() == null)
                            changed = true;
                        if (addressData.getBuilding() != null && cacheData.getBuilding() != null) {
                            if (!addressData.getBuilding().equals(cacheData.getBuilding()))
                                changed = true;
                        }
                    }

                    if (!changed) {
                        if (addressData.getFlat() == null && cacheData.getFlat() != null)
                            changed = true;
                        if (addressData.getFlat() != null && cacheData.getFlat() == null)
                            changed = true;
                        if (addressData.getFlat() != null && cacheData.getFlat() != null) {
                            if (!addressData.getFlat().equals(cacheData.getFlat())) changed = true;
                        }
                    }

                    if (!changed) {
                        if (addressData.getHome() == null && cacheData.getHome() != null)
                            changed = true;
                        if (addressData.getHome() != null && cacheData.getHome() == null)
                            changed = true;
                        if (addressData.getHome() != null && cacheData.getHome() != null) {
                            if (!addressData.getHome().equals(cacheData.getHome())) changed = true;
                        }
                    }

                    if (!changed) {
                        if (addressData.getPostIdxId() == null && cacheData.getPostIdxId() != null)
                            changed = true;
                        if (addressData.getPostIdxId() != null && cacheData.getPostIdxId() == null)
                            changed = true;
                        if (addressData.getPostIdxId() != null && cacheData.getPostIdxId() != null) {
                            if (!addressData.getPostIdxId().equals(cacheData.getPostIdxId()))
                                changed = true;
                        }
                    }

                    if (!changed) {
                        if (addressData.getPostIdxName() == null && cacheData.getPostIdxName() != null)
                            changed = true;
                        if (addressData.getPostIdxName() != null && cacheData.getPostIdxName() == null)
                            changed = true;
                        if (addressData.getPostIdxName() != null && cacheData.getPostIdxName() != null) {
                            if (!addressData.getPostIdxName().equals(cacheData.getPostIdxName()))
                                changed = true;
                        }
                    }
                }
            }

        }
        // Runs even when the opening null check skipped every comparison, logging the result
        // together with both contact models.
        DevLog.d("Contact info updated: ", changed, contactInfo, settings != null ? settings.getContactInfo() : null);
        return changed;
    }

    public void setApprovalsDetails(SettingsApprovalsDetailsModel approvalsDetails) {
        this.approvalsDetails = approvalsDetails;
    }

    public void setBillsPayments(BillsPaymentsModel billsPayments) {
        this.billsPayments = billsPayments;
    }

    public void setBillsEstimate(BillsEstimateModel billsEstimate) {
        this.billsEstimate = billsEstimate;
    }

    public void setBills(BillsModel bills) {
        this.bills = bills;
    }

    public void mergeContactsChat(ContactsChatModel contactsChat, boolean isReverse) {

        // The first chat received is stored as is, and later ones are merged into the stored
        // object with isReverse passed through. If the first argument is null the field stays
        // null, and the next call stores its argument again.
        if (this.contactsChat == null) {
            this.contactsChat = contactsChat;
        } else {
            this.contactsChat.merge(contactsChat, isReverse);
        }
    }

    /**
     * Replaces the working copy directly without touching settings, so this is the value
     * hasContactChanged compares next.
     */
    public void setContactInfo(SettingsContactModel contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setDevices(DeviceListModel devices) {
        this.devices = devices;
    }

    public void setHome(HomeModel home) {
        this.home = home;
    }

    public void setServiceList(List serviceList) {
        this.serviceList = serviceList;
    }
}
