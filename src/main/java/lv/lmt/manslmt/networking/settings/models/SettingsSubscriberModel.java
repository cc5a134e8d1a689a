package lv.lmt.manslmt.networking.settings.models;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * One of the client's numbers in the settings. Flags are "1"/"0" strings; only "1" is true.
 * is_main "1" means the number has full access to the account.
 */
@Keep
public class SettingsSubscriberModel {
    private String msisdn;
    private String name;
    private String is_main;
    private String in_process;
    private String active;

    public String getMsisdn() {
        return msisdn;
    }

    /**
     * An empty name reads as null.
     */
    public String getName() {
        return name != null && name.length() > 0 ? name : null;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isMain() {
        return "1".equals(is_main);
    }

    public void setIsMain(String isMain) {
        this.is_main = isMain;
    }

    public boolean isInProcess() {
        return "1".equals(in_process);
    }

    public void setInProcess(String inProcess) {
        this.in_process = inProcess;
    }

    public boolean isActive() {
        return "1".equals(active);
    }

    /**
     * True when the given name differs from the stored one; a missing name counts as "".
     */
    public boolean isNewName(String newName) {
        return !newName.equals(getName() != null ? getName() : "");
    }

    /**
     * True when the given "1"/"0" state differs from isMain.
     */
    public boolean isNewState(String newState) {
        return "1".equals(newState) != isMain();
    }

    @NonNull
    @Override
    public String toString() {
        return "{\"msisdn\":\"" + msisdn + "\", \"name\":\"" + name + "\", \"is_main\":\"" + is_main
                + "\", \"in_process\":\"" + in_process + "\", \"active\":\"" + active + "\"}";
    }
}
