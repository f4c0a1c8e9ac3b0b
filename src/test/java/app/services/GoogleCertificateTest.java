/*
 * Checks GoogleCertificate's equality, hash and wrapper through Cert, a subclass that keeps its
 * bytes and returns them from getCertificateBytes. The data helper builds CertificateData objects
 * with a chosen hash and wrapped bytes, or a failing getHash, to probe each way equals can fail.
 * The constructor must reject any length other than 25.
 */
package app.services;

import static org.junit.Assert.*;

import android.os.RemoteException;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import common.CertificateData;
import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;

/** GoogleCertificate through a caller's own subclass holding the 25 bytes. */
@RunWith(RobolectricTestRunner.class)
public class GoogleCertificateTest {
    /**
     * The string yields exactly 25 bytes, the only length the constructor accepts; the test at 115
     * confirms that length.
     */
    private static final byte[] BYTES = GoogleCertificate.stringToIsoBytes("certificate-data-\u00e9\u00ff-01234");

    static class Cert extends GoogleCertificate {
        private final byte[] bytes;

        Cert(byte[] bytes) {
            super(bytes);
            this.bytes = bytes;
        }

        @Override
        byte[] getCertificateBytes() { return bytes; }
    }

    /**
     * A null bytes argument gives a null wrapper, and fails makes getHash throw RemoteException
     * instead of returning hash.
     */
    private static CertificateData data(int hash, byte[] bytes, boolean fails) {
        return new CertificateData() {
            public int getHash() throws RemoteException {
                if (fails) throw new RemoteException();
                return hash;
            }

            public IObjectWrapper getWrapper() { return bytes == null ? null : ObjectWrapper.wrap(bytes); }
        };
    }

    @Test
    public void equalWhenHashAndBytesAgree() {
        Cert cert = new Cert(BYTES);
        assertEquals(25, BYTES.length);
        // Comparing against a clone shows that equality follows the byte content, not the array's
        // identity.
        assertEquals(new Cert(BYTES.clone()), cert);
        // The hash is Arrays.hashCode of the 25 bytes, and getHash reports that same value.
        assertEquals(Arrays.hashCode(BYTES), cert.hashCode());
        assertEquals(cert.hashCode(), cert.getHash());
        assertArrayEquals(BYTES, (byte[]) ObjectWrapper.unwrap(cert.getWrapper()));
    }

    @Test
    public void notEqualOtherwise() {
        Cert cert = new Cert(BYTES);
        byte[] other = BYTES.clone();
        // Only the first byte changes, and 129 passes the original hash, so that check fails on
        // the bytes alone.
        other[0]++;
        int hash = cert.hashCode();
        assertNotEquals(new Cert(other), cert);
        assertFalse(cert.equals(data(hash, other, false)));
        assertFalse(cert.equals(data(hash, null, false)));
        // A getHash that throws RemoteException makes equals return false instead of passing the
        // exception on.
        assertFalse(cert.equals(data(hash, BYTES, true)));
        assertFalse(cert.equals(BYTES));
        assertFalse(cert.equals(null));
    }

    @Test
    public void refusesDataThatIsNot25Bytes() {
        // Lengths one below and one above 25 are both refused.
        assertThrows(IllegalArgumentException.class, () -> new Cert(new byte[24]));
        assertThrows(IllegalArgumentException.class, () -> new Cert(new byte[26]));
    }
}
