/*
 * Rebuilds a zai from a field-tagged parcel. Id 1 supplies an int and id 2 a nested zat read with
 * zat.CREATOR, and any other id is skipped. The loop reads until the end position from the object
 * header, then verifies it stopped exactly there.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zat;
import com.google.android.gms.signin.internal.zai;

/**
 * Parcelable {@code SignInResponseCreator}.
 */
public final class SignInResponseCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int intField1 = 0;
        zat response = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Branch order matters: ids other than 1 and 2 are skipped, and only id 2 reaches the
            // zat branch.
            if (fieldId == 1) {
                intField1 = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                response = (zat) SafeParcelReader.createParcelable(parcel, header, zat.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // A missing field leaves intField1 at 0 or response null when the zai is constructed.
        return new zai(intField1, response);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new zai[size];
    }
}
