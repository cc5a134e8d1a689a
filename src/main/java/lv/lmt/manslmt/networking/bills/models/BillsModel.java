/*
 * Holds a bill summary, its payment flags and the archive of earlier bills as BillsArchiveModel
 * entries. String getters return null for missing or empty text, and the three flag getters are
 * true only for "1". setInformAboutPaymentFalse is the one mutator, and it only turns off the
 * inform flag.
 */
package lv.lmt.manslmt.networking.bills.models;

import androidx.annotation.Keep;

import java.util.Arrays;

@Keep
public class BillsModel {
    private String month;
    private String title;
    private String sum;
    private String sum_type;
    private String term;
    private String bill_number;
    private String bill_date;
    private String show_pay_btn;
    private String bill_link;
    private String pay_term_out;
    private String can_inform_about_payment;
    private BillsArchiveModel[] bills;

    public String getBillDate() {
        if (bill_date != null && bill_date.length() > 0) {
            return bill_date;
        }

        return null;
    }

    public String getBillLink() {
        if (bill_link != null && bill_link.length() > 0) {
            return bill_link;
        }

        return null;
    }

    public String getBillNumber() {
        if (bill_number != null && bill_number.length() > 0) {
            return bill_number;
        }

        return null;
    }

    /**
     * Returns the archive array as stored, which may be null. Its entries apply the same
     * empty-to-null rule through their own getters.
     */
    public BillsArchiveModel[] getBills() {
        return bills;
    }

    public String getMonth() {
        if (month != null && month.length() > 0) {
            return month;
        }

        return null;
    }

    public String getSum() {
        if (sum != null && sum.length() > 0) {
            return sum;
        }

        return null;
    }

    public String getSumType() {
        if (sum_type != null && sum_type.length() > 0) {
            return sum_type;
        }

        return null;
    }

    public String getTerm() {
        if (term != null && term.length() > 0) {
            return term;
        }

        return null;
    }

    public String getTitle() {
        if (title != null && title.length() > 0) {
            return title;
        }

        return null;
    }

    public boolean isCanInformAboutPayment() {
        return can_inform_about_payment != null && can_inform_about_payment.equals("1");
    }

    public boolean isPayTermOut() {
        return pay_term_out != null && pay_term_out.equals("1");
    }

    public boolean isShowPayButton() {
        return show_pay_btn != null && show_pay_btn.equals("1");
    }

    /**
     * Writes "0" rather than null, so toString shows "can_inform_about_payment":"0" and
     * isCanInformAboutPayment gives false from then on. Nothing here sets it back to "1".
     */
    public void setInformAboutPaymentFalse() {
        can_inform_about_payment = "0";
    }

    @Override
    public String toString() {
        return "{" +
                "\"month\":\"" + month + "\", " +
                "\"title\":\"" + title + "\", " +
                "\"sum\":\"" + sum + "\", " +
                "\"sum_type\":\"" + sum_type + "\", " +
                "\"term\":\"" + term + "\", " +
                "\"bill_number\":\"" + bill_number + "\", " +
                "\"bill_date\":\"" + bill_date + "\", " +
                "\"show_pay_btn\":\"" + show_pay_btn + "\", " +
                "\"bill_link\":\"" + bill_link + "\", " +
                "\"pay_term_out\":\"" + pay_term_out + "\", " +
                "\"can_inform_about_payment\":\"" + can_inform_about_payment + "\", " +
                "\"bills\":" + Arrays.toString(bills) +
                "}";
    }
}
