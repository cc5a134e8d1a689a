/*
 * Lists twenty connect types as plain enum constants with no fields, so each one is told apart
 * only by its name and ordinal.
 */
package lv.lmt.manslmt.utils;

public enum ConnectType {
    CONNECT_TYPE_GPRS,
    CONNECT_TYPE_SMS,
    CONNECT_TYPE_IK,
    CONNECT_TYPE_ONE,
    CONNECT_TYPE_PERIOD,
    CONNECT_TYPE_DENY,
    CONNECT_TYPE_COST,
    CONNECT_TYPE_CNIB,
    CONNECT_TYPE_909,
    CONNECT_TYPE_900,
    CONNECT_TYPE_CWF,
    CONNECT_TYPE_CW,
    CONNECT_TYPE_TP1,
    CONNECT_TYPE_CLIP,
    CONNECT_TYPE_CLIR,
    CONNECT_TYPE_SMSUNAN,
    CONNECT_TYPE_REDIR,
    CONNECT_TYPE_OFFICE,
    CONNECT_TYPE_OFFICE_RENEW,
    CONNECT_TYPE_TV;

    /**
     * Returns a new array on each call, with all twenty constants in declaration order, so callers
     * may change it freely. The list is written out by hand and must be updated whenever a
     * constant is added.
     */
    public static ConnectType[] getAll() {
        return new ConnectType[] {
                CONNECT_TYPE_GPRS,
                CONNECT_TYPE_SMS,
                CONNECT_TYPE_IK,
                CONNECT_TYPE_ONE,
                CONNECT_TYPE_PERIOD,
                CONNECT_TYPE_DENY,
                CONNECT_TYPE_COST,
                CONNECT_TYPE_CNIB,
                CONNECT_TYPE_909,
                CONNECT_TYPE_900,
                CONNECT_TYPE_CWF,
                CONNECT_TYPE_CW,
                CONNECT_TYPE_TP1,
                CONNECT_TYPE_CLIP,
                CONNECT_TYPE_CLIR,
                CONNECT_TYPE_SMSUNAN,
                CONNECT_TYPE_REDIR,
                CONNECT_TYPE_OFFICE,
                CONNECT_TYPE_OFFICE_RENEW,
                CONNECT_TYPE_TV
                };
    }
}
