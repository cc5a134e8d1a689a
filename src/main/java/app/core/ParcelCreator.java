/*
 * Creates ApiMetadata objects from a Parcel. createFromParcel reads the first int: if it matches a
 * fixed header value, MetadataCreator.readMetadata reads the rest; otherwise the data position is
 * reset and ApiMetadata.a0() is returned. One shared instance is built in the static block and
 * handed out by getInstance.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.ApiMetadata;

public final class ParcelCreator implements Parcelable.Creator {
  public static final ParcelCreator instance;

  public final Parcelable.Creator delegate;

  public ParcelCreator(Parcelable.Creator delegate) {
    this.delegate = delegate;
  }

  public static ParcelCreator getInstance() {
    return instance;
  }

  @Override
  public final Object[] newArray(int size) {
    return new ApiMetadata[size];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int pos = parcel.dataPosition();
    int header = parcel.readInt();
    if (header == -204102970) {
      return MetadataCreator.readMetadata(parcel);
    }

    parcel.setDataPosition(pos - 4);
    return ApiMetadata.a0();
  }

  static {
    ParcelCreator parcelCreator = new ParcelCreator(new MetadataCreator());
    instance = parcelCreator;
  }
}
