/*
 * Holds an address as seven string parts and turns it into a request parameter. Both constructors
 * fill every field. The copying constructor reads the source through its getters, so empty parts
 * become null, while the field-by-field constructor replaces null arguments with empty strings.
 * toMap calls isEmpty, which reads the same getters, to decide whether to put the address,
 * serialized with Gson, under the "actual_address" key.
 */
package lv.lmt.manslmt.networking.settings.models;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

@Keep
public class SettingsAddressModel {

    /**
     * A null source leaves all fields null. Because values are copied through the getters, a
     * source part of "" is stored here as null.
     */
    public SettingsAddressModel(SettingsAddressModel model) {
        if (model != null) {
            this.address_id = model.getAddressId();
            this.post_idx_id = model.getPostIdxId();
            this.home = model.getHome();
            this.flat = model.getFlat();
            this.building = model.getBuilding();
            this.address_name = model.getAddressName();
            this.post_idx_name = model.getPostIdxName();
        }
    }

    public SettingsAddressModel(String address_id, String post_idx_id, String home, String flat, String building, String address_name, String post_idx_name) {
        // Null arguments become "", so no field is null after this constructor, though the getters
        // still report those parts as null.
        this.address_id = address_id != null ?address_id :"";
        this.post_idx_id = post_idx_id != null ?post_idx_id :"";
        this.home = home != null ?home :"";
        this.flat = flat != null ?flat :"";
        this.building = building != null ?building :"";
        this.address_name = address_name != null ?address_name :"";
        this.post_idx_name = post_idx_name != null ?post_idx_name :"";
    }


    private String address_id;
    private String post_idx_id;
    private String home;
    private String flat;
    private String building;
    private String address_name;
    private String post_idx_name;


    // PUBLIC GETTERS ===========================================================================



    public String getAddressId() {
        if (address_id != null && address_id.length() > 0) return address_id;
        return null;
    }

    public String getAddressName() {
        if (address_name != null && address_name.length() > 0) return address_name;
        return null;
    }

    public String getBuilding() {
        if (building != null && building.length() > 0) return building;
        return null;
    }

    public String getFlat() {
        if (flat != null && flat.length() > 0) return flat;
        return null;
    }

    public String getHome() {
        if (home != null && home.length() > 0) return home;
        return null;
    }

    public String getPostIdxId() {
        if (post_idx_id != null && post_idx_id.length() > 0) return post_idx_id;
        return null;
    }

    public String getPostIdxName() {
        if (post_idx_name != null && post_idx_name.length() > 0) return post_idx_name;
        return null;
    }



    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        // Gson writes this object's fields, and with its default settings null fields are left
        // out. When every part is null or empty the map stays empty, so callers get no
        // "actual_address" entry at all rather than an empty object.
        if (!isEmpty()) map.put("actual_address", new Gson().toJson(this));
        return map;
    }


    private boolean isEmpty() {
        // True only when all seven getters return null, meaning each part is either null or "".
        return getAddressId() == null && getPostIdxId() == null && getHome() == null && getFlat() == null && getBuilding() == null && getAddressName() == null && getPostIdxName() == null;
    }


    @Override
    public String toString() {
        return "{" +
            "\"address_id\":\"" + address_id + "\", " +
            "\"post_idx_id\":\"" + post_idx_id + "\", " +
            "\"home\":\"" + home + "\", " +
            "\"flat\":\"" + flat + "\", " +
            "\"building\":\"" + building + "\", " +
            "\"address_name\":\"" + address_name + "\", " +
            "\"post_idx_name\":\"" + post_idx_name + "\"" +
        "}";
    }

}
