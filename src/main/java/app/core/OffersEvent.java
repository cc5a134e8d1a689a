/*
 * Carries the loaded offer list, or the failure status and message with offers left null.
 */
package app.core;

import java.util.List;
import lv.lmt.manslmt.networking.offers.models.OfferModel;
import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Posted when the offers are loaded, or fail.
 */
public class OffersEvent extends ResultEvent {
    public List<OfferModel> offers;

    public OffersEvent(List<OfferModel> offers) {
        // The list is stored by reference, so later changes made by its owner show here.
        this.offers = offers;
    }

    public OffersEvent(ResultStatus status, String message) {
        super(status, message);
    }

    public List<OfferModel> getOffers() {
        return offers;
    }
}
