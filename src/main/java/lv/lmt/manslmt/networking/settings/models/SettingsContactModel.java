/*
 * Holds the user's contact details: phone numbers, an email, a one-line address, a structured
 * address and a confirm flag. The copy constructor duplicates another instance, including a new
 * SettingsAddressModel copy, so edits made through the setters do not reach the source's address
 * object. Getters return null for empty text, isConfirm needs exactly "1", and toString inlines
 * the structured address.
 */
package lv.lmt.manslmt.networking.settings.models;

import androidx.annotation.Keep;

@Keep
public class SettingsContactModel {

    private String confirm;


    private String phone;
    private String email;
    private String actual_address;
    private String description;
    private String phone_additional;
    private SettingsAddressModel actual_address_codi;



    /**
     * A null source leaves every field null. Fields are read through the getters, so empty strings
     * in the source become null here.
     */
    public SettingsContactModel(SettingsContactModel model) {
        if (model != null) {
            this.confirm = model.getConfirm();
            this.phone = model.getPhone();
            this.phone_additional = model.getPhoneAdditional();
            this.email = model.getEmail();
            this.actual_address = model.getAddress();
            this.description = model.getDescription();

            // A new address object is always created, even when the source has none. In that case
            // every part of the copy is null, which SettingsAddressModel.toMap treats as empty.
            this.actual_address_codi = new SettingsAddressModel(model.getAddressDetails());
        }
    }


    // PUBLIC GETTERS ===========================================================================

    public String getAddress() {
        if (actual_address != null && actual_address.length() > 0) return actual_address;
        return null;
    }

    public SettingsAddressModel getAddressDetails() {
        // Returned as held, so changes to it show in this model.
        return actual_address_codi;
    }

    public String getConfirm() {
        if (confirm != null && confirm.length() > 0) return confirm;
        return null;
    }

    public String getDescription() {
        if (description != null && description.length() > 0) return description;
        return null;
    }

    public String getEmail() {
        if (email != null && email.length() > 0) return email;
        return null;
    }

    public String getPhone() {
        if (phone != null && phone.length() > 0) return phone;
        return null;
    }

    public String getPhoneAdditional() {
        if (phone_additional != null && phone_additional.length() > 0) return phone_additional;
        return null;
    }


    
    public boolean isConfirm() {
        // Reads the field directly; only exactly "1" is true.
        return (confirm != null && confirm.equals("1"));
    }

    public void setAddress(String actual_address) {
        this.actual_address = actual_address;
    }

    public void setAddressDetails(SettingsAddressModel actual_address_codi) {
        this.actual_address_codi = actual_address_codi;
    }

    public void setEmail(String email) {
        this.email =  email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneAdditional(String phone_additional) {
        this.phone_additional =  phone_additional;
    }


    @Override
    public String toString() {
        return "{" +
                "\"confirm\":\"" + confirm + "\", " +
                "\"phone\":\"" + phone + "\", " +
                "\"phone_additional\":\"" + phone_additional + "\", " +
                "\"email\":\"" + email + "\", " +
                "\"actual_address\":\"" + actual_address + "\", " +
                "\"actual_address_codi\":" + actual_address_codi + ", " +
                "\"description\":\"" + description + "\"" +
        "}";
    }

}
