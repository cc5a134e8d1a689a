/*
 * Three result outcomes; getAll returns them in declaration order, freshly built.
 */
package lv.lmt.manslmt.utils;

public enum ResultStatus {
    STATUS_SUCCESS, STATUS_FAIL, STATUS_EMPTY;

    public static ResultStatus[] getAll() {
        return new ResultStatus[] {STATUS_SUCCESS, STATUS_FAIL, STATUS_EMPTY};
    }
}
