/*
 * Rebuilds a CurrentLocationRequest from a Parcel for the Parcelable machinery. createFromParcel
 * reads tagged fields until the parcel position reaches the end value from d02.N, routing each one
 * by the id taken from its header. It then calls d02.u with that end and passes all eight values
 * to the CurrentLocationRequest constructor. newArray supplies typed arrays of the requested size.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.internal.location.zze;
import com.google.android.gms.location.CurrentLocationRequest;

public final class CurrentLocationRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = d02.N(parcel);
        WorkSource workSource = new WorkSource();
        zze parcelableField9 = null;
        int intField2 = 0;
        boolean booleanField5 = false;
        int intField7 = 0;
        // Fields missing from the parcel keep these defaults: Long.MAX_VALUE for both longs, 102
        // for intField3, 0 for the other ints, false, an empty WorkSource and a null field 9.
        long longField1 = Long.MAX_VALUE;
        long longField4 = Long.MAX_VALUE;
        int intField3 = 102;
        while (parcel.dataPosition() < end) {
            int header = d02.D(parcel);
            switch (d02.v(header)) {
                case 1:
                    longField1 = d02.I(parcel, header);
                    break;
                case 2:
                    intField2 = d02.F(parcel, header);
                    break;
                case 3:
                    intField3 = d02.F(parcel, header);
                    break;
                case 4:
                    longField4 = d02.I(parcel, header);
                    break;
                case 5:
                    booleanField5 = d02.w(parcel, header);
                    break;
                case 6:
                    workSource = (WorkSource) d02.o(parcel, header, WorkSource.CREATOR);
                    break;
                case 7:
                    intField7 = d02.F(parcel, header);
                    break;
                // Id 8 and any other unlisted id land here. Placing this branch before case 9 does
                // not change matching, because a switch selects cases by value.
                default:
                    d02.M(parcel, header);
                    break;
                case 9:
                    parcelableField9 = (zze) d02.o(parcel, header, zze.CREATOR);
                    break;
            }
        }
        d02.u(parcel, end);
        return new CurrentLocationRequest(longField1, intField2, intField3, longField4, booleanField5, intField7, workSource, parcelableField9);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CurrentLocationRequest[size];
    }
}
