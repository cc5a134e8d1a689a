/*
 * Parcelable creator that rebuilds GroundOverlayOptions from a safe-parcel. It reads each field
 * header, maps the field id to one option, and skips ids it does not know. Any value the parcel
 * lacks keeps the default set before the loop. newArray supplies a typed array for Parcelable
 * array handling.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class GroundOverlayOptionsCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.beginObjectHeader(parcel);
        // Defaults are a null binder, position and bounds, false for both flags, and 0 for every
        // float.
        IBinder iBinder = null;
        LatLng latLng = null;
        LatLngBounds latLngBounds = null;
        boolean visible = false;
        boolean clickable = false;
        float width = 0.0f;
        float height = 0.0f;
        float bearing = 0.0f;
        float zIndex = 0.0f;
        float transparency = 0.0f;
        float anchorU = 0.0f;
        float anchorV = 0.0f;
        // Ids 2 to 13 each set one option; id 1 and any other id go to skipUnknownField. Example:
        // a parcel with only ids 3 and 9 yields a position and visible true, with zero width and
        // height and no bounds.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    iBinder = ParcelReader.readBinder(parcel, header);
                    break;
                case 3:
                    latLng = (LatLng) ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 4:
                    width = ParcelReader.readFloat(parcel, header);
                    break;
                case 5:
                    height = ParcelReader.readFloat(parcel, header);
                    break;
                case 6:
                    latLngBounds = (LatLngBounds) ParcelReader.readParcelable(parcel, header, LatLngBounds.CREATOR);
                    break;
                case 7:
                    bearing = ParcelReader.readFloat(parcel, header);
                    break;
                case 8:
                    zIndex = ParcelReader.readFloat(parcel, header);
                    break;
                case 9:
                    visible = ParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    transparency = ParcelReader.readFloat(parcel, header);
                    break;
                case 11:
                    anchorU = ParcelReader.readFloat(parcel, header);
                    break;
                case 12:
                    anchorV = ParcelReader.readFloat(parcel, header);
                    break;
                case 13:
                    clickable = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Verifies that reading ended exactly at the object's end.
        ParcelReader.finishObjectHeader(parcel, end);
        // Arguments follow field-id order, 2 through 13.
        return new GroundOverlayOptions(iBinder, latLng, width, height, latLngBounds, bearing, zIndex, visible, transparency, anchorU, anchorV, clickable);
    }

    public final Object[] newArray(int i) {
        return new GroundOverlayOptions[i];
    }
}
