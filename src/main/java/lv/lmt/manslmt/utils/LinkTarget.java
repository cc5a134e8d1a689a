/*
 * Maps navigation targets to string values and back: each constant stores a value, getValue
 * returns it, and fromValue matches an incoming string case-insensitively, falling back to
 * TARGET_HOME for anything unrecognised.
 */
package lv.lmt.manslmt.utils;

public enum LinkTarget {
    TARGET_HOME("home"),
    TARGET_MESSAGES("messages"),
    TARGET_WEBVIEW("webview"),
    TARGET_HISTORY("history"),
    TARGET_INVOICE("invoice"),
    TARGET_SERVICES("services"),
    TARGET_TERMS("terms"),
    TARGET_OFFERS("offers"),
    TARGET_SETTINGS("settings"),
    TARGET_CONTACT_INFO("contactinfo"),
    TARGET_BROWSER("browser"),
    TARGET_SERVICETARIFF("servicetariff"),
    TARGET_INTERNET_BREAKDOWN("serviceInternetBreakdown");

    public final String value;

    LinkTarget(String value) {
        this.value = value;
    }

    /**
     * Builds a new array on each call, in declaration order. The list is kept by hand, so new
     * constants must be added here too.
     */
    public static LinkTarget[] getAll() {
        return new LinkTarget[] {
            TARGET_HOME,
            TARGET_MESSAGES,
            TARGET_WEBVIEW,
            TARGET_HISTORY,
            TARGET_INVOICE,
            TARGET_SERVICES,
            TARGET_TERMS,
            TARGET_OFFERS,
            TARGET_SETTINGS,
            TARGET_CONTACT_INFO,
            TARGET_BROWSER,
            TARGET_SERVICETARIFF,
            TARGET_INTERNET_BREAKDOWN};
    }

    /**
     * Every constant has a non-empty value, so this returns value for all of them; null would come
     * only from an empty value.
     */
    public String getValue() {
        if (value == null || value.isEmpty()) {
            return null;
        }
        return value;
    }

    /**
     * Lowercases the input first, so 'serviceInternetBreakdown' in any letter case gives
     * TARGET_INTERNET_BREAKDOWN. 'home' and unknown strings reach TARGET_HOME, and null throws
     * NullPointerException.
     */
    public static LinkTarget fromValue(String value) {
        switch (value.toLowerCase()) {
            case "webview":
                return LinkTarget.TARGET_WEBVIEW;
            case "messages":
                return LinkTarget.TARGET_MESSAGES;
            case "history":
                return LinkTarget.TARGET_HISTORY;
            case "invoice":
                return LinkTarget.TARGET_INVOICE;
            case "services":
                return LinkTarget.TARGET_SERVICES;
            case "terms":
                return LinkTarget.TARGET_TERMS;
            case "offers":
                return LinkTarget.TARGET_OFFERS;
            case "settings":
                return LinkTarget.TARGET_SETTINGS;
            case "contactinfo":
                return LinkTarget.TARGET_CONTACT_INFO;
            case "browser":
                return LinkTarget.TARGET_BROWSER;
            case "servicetariff":
                return LinkTarget.TARGET_SERVICETARIFF;
            case "serviceinternetbreakdown":
                return LinkTarget.TARGET_INTERNET_BREAKDOWN;
            default:
                return LinkTarget.TARGET_HOME;
        }
    }
}
