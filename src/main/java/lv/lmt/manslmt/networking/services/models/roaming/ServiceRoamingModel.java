/*
 * Top-level roaming screen data: a title and description plus separate nested entries for mobile
 * data, SMS, the value-choice service and a ServiceRoamingInfoModel. The nested getters return the
 * objects as stored, so any of them may be null and callers must check before use.
 */
package lv.lmt.manslmt.networking.services.models.roaming;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import lv.lmt.manslmt.networking.services.models.roaming.roamInfo.ServiceRoamingInfoModel;

@Keep
public class ServiceRoamingModel {

    private String title = null;
    private String description = null;
    private ServiceRoamingGPRSModel roamgprs = null;
    private ServiceRoamingSMSModel roamsms = null;
    private ServiceRoamingIKModel roamik = null;
    private ServiceRoamingInfoModel roaminfo = null;

    @Nullable
    public String getDescription() {
        return (description != null && description.length() > 0) ? description : null;
    }

    public ServiceRoamingGPRSModel getRoamGPRS() {
        return roamgprs;
    }

    public ServiceRoamingIKModel getRoamIK() {
        return roamik;
    }

    public ServiceRoamingSMSModel getRoamSMS() {
        return roamsms;
    }

    public ServiceRoamingInfoModel getRoaminfo() {
        return roaminfo;
    }

    @Nullable
    public String getTitle() {
        return (title != null && title.length() > 0) ? title : null;
    }

    @Override
    public String toString() {
        // Nested objects are printed through their own toString, unquoted, while title and
        // description are quoted; a null entry prints as null.
        return "{" +
                "\"title\":" + "\"" + title + "\", " +
                "\"description\":" + "\"" + description + "\", " +
                "\"roamgprs\":" + roamgprs + ", " +
                "\"roamsms\":" + roamsms + ", " +
                "\"roamik\":" + roamik + ", " +
                "\"roaminfo\":" + roaminfo +
                '}';
    }
}
