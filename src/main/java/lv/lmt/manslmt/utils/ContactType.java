/*
 * Three contact kinds; getAll returns them in declaration order as a new array.
 */
package lv.lmt.manslmt.utils;

public enum ContactType {
    CONTACT_NUMBER, CONTACT_EXTRA_NUMBER, CONTACT_EMAIL;

    public static ContactType[] getAll() {
        return new ContactType[] {
            CONTACT_NUMBER, CONTACT_EXTRA_NUMBER, CONTACT_EMAIL
        };
    }
}
