package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;

public final class ClientIdentityCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.beginObjectHeader(parcel);
        int uid = 0;
        String packageName = null;
        // Field 1 is the uid and field 2 the package name. Unknown ids are skipped. Missing fields
        // stay 0 and null, and a repeated id keeps its last value.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                uid = ParcelReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                packageName = ParcelReader.readString(parcel, header);
            }
        }
        // Runs once the read position reaches the object end.
        ParcelReader.finishObjectHeader(parcel, end);
        return new ClientIdentity(uid, packageName);
    }

    public final Object[] newArray(int i) {
        return new ClientIdentity[i];
    }
}
