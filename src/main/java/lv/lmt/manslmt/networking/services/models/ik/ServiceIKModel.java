/*
 * Groups the ik service entries, call900, call909, cnib, ikplus and its open and close variants,
 * under a section title and description. Each entry is its own model class. The text getters turn
 * empty strings into null, and toString nests each entry's own output into one JSON-like string.
 */
package lv.lmt.manslmt.networking.services.models.ik;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Keep
public class ServiceIKModel {

    private Service900Model call900;

    private Service909Model call909;

    private ServiceCNIBModel cnib;

    private String description;

    private ServiceIKPlusModel ikplus;

    private ServiceIKPlusCallsClose ikplus_calls_close;

    private ServiceIKPlusCallsOpen ikplus_calls_open;

    private String title;

    public Service900Model getCall900() {
        return call900;
    }

    public Service909Model getCall909() {
        return call909;
    }

    public ServiceCNIBModel getCnib() {
        return cnib;
    }

    /**
     * Returns null for both a missing and an empty description, e.g. "" gives null.
     */
    @Nullable
    public String getDescription() {
        return this.description != null && this.description.length() > 0 ? this.description : null;
    }

    public ServiceIKPlusModel getIkplus() {
        return ikplus;
    }

    /**
     * The close and open variants are separate classes with identical shapes, read from the
     * ikplus_calls_close and ikplus_calls_open fields.
     */
    public ServiceIKPlusCallsClose getIkplusCallsClose() {
        return ikplus_calls_close;
    }

    public ServiceIKPlusCallsOpen getIkplusCallsOpen() {
        return ikplus_calls_open;
    }

    /**
     * Uses the same empty-to-null rule as getDescription.
     */
    @Nullable
    public String getTitle() {
        return this.title != null && this.title.length() > 0 ? this.title : null;
    }

    @Override
    @NonNull
    public String toString() {
        // The title and description are quoted even when null, printing "null"; the entries print
        // as nested objects or the bare word null, in an order that differs from the fields.
        return "{" +
                "\"title\":\"" + title + "\", " +
                "\"description\":\"" + description + "\", " +
                "\"cnib\":" + cnib +
                ", \"call909\":" + call909 +
                ", \"call900\":" + call900 +
                ", \"ikplus\":" + ikplus +
                ", \"ikplus_calls_open\":" + ikplus_calls_open +
                ", \"ikplus_calls_close\":" + ikplus_calls_close +
                "}";
    }

}
