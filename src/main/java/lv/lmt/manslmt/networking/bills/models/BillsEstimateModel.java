/*
 * Summarises an estimate as current and previous totals, two string flags and an explanation. The
 * flag getters return true only for the exact text "1".
 */
package lv.lmt.manslmt.networking.bills.models;

import androidx.annotation.Keep;

@Keep
public class BillsEstimateModel {
    private BillsCurrentModel current;
    private BillsPreviousModel prev;
    private String prev_available;
    private String show_advance_btn;
    private String explanation;

    public BillsCurrentModel getCurrent() {
        return current;
    }

    public String getExplanation() {
        if (explanation != null && explanation.length() > 0) {
            return explanation;
        }

        return null;
    }

    public BillsPreviousModel getPrevious() {
        return prev;
    }

    /**
     * Reads its own flag and never looks at prev, so it can be true while getPrevious returns
     * null, or false while prev is present.
     */
    public boolean isPrevAvailable() {
        return prev_available != null && prev_available.equals("1");
    }

    public boolean isShowAdvanceButton() {
        return show_advance_btn != null && show_advance_btn.equals("1");
    }

    @Override
    public String toString() {
        return "{" +
                "\"current\":" + current + ", " +
                "\"prev\":" + prev + ", " +
                "\"prev_available\":\"" + prev_available + "\", " +
                "\"show_advance_btn\":\"" + show_advance_btn + "\", " +
                "\"explanation\":\"" + explanation + "\"" +
                "}";
    }
}
