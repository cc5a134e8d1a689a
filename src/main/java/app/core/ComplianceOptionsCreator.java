/*
 * Rebuilds a ComplianceOptions from a parcel. It reads tagged fields until the end offset from the
 * object header is reached. Field ids 1 to 3 are read as ints in that order and id 4 as the
 * boolean. Any other id is skipped, so parcels with extra fields still parse. newArray gives the
 * typed array that Parcelable.Creator requires.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.ComplianceOptions;

public final class ComplianceOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned offset bounds the loop below, so only this object's fields are read.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int firstValue = 0;
        // Used when field 4 is absent. The ints default to 0 when their fields are missing.
        boolean inAppProfilingEnabled = true;
        int secondValue = 0;
        int thirdValue = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    firstValue = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    secondValue = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    thirdValue = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    inAppProfilingEnabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments are passed in field-id order 1, 2, 3, with the boolean from field 4 last.
        return new ComplianceOptions(firstValue, secondValue, thirdValue, inAppProfilingEnabled);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ComplianceOptions[size];
    }
}
