/*
 * Describes one month's breakdown as fee rows and traffic rows plus an info date. It serves as
 * both the current and the previous part of BillsEstimateDetailsModel.
 */
package lv.lmt.manslmt.networking.bills.models;

import androidx.annotation.Keep;

import java.util.Arrays;

@Keep
public class BillsDetailsModel {
    private String month;
    private String info_date;
    private BillsFeesModel[] fees;
    private BillsTrafficsModel[] traffics;

    /**
     * The fees and traffics arrays are returned as stored, and nothing here sets them, so they may
     * be null and callers should check before iterating.
     */
    public BillsFeesModel[] getFees() {
        return fees;
    }

    public String getInfoDate() {
        if (info_date != null && info_date.length() > 0) {
            return info_date;
        }

        return null;
    }

    public String getMonth() {
        if (month != null && month.length() > 0) {
            return month;
        }

        return null;
    }

    public BillsTrafficsModel[] getTraffics() {
        return traffics;
    }

    @Override
    public String toString() {
        return "{" +
                "\"month\":\"" + month + "\", " +
                "\"info_date\":\"" + info_date + "\", " +
                "\"fees\":" + Arrays.toString(fees) + ", " +
                "\"traffics\":" + Arrays.toString(traffics) +
                "}";
    }
}
