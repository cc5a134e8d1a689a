/*
 * Wraps a string-to-string parameter map and prints it under a params key.
 */
package lv.lmt.manslmt.networking.services.models;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.Map;

@Keep
public class ServiceParamModel {

    private final Map<String, String> params;

    /**
     * Stores the caller's map itself, so later edits to that map show up in toString.
     */
    public ServiceParamModel(Map<String, String> params) {
        this.params = params;
    }

    @Override
    @NonNull
    public String toString() {
        // Map.toString gives key=value form, e.g. {a=1}, so the inner part is not JSON.
        return  "{" +
                "\"params\":" + params +
                "}";
    }

}
