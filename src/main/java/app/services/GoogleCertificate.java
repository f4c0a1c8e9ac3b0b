/*
 * Certificate value compared by content. The constructor requires exactly 25 bytes and caches
 * their array hash, which both getHash and hashCode return. equals first compares that hash with
 * the other certificate's hash, then compares the bytes unwrapped from its wrapper. A
 * RemoteException is logged and the result is false. Subclasses supply the bytes through
 * getCertificateBytes, which equals and getWrapper read, so they must match the constructor array
 * or equal objects could hash differently.
 */
package app.services;

import android.os.RemoteException;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import common.CertificateData;
import common.CertificateStub;
import common.Checks;
import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;

abstract class GoogleCertificate
  extends CertificateStub
{
  private final int hashValue;
  
  protected GoogleCertificate(byte[] certificateBytes)
  {
    // certificate data is expected to be exactly 25 bytes long
    Checks.check(certificateBytes.length == 25);
    this.hashValue = Arrays.hashCode(certificateBytes);
  }
  
  /**
   * ISO-8859-1 is a charset every Java runtime must support, so the catch only turns a checked
   * exception into an error.
   */
  protected static byte[] stringToIsoBytes(String text)
  {
    try
    {
      return text.getBytes("ISO-8859-1");
    }
    catch (UnsupportedEncodingException e)
    {
      throw new AssertionError(e);
    }
  }
  
  @Override
  public final int getHash()
  {
    return this.hashValue;
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (other instanceof CertificateData)
    {
      try
      {
        CertificateData certificate = (CertificateData)other;
        // The cheap hash check runs before the wrapper is fetched, so a mismatch never touches the
        // remote object.
        if (certificate.getHash() != this.hashValue) {
          return false;
        }
        IObjectWrapper wrapper = certificate.getWrapper();
        if (wrapper == null) {
          return false;
        }
        // Assumes the wrapped object is a byte array; any other type raises a ClassCastException,
        // which is not caught here.
        byte[] otherBytes = (byte[])ObjectWrapper.unwrap(wrapper);
        return Arrays.equals(getCertificateBytes(), otherBytes);
      }
      catch (RemoteException e)
      {
        Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
      }
      return false;
    }
    return false;
  }
  
  abstract byte[] getCertificateBytes();
  
  @Override
  public final IObjectWrapper getWrapper()
  {
    return ObjectWrapper.wrap(getCertificateBytes());
  }
  
  @Override
  public final int hashCode()
  {
    return this.hashValue;
  }
}
