/*
 * Rebuilds a ConnectionStatus from a parcel by reading tagged fields until the object's end
 * offset. Field 1 is the version code, 2 the status code, 3 a PendingIntent and 4 the message.
 * Fields in any order are accepted, and ids not listed are skipped.
 */
package app.services;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class StatusCreator
  implements Parcelable.Creator<ConnectionStatus>
{
  @Override
  public final ConnectionStatus createFromParcel(Parcel parcel)
  {
    // end is the parcel offset where this object's data ends, so fields are read only up to that
    // point.
    int end = ParcelReader.readObjectHeader(parcel);
    int statusCode = 0;
    PendingIntent pendingIntent = null;
    String message = null;
    int versionCode = 0;
    // A repeated field id overwrites the earlier value, because each case assigns the field
    // directly.
    while (parcel.dataPosition() < end)
    {
      int header = ParcelReader.readHeader(parcel);
      switch (ParcelReader.getFieldId(header))
      {
      default: 
        // An unknown id is skipped by the size in its header, so its data is not mistaken for the
        // next field.
        ParcelReader.skipField(parcel, header);
        break;
      case 4: 
        message = ParcelReader.readString(parcel, header);
        break;
      case 3: 
        // The nested intent is rebuilt through PendingIntent's own creator.
        pendingIntent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
        break;
      case 2: 
        statusCode = ParcelReader.readInt(parcel, header);
        break;
      case 1: 
        versionCode = ParcelReader.readInt(parcel, header);
      }
    }
    // Checks that reading stopped exactly at the end offset.
    ParcelReader.ensureAtEnd(parcel, end);
    // Absent fields keep 0 or null.
    return new ConnectionStatus(versionCode, statusCode, pendingIntent, message);
  }
  
  @Override
  public final ConnectionStatus[] newArray(int size)
  {
    // Array factory used when a parcel holds an array of statuses.
    return new ConnectionStatus[size];
  }
}
