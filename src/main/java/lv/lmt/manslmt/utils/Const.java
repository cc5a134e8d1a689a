/*
 * Collects app-wide constants as public static final fields: keys for intent extras, saved
 * preferences, saved state and push payloads, string values such as statuses and notification
 * kinds, animation and request timings, size limits, a decimal input pattern and map defaults.
 * There are no methods and no mutable state. Every field except MAP_DEFAULT_LOCATION is a literal,
 * or a sum or product of literals. What gets stored or compared is each value, not the field name,
 * so editing a value changes the key itself.
 */
package lv.lmt.manslmt.utils;

import com.google.android.gms.maps.model.LatLng;

public class Const {

    public static final String EXTRA_FORCE_LOGOUT = "EXTRA_FORCE_LOGOUT";

    public static final String SUBSCRIBER_TYPE = "subscriber_type";
    public static final String SUBSCRIBER_TYPE_TV = "tv";
    public static final String SUBSCRIBER_TYPE_ROAM = "roam";
    public static final String SUBSCRIBER_TYPE_SERVICES = "services";

    public static final String ACCESS_LEVEL_FULL = "ext-info";

    /**
     * This is the same count as the three BillType constants, but nothing in code ties the two
     * together, so changing one leaves the other as it is.
     */
    public static final int TAB_COUNT_BILLS = 3;
    public static final int TAB_COUNT_CONTACTS = 2;

    /**
     * These strings follow ConnectType's naming but are not among its constants, so
     * ConnectType.valueOf on either one throws IllegalArgumentException.
     */
    public static final String CONNECT_TYPE_IK_PLUS = "CONNECT_TYPE_IK_PLUS";
    public static final String CONNECT_TYPE_IK_PLUS_OPEN = "CONNECT_TYPE_IK_PLUS_OPEN";

    public static final String LOCALE_LV = "lv";
    public static final String LOCALE_RU = "ru";

    /**
     * LINE_HEIGHT is twice LINE_RADIUS, and the gradient pair doubles both to 12 and 24, keeping
     * the same 1:2 ratio. All of them are separate literals, so edit them together to keep that
     * ratio.
     */
    public static final int LINE_RADIUS = 6;
    public static final int LINE_HEIGHT = 12;
    public static final int ARC_WIDTH = 11;
    public static final int GRADIENT_LINE_RADIUS = 12;
    public static final int GRADIENT_LINE_HEIGHT = 24;

    public static final int ANIMATION_DURATION_POP = 800;
    public static final int ANIMATION_DURATION_POP_SHORT = 400;
    public static final int ANIMATION_DURATION_FADE = 200;
    public static final int ANIMATION_DURATION_BUTTON = 200;
    public static final int ANIMATION_DURATION_DEFAULT = 200;
    /**
     * Derived as fade plus 100, so it is 300 with the current values; changing
     * ANIMATION_DURATION_FADE moves this delay with it.
     */
    public static final int ANIMATION_ACTIVITY_DELAY = ANIMATION_DURATION_FADE + 100;

    public static final String USER_AGENT = "Example-App Android";
    public static final String USER_AGENT_CITADELE = "Example-App AND";

    public static final String DEFAULT_SHARED_PREFS = "lmt-shared-prefs";

    /**
     * Every PREFERENCE_ key holds its own field name as its value, except PREFERENCE_PIN, whose
     * value adds a trailing underscore. No two of these values are equal.
     */
    public static final String PREFERENCE_FOREGROUND = "PREFERENCE_FOREGROUND";

