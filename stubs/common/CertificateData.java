package common;

import android.os.RemoteException;

import dynamic.IObjectWrapper;

/** Stand-in for the library's certificate interface: a hash and the wrapped certificate bytes. */
public interface CertificateData {
    int getHash() throws RemoteException;

    IObjectWrapper getWrapper() throws RemoteException;
}
