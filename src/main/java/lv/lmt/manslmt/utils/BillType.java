/*
 * Names three bill kinds, each with a fixed integer code from 0 to 2.
 */
package lv.lmt.manslmt.utils;

public enum BillType {
    RECEIPT(0), ESTIMATE(1), ARCHIVE(2);

    public final int code;

    public static BillType[] getAll() {
        return new BillType[] {RECEIPT, ESTIMATE, ARCHIVE};
    }

    BillType(int code) {
        this.code = code;
    }
}