    public static final String PREFERENCE_USER_ID_HASH = "PREFERENCE_USER_ID_HASH";
    public static final String PREFERENCE_PERSON_CODE = "PREFERENCE_PERSON_CODE";
    public static final String PREFERENCE_APPROVAL_CODE = "PREFERENCE_APPROVAL_CODE";
    public static final String PREFERENCE_AUTHENTICATION_DATE = "PREFERENCE_AUTHENTICATION_DATE";
    public static final String PREFERENCE_TOKEN = "PREFERENCE_TOKEN";
    public static final String PREFERENCE_REFRESH_TOKEN = "PREFERENCE_REFRESH_TOKEN";
    public static final String PREFERENCE_BEARER = "PREFERENCE_BEARER";
    public static final String PREFERENCE_USER = "PREFERENCE_USER";
    public static final String PREFERENCE_UPDATE_MESSAGE = "PREFERENCE_UPDATE_MESSAGE";
    public static final String PREFERENCE_MARKET_URL = "PREFERENCE_MARKET_URL";
    public static final String PREFERENCE_TERMS_URL = "PREFERENCE_TERMS_URL";
    public static final String PREFERENCE_FORCE_VERSION = "PREFERENCE_FORCE_VERSION";
    public static final String PREFERENCE_SIMPLE_VERSION = "PREFERENCE_SIMPLE_VERSION";
    public static final String PREFERENCE_PIN = "PREFERENCE_PIN_";
    public static final String PREFERENCE_SKIP_PIN = "PREFERENCE_SKIP_PIN";
    public static final String PREFERENCE_SKIP_ONE_PIN = "PREFERENCE_SKIP_ONE_PIN";
    public static final String PREFERENCE_UNLOCK_DATE = "PREFERENCE_UNLOCK_DATE";
    public static final String PREFERENCE_NOTIFICATION_LATER_DATE = "PREFERENCE_NOTIFICATION_LATER_DATE";
    public static final String PREFERENCE_SKIP_SUBS = "PREFERENCE_SKIP_SUBS";
    public static final String PREFERENCE_SELECTED_NUMBER = "PREFERENCE_SELECTED_NUMBER";
    public static final String PREFERENCE_SELECTED_NAME = "PREFERENCE_SELECTED_NAME";
    public static final String PREFERENCE_SELECTED_ROAM_NUMBER = "PREFERENCE_SELECTED_ROAM_NUMBER";
    public static final String PREFERENCE_SELECTED_TV_NUMBER = "PREFERENCE_SELECTED_TV_NUMBER";
    public static final String PREFERENCE_SELECTED_TYPE = "PREFERENCE_SELECTED_TYPE";
    public static final String PREFERENCE_DEEP_LINK_TARGET = "PREFERENCE_DEEP_LINK_TARGET";
    public static final String PREFERENCE_DEEP_LINK_MSISDN = "PREFERENCE_DEEP_LINK_MSISDN";
    public static final String PREFERENCE_RETURN_HOME = "PREFERENCE_RETURN_HOME";
    public static final String PREFERENCE_RETURN_APPROVALS = "PREFERENCE_RETURN_APPROVALS";
    public static final String PREFERENCE_UNLOCKED = "PREFERENCE_UNLOCKED";
    public static final String PREFERENCE_FORGET_AD = "PREFERENCE_FORGET_AD";
    public static final String PREFERENCE_USE_FINGERPRINT = "PREFERENCE_USE_FINGERPRINT";
    public static final String PREFERENCE_LANGUAGE = "PREFERENCE_LANGUAGE";
    public static final String PREFERENCE_BANK_TOKEN = "PREFERENCE_BANK_TOKEN";
    public static final String PREFERENCE_ALLOW_NOTIFICATIONS = "PREFERENCE_ALLOW_NOTIFICATIONS";
    public static final String PREFERENCE_PUSH_ACCOUNT = "PREFERENCE_PUSH_ACCOUNT";
    public static final String PREFERENCE_PUSH_OFFERS = "PREFERENCE_PUSH_OFFERS";
    public static final String PREFERENCE_BILL_TAB = "PREFERENCE_BILL_TAB";
    public static final String PREFERENCE_UNREAD_COUNT = "PREFERENCE_UNREAD_COUNT";

    public static final String NOTIFICATION_TYPE_ACCOUNT = "account";
    public static final String NOTIFICATION_TYPE_OFFERS = "offers";

    /**
     * Integer flags 1 and 0. STATUS_TRUE and STATUS_FALSE below carry the same digits as strings,
     * and an int never equals a String, so pick the pair that matches the value's type.
     */
    public static final int TRUE = 1;
    public static final int FALSE = 0;

