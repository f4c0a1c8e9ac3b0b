package common;

/** Stand-in for the library's local implementation base of CertificateData. */
public abstract class CertificateStub implements CertificateData {
}
