/*
 * Holds the details of one approval: its texts, type, status and confirm dialog labels, a list of
 * per-item statuses, and a list of subscribers that each carry their own item statuses. The outer
 * model, the subscriber model and the item model all read a status of exactly "1" as checked. Each
 * also offers getCheckedStatus, which returns the opposite of that flag as a string. Text getters
 * return null for both missing and empty strings, and toString builds a JSON-like string that
 * inlines the nested lists.
 */
package lv.lmt.manslmt.networking.settings.models;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class SettingsApprovalsDetailsModel {

    @Keep
    public class DetailsItemStatusModel {

        private String name;
        private String title;
        private String status;


        /**
         * Returns the opposite of isChecked as a string: "0" when the status is "1", and "1" for
         * anything else, including a null or empty status.
         */
        public String getCheckedStatus() {
            return (isChecked() ?"0" :"1");
        }

        public String getName() {
            if (name != null && name.length() > 0) return name;
            return null;
        }

        public String getStatus() {
            if (status != null && status.length() > 0) return status;
            return null;
        }

        public String getTitle() {
            if (title != null && title.length() > 0) return title;
            return null;
        }


        public boolean isChecked() {
            // Goes through getStatus, so null and "" both count as unchecked; only "1" is checked,
            // and values such as "0" or "2" are not.
            return (getStatus() != null && getStatus().equals("1"));
        }


        @Override
        public String toString() {
            return "{" +
                    "\"name\":\"" + name + "\", " +
                    "\"title\":\"" + title + "\", " +
                    "\"status\":\"" + status + "\"" +
            "}";
        }

    }


    @Keep
    public class ApprovalsSubscriberModel {

        private String msisdn;
        private String ssr_id;
        private String number_name;
        private String source;
        private String status;
        private List<DetailsItemStatusModel> item_statuses;


        public String getCheckedStatus() {
            // Same inversion as the item model: "0" when this subscriber's status is "1",
            // otherwise "1".
            return (isChecked() ?"0" :"1");
        }

        public List<DetailsItemStatusModel> getItemStatuses() {
            // Returned as held; it may be null, and edits to it change this subscriber.
            return item_statuses;
        }

        public String getMsisdn() {
            if (msisdn != null && msisdn.length() > 0) return msisdn;
            return null;
        }

        public String getNumberName() {
            if (number_name != null && number_name.length() > 0) return number_name;
            return null;
        }

        public String getSource() {
            if (source != null && source.length() > 0) return source;
            return null;
        }

        public String getSsrId() {
            if (ssr_id != null && ssr_id.length() > 0) return ssr_id;
            return null;
        }

        public String getStatus() {
            if (status != null && status.length() > 0) return status;
            return null;
        }


        public boolean isChecked() {
            // Same rule as the item model: only a status of exactly "1" counts as checked.
            return (getStatus() != null && getStatus().equals("1"));
        }

        @Override
        public String toString() {
            return "{" +
                    "\"msisdn\":\"" + msisdn + "\", " +
                    "\"ssr_id\":\"" + ssr_id + "\", " +
                    "\"number_name\":\"" + number_name + "\", " +
                    "\"source\":\"" + source + "\", " +
                    "\"status\":\"" + status + "\", " +
                    "\"item_statuses\":" + item_statuses + "" +
                    "}";
        }
    }


    private String source;
    private String code;
    private String id;
    private String type;
    private String title;
    private String description;
    private String image;
    private String status;
    private String label_text;
    private String confirm_text;
    private String confirm_btn_ok;
    private String confirm_btn_cancel;
    private String subscribers_title;
    /**
     * Item statuses for the approval as a whole, kept separate from the lists held by each
     * subscriber.
     */
    private List<DetailsItemStatusModel> item_statuses;
    private List<ApprovalsSubscriberModel> subscribers;


    // PUBLIC GETTERS ===========================================================================



    public String getCheckedStatus() {
        // Inverted status of the approval itself: "0" if its status is "1", otherwise "1".
        return (isChecked() ?"0" :"1");
    }

    public String getCode() {
        if (code != null && code.length() > 0) return code;
        return null;
    }

    public String getConfirmBtnCancel() {
        if (confirm_btn_cancel != null && confirm_btn_cancel.length() > 0) return confirm_btn_cancel;
        return null;
    }

    public String getConfirmBtnOk() {
        if (confirm_btn_ok != null && confirm_btn_ok.length() > 0) return confirm_btn_ok;
        return null;
    }

    public String getConfirmText() {
        if (confirm_text != null && confirm_text.length() > 0) return confirm_text;
        return null;
    }

    public String getDescription() {
        if (description != null && description.length() > 0) return description;
        return null;
    }

    public String getId() {
        if (id != null && id.length() > 0) return id;
        return null;
    }

    public String getImage() {
        if (image != null && image.length() > 0) return image;
        return null;
    }

    public List<DetailsItemStatusModel> getItemStatuses() {
        return item_statuses;
    }

    public String getLabelText() {
        if (label_text != null && label_text.length() > 0) return label_text;
        return null;
    }

    public String getSource() {
        if (source != null && source.length() > 0) return source;
        return null;
    }

    public String getStatus() {
        if (status != null && status.length() > 0) return status;
        return null;
    }

    /**
     * Returned as held; it may be null, and edits to the list change this model.
     */
    public List<ApprovalsSubscriberModel> getSubscribers() {
        return subscribers;
    }

    public String getSubscribersTitle() {
        if (subscribers_title != null && subscribers_title.length() > 0) return subscribers_title;
        return null;
    }

    public String getTitle() {
        if (title != null && title.length() > 0) return title;
        return null;
    }

    public String getType() {
        if (type != null && type.length() > 0) return type;
        return null;
    }



    public boolean isChecked() {
        return (getStatus() != null && getStatus().equals("1"));
    }

    public boolean isSimple() {
        // True only for a type of exactly "simple"; null, empty or any other type gives false.
        return (getType() != null && getType().equals("simple"));
    }



    @Override
    public String toString() {
        // Lists and nested models are inlined through their own toString, while null strings print
        // as "null" inside quotes.
        return "{" +
            "\"source\":\"" + source + "\", " +
            "\"code\":\"" + code + "\", " +
            "\"id\":\"" + id + "\", " +
            "\"type\":\"" + type + "\", " +
            "\"title\":\"" + title + "\", " +
            "\"description\":\"" + description + "\", " +
            "\"image\":\"" + image + "\", " +
            "\"status\":\"" + status + "\", " +
            "\"label_text\":\"" + label_text + "\", " +
            "\"confirm_text\":\"" + confirm_text + "\", " +
            "\"confirm_btn_ok\":\"" + confirm_btn_ok + "\", " +
            "\"confirm_btn_cancel\":\"" + confirm_btn_cancel + "\", " +
            "\"subscribers_title\":\"" + subscribers_title + "\", " +
            "\"item_statuses\":" + item_statuses + ", " +
            "\"subscribers\":" + subscribers + "" +
        "}";
    }

}