    public static final int SHOW = 1;

    public static final String STATUS_TRUE = "1";
    public static final String STATUS_FALSE = "0";
    public static final String CONTACTS_TYPE = "contacts_type";
    public static final String CONTACTS_KC = "contacts_kc";
    public static final String BILL_TYPE_DEPT = "dept";
    public static final String BILL_PART_BANK = "{bank}";
    public static final String BILL_PART_SUM = "{sum}";

    public static final String APPROVALS_TYPE_SIMPLE = "simple";
    public static final String APPROVALS_STATUS_AGREE = "agree";
    public static final String APPROVALS_STATUS_DISAGREE = "disagree";
    public static final String APPROVALS_STATUS_EMPTY = "empty";
    public static final String APPROVALS_STATUS_VARIOUS = "various";
    public static final String APPROVALS_TAG_EMAIL = "EMAIL";

    public static final String SERVICE_DCN = "dcn";
    public static final String SERVICE_CNN = "cnn";
    public static final String SERVICE_TYPE_ONE = "one";
    public static final String SERVICE_TYPE_PERIOD = "period";

    /**
     * As with the preference keys, each SETTINGS_, DIALOG_ and FINGERPRINT_ constant holds its own
     * field name as its value.
     */
    public static final String SETTINGS_TYPE_PIN = "SETTINGS_TYPE_PIN";
    public static final String SETTINGS_TYPE_ACCOUNT = "SETTINGS_TYPE_ACCOUNT";
    public static final String SETTINGS_TYPE_TOUCH_ID = "SETTINGS_TYPE_TOUCH_ID";
    public static final String SETTINGS_TYPE_OFFERS = "SETTINGS_TYPE_OFFERS";

    public static final String DIALOG_TYPE_CHANGE_PIN = "DIALOG_TYPE_CHANGE_PIN";
    public static final String DIALOG_TYPE_CONNECT = "DIALOG_TYPE_CONNECT";
    public static final String DIALOG_TYPE_CHANGE = "DIALOG_TYPE_CHANGE";
    public static final String DIALOG_TYPE_DISCONNECT = "DIALOG_TYPE_DISCONNECT";

    public static final String FINGERPRINT_REGISTER = "FINGERPRINT_REGISTER";
    public static final String FINGERPRINT_UNLOCK = "FINGERPRINT_UNLOCK";
    public static final String FINGERPRINT_UNLOCK_APP = "FINGERPRINT_UNLOCK_APP";
    public static final String FINGERPRINT_KEY_STORE = "FINGERPRINT_KEY_STORE";

    public static final String NOTIFICATION_TARGET = "NOTIFICATION_TARGET";
    public static final String NOTIFICATION_URL_TARGET = "NOTIFICATION_URL_TARGET";

    /**
     * Most extra keys repeat their field name, but EXTRA_FROM_GCM holds a dotted lowercase key and
     * EXTRA_SHOW_PIN holds the text EXTRA_SKIP_PIN, so trace those two by value rather than by
     * name.
     */
    public static final String EXTRA_BANK_READY = "EXTRA_BANK_READY";
    public static final String EXTRA_RELOAD_APPROVALS = "EXTRA_RELOAD_APPROVALS";
    public static final String EXTRA_RELOAD_DATA = "EXTRA_RELOAD_DATA";
    public static final String EXTRA_FROM_PUSH = "EXTRA_FROM_PUSH";
    public static final String EXTRA_FROM_GCM = "google.message_id";
    public static final String EXTRA_SHOW_PIN = "EXTRA_SKIP_PIN";
    public static final String EXTRA_UNLOCKED = "EXTRA_UNLOCKED";
    public static final String EXTRA_NUMBER = "EXTRA_NUMBER";
    public static final String EXTRA_CLEAR_PIN = "EXTRA_CLEAR_PIN";
    public static final String EXTRA_PAYMENT_NR = "EXTRA_PAYMENT_NR";
    public static final String EXTRA_NEW_PLAN = "EXTRA_NEW_PLAN";
    public static final String EXTRA_PAYMENT_SUM = "EXTRA_PAYMENT_SUM";
    public static final String EXTRA_PAYMENT_TITLE = "EXTRA_PAYMENT_TITLE";
    public static final String EXTRA_DEVICE_INDEX = "EXTRA_DEVICE_INDEX";
    public static final String EXTRA_PLAN_INDEX = "EXTRA_PLAN_INDEX";
    public static final String EXTRA_DIALOG_TYPE = "EXTRA_DIALOG_TYPE";
    public static final String EXTRA_SHOW_DIALOG = "EXTRA_SHOW_DIALOG";
    public static final String EXTRA_RETURN_TO_BILLS = "EXTRA_RETURN_TO_BILLS";
    public static final String EXTRA_NEXT_ACTIVITY = "EXTRA_NEXT_ACTIVITY";
    public static final String EXTRA_PREVIOUS_ACTIVITY = "EXTRA_PREVIOUS_ACTIVITY";
    public static final String EXTRA_OFFER_ID = "EXTRA_OFFER_ID";
    public static final String EXTRA_URL = "EXTRA_URL";

