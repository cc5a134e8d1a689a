/*
 * Looks up the icons of home menu buttons by ident and totals the badge counts of the shown
 * buttons. Both methods are on the static Companion instance and read the ButtonType table.
 */
package app.core;

import java.util.List;

import lv.lmt.manslmt.R;
import lv.lmt.manslmt.networking.home.models.MenuModel;

/**
 * Maps the idents of the home menu buttons to their section and icon.
 */
public final class IconMapper {

    public static final Companion Companion = new Companion();

    /**
     * Each constant pairs the ident the server sends with its drawable; CHANGE_OKARTE and OKARTE
     * share one icon.
     */
    public enum ButtonType {
        BILLS("bills", R.drawable.ic_section_bills),
        SERVICES("services", R.drawable.ic_section_services),
        DEVICES("devices", R.drawable.ic_section_devices),
        ITIC("itic", R.drawable.ic_section_roaming),
        CHANGE_OKARTE("change_okarte", R.drawable.ic_section_okarte),
        TV("tv", R.drawable.ic_section_tv),
        OFFERS("offers", R.drawable.ic_section_offers),
        CHAT("chat", R.drawable.ic_chat_support),
        KC("kc", R.drawable.ic_section_contacts),
        HISTORY("history", R.drawable.ic_section_history),
        SETTINGS("settings", R.drawable.ic_section_settings),
        OKARTE("okarte", R.drawable.ic_section_okarte);

        private final String key;
        private final int icon;

        ButtonType(String key, int icon) {
            this.key = key;
            this.icon = icon;
        }

        public String getKey() {
            return key;
        }
    }

    public static final class Companion {

        /**
         * Unknown idents show no icon.
         */
        public int iconFor(String ident) {
            // Scans the constants in declaration order and returns the icon of the first key equal
            // to ident; a null ident matches none and falls through to 0.
            for (ButtonType type : ButtonType.values()) {
                if (type.getKey().equals(ident)) {
                    return type.icon;
                }
            }
            return 0;
        }

        /**
         * The number the menu shows on its badge: the sum of the shown buttons' badges.
         */
        public int mapMenu(List<MenuModel> menu) {
            int count = 0;
            // A null list gives 0.
            if (menu != null) {
                for (MenuModel item : menu) {
                    // Only shown items whose badge is all digits count. For example, shown badges
                    // "2", "x" and "5" give 7, while a hidden item's "4" and an empty badge are
                    // skipped.
                    if (item.getShow() == 1 && item.getBadge() != null && item.getBadge().matches("\\d+")) {
                        count += Integer.parseInt(item.getBadge());
                    }
                }
            }
            return count;
        }
    }
}
