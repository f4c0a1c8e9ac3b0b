package parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the library's parcel field reader, with a format of its own: an object starts with an
 * int giving the size in bytes of its fields; each field starts with an int header holding the
 * field's size in bytes in the high 16 bits and its id in the low 16 bits, then its value as the
 * Parcel writes it (writeInt, writeLong, writeString, writeToParcel).
 */
public final class ParcelReader {
    private ParcelReader() {}

    /** Thrown when an object does not end where its header says. */
    public static class ParseException extends RuntimeException {
        public ParseException(String message) { super(message); }
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int readObjectHeader(Parcel parcel) {
        int size = parcel.readInt();
        return parcel.dataPosition() + size;
    }

    public static int readHeader(Parcel parcel) { return parcel.readInt(); }

    public static int getFieldId(int header) { return header & 0xFFFF; }

    public static void skipField(Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + (header >>> 16));
    }

    public static int readInt(Parcel parcel, int header) { return parcel.readInt(); }

    public static long readLong(Parcel parcel, int header) { return parcel.readLong(); }

    public static String readString(Parcel parcel, int header) { return parcel.readString(); }

    public static <T> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return creator.createFromParcel(parcel);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new ParseException("Object ends at " + parcel.dataPosition() + ", header says " + end);
        }
    }
}
