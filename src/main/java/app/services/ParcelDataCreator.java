/*
 * Rebuilds a ParcelData from a parcel by reading tagged fields until the object's end offset.
 * Field 1 is the name, 2 the int and 3 the long, and unknown ids are skipped. Missing fields keep
 * their defaults: null, 0 and -1.
 */
package app.services;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class ParcelDataCreator
  implements Parcelable.Creator<ParcelData>
{
  @Override
  public final ParcelData createFromParcel(Parcel parcel)
  {
    int end = ParcelReader.readObjectHeader(parcel);
    int intValue = 0;
    // -1 stays as the long value when field 3 is absent.
    long longValue = -1L;
    String name = null;
    while (parcel.dataPosition() < end)
    {
      int header = ParcelReader.readHeader(parcel);
      switch (ParcelReader.getFieldId(header))
      {
      default: 
        // Unknown field ids are skipped by their header.
        ParcelReader.skipField(parcel, header);
        break;
      case 3: 
        longValue = ParcelReader.readLong(parcel, header);
        break;
      case 2: 
        intValue = ParcelReader.readInt(parcel, header);
        break;
      case 1: 
        name = ParcelReader.readString(parcel, header);
      }
    }
    // Checks that reading stopped exactly at the end offset.
    ParcelReader.ensureAtEnd(parcel, end);
    return new ParcelData(name, intValue, longValue);
  }
  
  @Override
  public final ParcelData[] newArray(int size)
  {
    // Array factory used when a parcel holds an array of these objects.
    return new ParcelData[size];
  }
}
