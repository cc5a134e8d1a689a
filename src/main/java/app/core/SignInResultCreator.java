/*
 * Rebuilds a zat object from a parcel laid out as tagged fields. The header gives the end
 * position, and the loop reads one field header at a time and dispatches on its id: 1 is the
 * version code, 2 the Account, 3 the status code and 4 the GoogleSignInAccount. Fields can arrive
 * in any order, unknown ids are skipped, and absent fields keep their defaults of 0 or null.
 */
package app.core;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.zat;

public final class SignInResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        int versionCode = 0;
        int statusCode = 0;
        Account account = null;
        GoogleSignInAccount signInAccount = null;
        while (parcel.dataPosition() < end) {
            int position = ParcelReader.readFieldHeader(parcel);
            int fieldID = ParcelReader.fieldId(position);
            switch (fieldID) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, position);
                    break;
                case 2:
                    account = (Account) ParcelReader.readParcelable(parcel, position, Account.CREATOR);
                    break;
                case 3:
                    statusCode = ParcelReader.readInt(parcel, position);
                    break;
                case 4:
                    signInAccount = (GoogleSignInAccount) ParcelReader.readParcelable(parcel, position, GoogleSignInAccount.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, position);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new zat(versionCode, account, statusCode, signInAccount);
    }

    @Override
    public final Object[] newArray(int size) {
        // Supplies typed zat arrays, as Parcelable.Creator requires when arrays of these objects
        // are read.
        return new zat[size];
    }

}
