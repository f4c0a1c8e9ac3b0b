package app.services;

/** What ParcelDataCreator builds from a parcel: a name, an int and a long. */
public final class ParcelData {
    public final String name;
    public final int intValue;
    public final long longValue;

    public ParcelData(String name, int intValue, long longValue) {
        this.name = name;
        this.intValue = intValue;
        this.longValue = longValue;
    }
}
