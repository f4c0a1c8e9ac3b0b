package app.services;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class StatusCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    // i is the parcel offset where this object's data ends, so fields are read only up to that
    // point.
    int i = ParcelReader.readObjectHeader(parcel);
    int j = 0;
    PendingIntent pendingIntent = null;
    String message = null;
    int k = 0;
    while (parcel.dataPosition() < i)
    {
      int m = ParcelReader.readHeader(parcel);
      switch (ParcelReader.getFieldId(m))
      {
      // Unknown field ids are skipped, so a writer that adds fields can still be read here.
      default: 
        ParcelReader.skipField(parcel, m);
        break;
      case 4: 
        message = ParcelReader.readString(parcel, m);
        break;
      case 3: 
        pendingIntent = ParcelReader.readParcelable(parcel, m, PendingIntent.CREATOR);
        break;
      case 2: 
        j = ParcelReader.readInt(parcel, m);
        break;
      case 1: 
        k = ParcelReader.readInt(parcel, m);
      }
    }
    ParcelReader.ensureAtEnd(parcel, i);
    // Field 1 becomes the first argument and field 2 the second; absent fields keep 0 or null.
    return new ConnectionStatus(k, j, pendingIntent, message);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new ConnectionStatus[size];
  }
}
