/*
 * Marshals location requests into Parcels and sends them through BinderProxy to the remote service
 * named by the descriptor passed to super. The two request methods send one-way transactions,
 * codes 82 and 90, and return without waiting. getLastLocation sends code 7, blocks for the reply,
 * reads a Location from it and recycles the reply.
 */
package app.core;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.location.zzee;
import com.google.android.gms.location.LastLocationRequest;

// Client-side proxy for the location manager service.
public final class LocationServiceProxy extends BinderProxy implements LocationService {
  public LocationServiceProxy(IBinder target) {
    super(target, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
  }

  @Override
  public final void requestLastLocation(LastLocationRequest request, mi4 callback) {
    // Arguments are written in the order the remote side reads them, the request first and then
    // the callback binder.
    Parcel parcel = obtainParcel();
    ParcelHelper.writeParcelable(parcel, request);
    ParcelHelper.writeBinder(parcel, callback);
    transactWithoutReply(82, parcel);
  }

  @Override
  public final Location getLastLocation() {
    Parcel parcel = transactWithReply(7, obtainParcel());
    Location location = (Location) ParcelHelper.readParcelable(parcel, Location.CREATOR);
    // The reply is recycled only after the Location has been read out of it.
    parcel.recycle();
    return location;
  }

  @Override
  public final void sendLastLocationRequest(LastLocationRequest lastLocationRequest, zzee callback) {
    Parcel parcel = obtainParcel();
    ParcelHelper.writeParcelable(parcel, lastLocationRequest);
    // Here the callback is written as a parcelable, unlike requestLastLocation, which writes its
    // callback as a binder.
    ParcelHelper.writeParcelable(parcel, callback);
    transactWithoutReply(90, parcel);
  }
}
