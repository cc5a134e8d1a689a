/*
 * Holds one TV service entry parsed from string-valued fields, with getters that turn empty
 * strings into null and methods that read the string flags as booleans. The flags follow different
 * rules: isOn and isViewOnly need exactly "1", while isInProcess accepts any non-null value other
 * than "0". setInProcess lets callers change the in-process flag locally. toString prints every
 * field as a JSON-like string with the nested confirm model inlined through its own toString.
 */
package lv.lmt.manslmt.networking.services.models.tv;

import androidx.annotation.Keep;

import lv.lmt.manslmt.networking.services.models.ServiceConfirmModel;

@Keep
public class ServiceTvModel {

    /**
     * Nested confirmation model, returned as held by getConfirm and possibly null.
     */
    private ServiceConfirmModel confirm;
    private String fee_label;
    private String in_process;
    private String is_on;
    private String sve_desc;
    private String sve_id;
    private String sve_logo;
    private String sve_name;
    private String sve_price;
    private String view_only;


    public ServiceConfirmModel getConfirm() {
        return confirm;
    }

    public String getFeeLabel() {
        // Null and empty both come back as null, so callers need only one check; every other text
        // getter in this class uses the same rule.
        if (fee_label != null && fee_label.length() > 0) return fee_label;
        return null;
    }

    public String getSveDesc() {
        if (sve_desc != null && sve_desc.length() > 0) return sve_desc;
        return null;
    }

    public String getSveId() {
        if (sve_id != null && sve_id.length() > 0) return sve_id;
        return null;
    }

    public String getSveLogo() {
        if (sve_logo != null && sve_logo.length() > 0) return sve_logo;
        return null;
    }

    public String getSveName() {
        if (sve_name != null && sve_name.length() > 0) return sve_name;
        return null;
    }

    public String getSvePrice() {
        if (sve_price != null && sve_price.length() > 0) return sve_price;
        return null;
    }

    public boolean isInProcess() {
        // A null value gives false, but an empty string or any value such as "1" or "2" gives
        // true; only exactly "0" gives false.
        return in_process != null && !in_process.equals("0");
    }

    public boolean isOn() {
        // True only for exactly "1"; null, "", "0" or any other value gives false.
        return is_on != null && is_on.equals("1");
    }

    public boolean isViewOnly() {
        return view_only != null && view_only.equals("1");
    }


    public void setInProcess(String in_process) {
        this.in_process = in_process;
    }


    @Override
    public String toString() {
        // Null strings print as "null" inside the quotes, for example "sve_id":"null", while
        // confirm is inlined without quotes.
        return "{" +
            "\"sve_id\":\"" + sve_id + "\", " +
            "\"sve_name\":\"" + sve_name + "\", " +
            "\"sve_desc\":\"" + sve_desc + "\", " +
            "\"sve_logo\":\"" + sve_logo + "\", " +
            "\"sve_price\":\"" + sve_price + "\", " +
            "\"is_on\":\"" + is_on + "\", " +
            "\"in_process\":\"" + in_process + "\", " +
            "\"view_only\":\"" + view_only + "\", " +
            "\"confirm\":" + confirm + ", " +
            "\"fee_label\":\"" + fee_label + "\"" +
        "}";
    }

}
