package app.services;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class ParcelDataCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int i = ParcelReader.readObjectHeader(parcel);
    int j = 0;
    // A missing field 3 leaves -1, while a missing field 2 leaves 0.
    long l = -1L;
    String name = null;
    while (parcel.dataPosition() < i)
    {
      int k = ParcelReader.readHeader(parcel);
      switch (ParcelReader.getFieldId(k))
      {
      default: 
        // Unrecognised fields are skipped rather than rejected, so extra fields do not break
        // reading.
        ParcelReader.skipField(parcel, k);
        break;
      case 3: 
        l = ParcelReader.readLong(parcel, k);
        break;
      case 2: 
        j = ParcelReader.readInt(parcel, k);
        break;
      case 1: 
        name = ParcelReader.readString(parcel, k);
      }
    }
    ParcelReader.ensureAtEnd(parcel, i);
    return new ParcelData(name, j, l);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new ParcelData[size];
  }
}
