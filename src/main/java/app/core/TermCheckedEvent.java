package app.core;

import lv.lmt.manslmt.networking.login.models.TermModel;

/**
 * Posted when a term's checkbox changes; the term already holds the new state.
 */
public class TermCheckedEvent {
    public TermModel term;

    public TermCheckedEvent(TermModel term) {
        this.term = term;
    }

    public String getTermName() {
        return term.getName();
    }
}
