/*
 * One SMS roaming switch with a parameter id, name and on/off state held as "1" or "0"; the only
 * constructor copies another instance, and setIsOn is the only method that changes it afterwards.
 */
package lv.lmt.manslmt.networking.services.models.roaming;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

@Keep
public class ServiceSMSModel {

    private final String param_id;
    private final String name;
    private String is_on;

    /**
     * Copies through the getters, so an empty id or name becomes null and any is_on other than "1"
     * becomes "0"; a null model throws NullPointerException.
     */
    public ServiceSMSModel(ServiceSMSModel model) {
        param_id = model.getParamId();
        name = model.getName();
        is_on = model.isOn() ? "1" : "0";
    }

    @Nullable
    public String getIsOn() {
        return (is_on != null && is_on.length() > 0) ? is_on : null;
    }

    @Nullable
    public String getName() {
        return (name != null && name.length() > 0) ? name : null;
    }

    @Nullable
    public String getParamId() {
        return (param_id != null && param_id.length() > 0) ? param_id : null;
    }

    public boolean isOn() {
        return (is_on != null && is_on.equals("1"));
    }

    public void setIsOn(boolean isOn) {
        is_on = isOn ? "1" : "0";
    }

    @Override
    public String toString() {
        return "{" +
                "\"param_id\":" + "\"" + param_id + "\", " +
                "\"name\":" + "\"" + name + "\", " +
                "\"is_on\":" + "\"" + is_on + "\"" +
                '}';
    }
}
