package app.core;

import java.util.List;
import lv.lmt.manslmt.networking.login.models.TermModel;
import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Posted when the list of terms to accept is loaded, or fails.
 */
public class TermsEvent extends ResultEvent {
    public List<TermModel> terms;

    public TermsEvent(List<TermModel> terms) {
        this.terms = terms;
    }

    public TermsEvent(ResultStatus status, String message) {
        super(status, message);
    }

    public List<TermModel> getTerms() {
        return terms;
    }
}
