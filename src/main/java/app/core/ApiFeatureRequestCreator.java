/*
 * Rebuilds an ApiFeatureRequest from a Parcel. createFromParcel gets an end position from d02.N
 * and loops while the read position is before it. Each pass takes a header from d02.D and switches
 * on d02.v(header): numbers 1 to 4 fill the feature list, the flag and the two strings, and any
 * other number goes to d02.M. Fields never seen stay null or false.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import java.util.ArrayList;

import app.core.d02;

public final class ApiFeatureRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = d02.N(parcel);
        String secondText = null;
        String firstText = null;
        boolean flag = false;
        ArrayList features = null;
        while (parcel.dataPosition() < end) {
            int header = d02.D(parcel);
            switch (d02.v(header)) {
                default: {
                    d02.M(parcel, header);
                    break;
                }
                case 4: {
                    secondText = d02.p(parcel, header);
                    break;
                }
                case 3: {
                    firstText = d02.p(parcel, header);
                    break;
                }
                case 2: {
                    flag = d02.w(parcel, header);
                    break;
                }
                case 1: {
                    features = d02.t(parcel, header, Feature.CREATOR);
                }
            }
        }
        d02.u(parcel, end);
        // Case 3 feeds the third constructor argument and case 4 the fourth, so swapping those
        // cases would swap the two strings.
        return new ApiFeatureRequest(features, flag, firstText, secondText);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ApiFeatureRequest[size];
    }
}
