/*
 * Four login types; getAll returns them in declaration order as a freshly built array.
 */
package lv.lmt.manslmt.utils;

public enum LoginType {
    LOGIN_TYPE_LANGUAGE, LOGIN_TYPE_NUMBER, LOGIN_TYPE_ACCOUNT, LOGIN_TYPE_BANK;

    public static LoginType[] getAll() {
        return new LoginType[] {LOGIN_TYPE_LANGUAGE, LOGIN_TYPE_NUMBER,
                LOGIN_TYPE_ACCOUNT, LOGIN_TYPE_BANK};
    }
}
