package app.services;

import android.app.PendingIntent;

/** What StatusCreator builds from a parcel: a version, a status code, its resolution and a message. */
public final class ConnectionStatus {
    public final int versionCode;
    public final int statusCode;
    public final PendingIntent resolution;
    public final String message;

    public ConnectionStatus(int versionCode, int statusCode, PendingIntent resolution, String message) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
    }
}
