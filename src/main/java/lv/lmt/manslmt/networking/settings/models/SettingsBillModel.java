/*
 * Holds bill delivery settings: a list of email entries, a description and an in-process flag.
 * updateEmail changes one entry in place by id. setInProcess lets callers mark the settings as
 * pending locally, and isInProcess treats any non-null value except "0" as in process.
 */
package lv.lmt.manslmt.networking.settings.models;

import androidx.annotation.Keep;

import java.util.List;

import lv.lmt.manslmt.utils.DevLog;

@Keep
@SuppressWarnings("WeakerAccess")
public class SettingsBillModel {

    private List<SettingsEmailModel> emails;
    private String in_process;
    private String description;


    // PUBLIC GETTERS ===========================================================================



    public String getDescription() {
        if (description != null && description.length() > 0) return description;
        return null;
    }

    public List<SettingsEmailModel> getEmails() { return emails; }


    public boolean isInProcess() {
        // An empty string counts as in process; only null or exactly "0" gives false.
        return (in_process != null && !in_process.equals("0"));
    }


    public void setInProcess(String in_process) {
        this.in_process = in_process;
    }


    @Override
    public String toString() {
        return "{" +
                "\"emails\":" + emails + ", " +
                "\"in_process\":\"" + in_process + "\", " +
                "\"description\":\"" + description + "\"" +
        "}";
    }


    /**
     * Does nothing when id is null or the list is null or empty. Otherwise only the first entry
     * whose id equals id gets the new email; entries with a null id are skipped, and if nothing
     * matches the list is left untouched.
     */
    public void updateEmail(String email, String id) {
        if (id == null || emails == null || emails.size() <= 0) return;

        SettingsEmailModel emailModel = null;
        for (SettingsEmailModel model: emails) {
            if (model.getId() != null && model.getId().equals(id)) {
                emailModel = model;
                break;
            }
        }

        if (emailModel != null) {
            DevLog.d("Updating email: ", id, email);
            emailModel.setEmail(email);
        }
    }

}
