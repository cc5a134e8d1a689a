/*
 * Holds one approval screen: a description, an image, a note, a person code and a list of approval
 * entries. Each entry has a code, a title, a status text and a status value, and its
 * getStatusColor maps the status value to a color resource for display. Text getters return null
 * for both missing and empty values. toString produces a JSON-like string with each entry's own
 * string inlined.
 */
package lv.lmt.manslmt.networking.settings.models;

import androidx.annotation.Keep;

import java.util.List;

import lv.lmt.manslmt.R;

@Keep
public class SettingsApprovalModel {

    @Keep
    public class ApprovalModel {

        private String code;
        private String title;
        private String status_text;
        private String status_value;


        public String getCode() {
            if (code != null && code.length() > 0) return code;
            return null;
        }

        /**
         * Returns a color resource id. A null status, or any value outside the four listed ones,
         * falls through to -1, so callers must check for -1 before using the result as a resource.
         */
        public int getStatusColor() {
            if (status_value != null) {
                switch (status_value) {
                    case "agree": return R.color.lmt_green;
                    case "disagree": return R.color.lmt_red;
                    case "empty": return R.color.lmt_gray;
                    case "various": return R.color.lmt_orange;
                }
            }

            return -1;
        }

        public String getStatusText() {
            if (status_text != null && status_text.length() > 0) return status_text;
            return null;
        }

        public String getTitle() {
            if (title != null && title.length() > 0) return title;
            return null;
        }

        @Override
        public String toString() {
            return "{" +
                    "\"code\":\"" + code + "\", " +
                    "\"title\":\"" + title + "\", " +
                    "\"status_text\":\"" + status_text + "\", " +
                    "\"status_value\":\"" + status_value + "\"" +
            "}";
        }

    }


    private String description;
    private String image;
    private List<ApprovalModel> list;
    private String note;
    private String person_code;


    // PUBLIC GETTERS ===========================================================================



    public String getDescription() {
        if (description != null && description.length() > 0) return description;
        return null;
    }

    public String getImage() {
        if (image != null && image.length() > 0) return image;
        return null;
    }

    public List<ApprovalModel> getList() {
        // Returned as held, so it may be null and changes to it affect this model.
        return list;
    }

    public String getNote() {
        if (note != null && note.length() > 0) return note;
        return null;
    }

    public String getPersonCode() {
        if (person_code != null && person_code.length() > 0) return person_code;
        return null;
    }


    @Override
    public String toString() {
        return "{" +
                "\"person_code\":\"" + person_code + "\", " +
                "\"description\":\"" + description + "\", " +
                "\"image\":\"" + image + "\", " +
                "\"note\":\"" + note + "\", " +
                "\"list\":" + list + "" +
                "}";
    }

}