    public static final String STATE_SHOW_PIN = "STATE_SHOW_PIN";

    public static final int MAX_EDIT_TEXT_LENGTH = 255;
    public static final int MAX_AD_ID_SIZE = 100;
    /**
     * 20 * 1024 * 1024 = 20,971,520 bytes, which is well inside the int range.
     */
    public static final int CACHE_SIZE_BYTES = 20 * 1024 * 1024;

    /**
     * 10 * 60 * 1000 = 600,000, which is ten minutes if counted in milliseconds. The product is
     * computed as an int and then widened to long, which is exact at this size.
     */
    public static final long AUTHENTICATION_DELAY = 10 * 60 * 1000;
    /**
     * 60 * 60 * 1000 = 3,600,000, one hour in the same unit, and also small enough for exact int
     * arithmetic.
     */
    public static final long UNLOCK_DELAY = 60 * 60 * 1000;
    public static final int REQUEST_RETRY_CODE = 299;
    public static final int REQUEST_RETRY_DELAY = 1000;
    public static final int REQUEST_QUERY_DELAY = 500;
    public static final int REQUEST_CHAIN_DELAY = 1000;
    public static final int REQUEST_TIMEOUT = 50;
    /**
     * 3 * 1000 = 3,000, three times REQUEST_RETRY_DELAY.
     */
    public static final int REQUEST_APPROVALS_RETRY_DELAY = 3 * 1000;

    public static final int ERROR_BAR_MESSAGE_DURATION = 5 * 1000;

    public static final String NOTIFICATION_SIMPLE = "simple";
    public static final String NOTIFICATION_CHANNEL_ID = "lmt_notification_channel";
    public static final String NOTIFICATION_ALERT = "alert";
    public static final String NOTIFICATION_BILL = "bill";
    public static final String NOTIFICATION_INFO = "info";
    /**
     * This is the same text as LinkTarget.TARGET_WEBVIEW's value, so LinkTarget.fromValue on it
     * returns TARGET_WEBVIEW.
     */
    public static final String NOTIFICATION_WEBVIEW = "webview";
    /**
     * The l suffix makes the first factor long, so the whole product, 5,184,000,000 (sixty days in
     * milliseconds), is computed in long. In int arithmetic it would pass 2,147,483,647 and wrap
     * to a wrong value.
     */
    public static final long NOTIFICATION_DELAY = 60l * 24 * 60 * 60 * 1000;

    /**
     * All of these values are lowercase except PUSH_TOKEN, which instead repeats its own field
     * name like the preference keys.
     */
    public static final String PUSH_TYPE = "type";
    public static final String PUSH_MESSAGE = "message";
    public static final String PUSH_TITLE = "title";
    public static final String PUSH_URL = "webview_url";
    public static final String PUSH_USER_ID_HASH = "user_id_hash";
    public static final String PUSH_ID = "id";
    public static final String PUSH_TARGET = "target";
    public static final String PUSH_MSISDN = "msisdn";
    public static final String PUSH_TOKEN = "PUSH_TOKEN";

