/*
 * Builds parcels by hand in ParcelReader's layout and decodes them with ParcelDataCreator and
 * StatusCreator. An object is an int header followed by fields. Each field is an int header, with
 * the size in the high 16 bits and the id in the low 16, followed by its value. sized reserves the
 * header, writes the body and then fills in the header, so sizes stay correct whatever the body
 * holds. The tests cover fields in any order, defaults for absent fields, skipped unknown ids, and
 * a size that does not match the data.
 */
package app.services;

import static org.junit.Assert.*;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcel;

import java.util.function.Consumer;
import java.util.function.IntUnaryOperator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parcel.ParcelReader;

/** ParcelDataCreator and StatusCreator on parcels written by hand in ParcelReader's format. */
@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorsTest {
    /** Writes a placeholder header, the body, then the header computed from the body's size. */
    private static void sized(Parcel p, IntUnaryOperator header, Consumer<Parcel> body) {
        // at marks the header slot; the size excludes the 4 header bytes. For a body of one int,
        // at=0, end=8, and the header gets 8-0-4=4.
        int at = p.dataPosition();
        p.writeInt(0);
        body.accept(p);
        int end = p.dataPosition();
        p.setDataPosition(at);
        p.writeInt(header.applyAsInt(end - at - 4));
        // Going back to end puts later writes after the body instead of over it.
        p.setDataPosition(end);
    }

    /** An object whose header claims its size plus extra, rewound for reading. */
    private static Parcel object(int extra, Consumer<Parcel> fields) {
        Parcel p = Parcel.obtain();
        sized(p, size -> size + extra, fields);
        // Rewinding to 0 lets the creator read from the object header.
        p.setDataPosition(0);
        return p;
    }

    private static void field(Parcel p, int id, Consumer<Parcel> value) {
        // For an int field with id 2, the header is 4<<16|2, which is 262146.
        sized(p, size -> size << 16 | id, value);
    }

    @Test
    public void parcelDataReadsItsFieldsInAnyOrder() {
        // The ids are written as 3, 1, 2, out of order, and each must still reach its own member.
        ParcelData d = new ParcelDataCreator().createFromParcel(object(0, p -> {
            field(p, 3, q -> q.writeLong(7L));
            field(p, 1, q -> q.writeString("maps"));
            field(p, 2, q -> q.writeInt(5));
        }));
        assertEquals("maps", d.name);
        assertEquals(5, d.intValue);
        assertEquals(7L, d.longValue);
    }

    @Test
    public void statusReadsItsFields() {
        // A real PendingIntent is written with its own writeToParcel, and the decoded resolution
        // must equal it.
        PendingIntent pi = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                new Intent("fix"), PendingIntent.FLAG_IMMUTABLE);
        ConnectionStatus s = new StatusCreator().createFromParcel(object(0, p -> {
            field(p, 4, q -> q.writeString("missing"));
            field(p, 3, q -> pi.writeToParcel(q, 0));
            field(p, 2, q -> q.writeInt(1));
            field(p, 1, q -> q.writeInt(8));
        }));
        assertEquals(8, s.versionCode);
        assertEquals(1, s.statusCode);
        assertEquals(pi, s.resolution);
        assertEquals("missing", s.message);
    }

    @Test
    public void missingFieldsKeepDefaultsAndUnknownOnesAreSkipped() {
        // Id 9 is not a ParcelData field, so its string is skipped using the size in its header.
        // The absent id 1 leaves name null, and the absent id 3 leaves longValue at -1.
        ParcelData d = new ParcelDataCreator().createFromParcel(object(0, p -> {
            field(p, 9, q -> q.writeString("extra"));
            field(p, 2, q -> q.writeInt(4));
        }));
        assertNull(d.name);
        assertEquals(4, d.intValue);
        assertEquals(-1L, d.longValue);
        // For the status, the unknown id 7 is skipped and the missing ids 1 to 3 leave 0, 0 and
        // null.
        ConnectionStatus s = new StatusCreator().createFromParcel(object(0, p -> {
            field(p, 7, q -> q.writeLong(1L));
            field(p, 4, q -> q.writeString("m"));
        }));
        assertEquals(0, s.versionCode);
        assertEquals(0, s.statusCode);
        assertNull(s.resolution);
        assertEquals("m", s.message);
    }

    @Test
    public void aParcelNotEndingWhereItsHeaderSaysFails() {
        // With extra -4, the object header claims 4 bytes when the body holds 8 (a 4-byte field
        // header and a 4-byte int). Both creators must then throw ParseException.
        Consumer<Parcel> fields = p -> field(p, 2, q -> q.writeInt(1));
        assertThrows(ParcelReader.ParseException.class, () -> new ParcelDataCreator().createFromParcel(object(-4, fields)));
        assertThrows(ParcelReader.ParseException.class, () -> new StatusCreator().createFromParcel(object(-4, fields)));
    }

    @Test
    public void newArrayHasTheSizeAsked() {
        // newArray returns an array of exactly the requested length.
        assertEquals(3, new ParcelDataCreator().newArray(3).length);
        assertEquals(2, new StatusCreator().newArray(2).length);
    }
}
