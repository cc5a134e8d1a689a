package lv.lmt.manslmt.networking.offers.models;

import androidx.annotation.Keep;

/**
 * Texts of the confirmation asked before an offer is accepted.
 */
@Keep
public class OfferConfirmModel {
    private String title;
    private String[] list;
    private String message_after_confirm;

    public String getTitle() {
        return title;
    }

    public String[] getList() {
        return list;
    }

    public String getMessageAfterConfirm() {
        return message_after_confirm;
    }
}
