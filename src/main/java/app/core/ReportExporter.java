package app.core;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.networking.offers.models.OfferConfirmModel;
import lv.lmt.manslmt.networking.offers.models.OfferMsisdnModel;
import lv.lmt.manslmt.utils.StringUtils;

/**
 * Asks the user to accept an offer for one number, showing the lines of its OfferConfirmModel.
 */
public class ReportExporter extends BillsPresenter {

    @Inject
    StringUtils stringUtils;

    public ReportExporter() {
        App.getAppComponent().visitReportExporter(this);
    }

    /**
     * onHidden runs once the dialog has closed; isConfirmed then tells the answer. Without
     * confirmation texts the number is asked about.
     */
    public void showConfirmation(Activity activity, ViewGroup root, OfferMsisdnModel entry, OfferConfirmModel confirm, Runnable onHidden) {
        String[] lines = confirm != null ? confirm.getList() : null;
        if (show(activity, root, null, confirm != null ? confirm.getTitle() : null, true)) {
            this.onHidden = onHidden;
            stringUtils.setHtmlWithLinks(dialogView.findViewById(R.id.message_dialog_text),
                    lines != null ? TextUtils.join("<br>", lines) : entry.getMsisdn());
        }
    }
}