    /**
     * 256 / 8 = 32, a 256-bit size counted in bytes; the division is exact.
     */
    public static final int SECURE_KEY_LENGTH = 256 / 8;
    /**
     * A standard Java password-based encryption algorithm name combining MD5 and DES. If it is
     * passed to Cipher.getInstance, an installed provider must support it or
     * NoSuchAlgorithmException is thrown.
     */
    public static final String SECURE_TRANSFORMATION = "PBEWithMD5AndDES";

    public static final String CITADELE_APP = "citadele";
    public static final String SWEDBANK_APP = "swedbank";

    public static final String MARKET_PREFIX = "https://play.google.com/store/apps/";
    public static final String MARKET_WEB_PREFIX = "market://";

    public static final int REQUEST_PERMISSIONS = 27041989;

    public static final String FILE_DIRECTORY = "MansLMT";

    public static final String AD_POPUP_CLOSE_CLOSE = "close";
    public static final String AD_POPUP_CLOSE_HIDE = "hide";
    public static final String AD_POPUP_CLOSE_LATER = "later";

    public static final String MIME_TYPE_JSON = "application/json";
    public static final String MIME_TYPE_PDF = "application/pdf";

    public static final String INTENT_EXTRA_NUMBER = "tel:+37100000001";
    public static final String INTENT_EXTRA_NUMBER_ABROAD = "tel:+37100000002";

    public static final String INTENT_TYPE_PDF = "INTENT_TYPE_PDF";
    public static final String INTENT_TYPE_MARKET = "INTENT_TYPE_MARKET";
    public static final String INTENT_TYPE_CALL = "INTENT_TYPE_CALL";
    public static final String INTENT_TYPE_MAP = "INTENT_TYPE_MAP";

    public static final String BILL_PDF_PATH = "bills/pdf";

    public static final String DEEP_LINK_PARAM_MSISDN = "msisdn";
    /**
     * Keeps a leading slash, unlike the bare word in SUBSCRIBER_TYPE_TV.
     */
    public static final String DEEP_LINK_TARGET_TV = "/tv";

    public static final String SERVICES_REQUEST_SERVICE = "SERVICES_REQUEST_SERVICE";

    /**
     * Anchored pattern for a non-negative amount with at most two decimals. It accepts one to ten
     * digits with no leading zero, one to nine digits followed by a lone dot, up to seven digits
     * with one or two decimals, up to eight digits with one decimal, and 0, 0. or 0 with one or
     * two decimals. Every accepted string has at most ten characters. For example, 1234567.89 and
     * 5. match, while 012, 12.345, 12345678.90 and the empty string do not.
     */
    public static final String INPUT_FILTER_DECIMAL = "^([1-9]{1}\\d{0,9}|[1-9]{1}\\d{0,8}" +
            "\\.{1}|[1-9]{1}\\d{0,6}\\.{1}\\d{1,2}|[1-9]{1}\\d{0,7}\\.{1}\\d{1}|" +
            "0\\.{1}|0\\.{1}\\d{1,2}|0)$";

    /**
     * Higher map zoom levels show a smaller area, so a pin at 14 is shown closer than the general
     * default of 10.
     */
    public static final int MAP_DEFAULT_PIN_ZOOM = 14;
    public static final int MAP_DEFAULT_ZOOM = 10;
    public static final int MAP_DEFAULT_ZOOM_DISTANCE = 1000;
    public static final int MAP_SEARCH_DELAY = 300;

    /**
     * The only object-valued field, built once when Const is initialised, so the maps library must
     * be present by then. LatLng's coordinates are final fields, so this one shared instance
     * cannot be altered.
     */
    public static final LatLng MAP_DEFAULT_LOCATION = new LatLng(56.9525288, 24.11782);

    /**
     * 1000 * 60 * 15 = 900,000, which is fifteen minutes when counted in milliseconds.
     */
    public static final int OVERVIEW_REFRESH_TIME_SEC = 1000 * 60 * 15;
}
