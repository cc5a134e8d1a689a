/*
 * Describes one offer with an id, image, description and link, an array of msisdn entries and a
 * nested confirm object. String getters turn empty text into null, but the array and object are
 * returned as stored.
 */
package lv.lmt.manslmt.networking.offers.models;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.Arrays;

@Keep
public class OfferModel {
    private String offer_id;
    private String offer_image;
    private String offer_description;
    private String offer_link;
    private OfferMsisdnModel[] msisdns;
    private OfferConfirmModel confirm;

    public OfferConfirmModel getConfirm() {
        return confirm;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to its elements are seen by this
     * object. The array may be null.
     */
    public OfferMsisdnModel[] getMsisdns() {
        return msisdns;
    }

    public String getOfferDescription() {
        return (offer_description != null && offer_description.length() > 0) ? offer_description : null;
    }

    public String getOfferId() {
        return (offer_id != null && offer_id.length() > 0) ? offer_id : null;
    }

    public String getOfferImage() {
        return (offer_image != null && offer_image.length() > 0) ? offer_image : null;
    }

    public String getOfferLink() {
        return (offer_link != null && offer_link.length() > 0) ? offer_link : null;
    }

    @NonNull
    @Override
    public String toString() {
        // Arrays.toString prints a null array as bare null and formats each element with
        // OfferMsisdnModel.toString. confirm is added unquoted through its own toString.
        return "{" +
                "\"offer_id\":\"" + offer_id + "\", " +
                "\"offer_image\":\"" + offer_image + "\", " +
                "\"offer_description\":\"" + offer_description + "\", " +
                "\"offer_link\":\"" + offer_link + "\", " +
                "\"msisdns\":" + Arrays.toString(msisdns) + ", " +
                "\"confirm\":" + confirm +
                "}";
    }
}
