package app.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

/** Whether Google Play services are usable on this device, and the notification when they are not. */
public class GoogleApiAvailability {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
    public static final int SERVICE_DISABLED = 3;
    public static final int SERVICE_INVALID = 9;
    static final String PACKAGE = "com.google.android.gms";
    static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL = "play_services";

    /** The status of Google Play services on this device: SUCCESS, SERVICE_MISSING or SERVICE_DISABLED. */
    public int isGooglePlayServicesAvailable(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(PACKAGE, 0).enabled ? SUCCESS : SERVICE_DISABLED;
        } catch (PackageManager.NameNotFoundException e) {
            return SERVICE_MISSING;
        }
    }

    /** Whether the user can fix this status (install, update or enable the services). */
    public boolean isUserResolvableError(int status) {
        return status == SERVICE_MISSING || status == SERVICE_VERSION_UPDATE_REQUIRED
                || status == SERVICE_DISABLED || status == SERVICE_INVALID;
    }

    /** Posts a notification that opens the services' store page, or their settings when disabled. */
    public void showErrorNotification(Context context, int status) {
        Intent intent = status == SERVICE_DISABLED
                ? new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + PACKAGE))
                : new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE));
        PendingIntent content = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Google Play services",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        String title = status == SERVICE_MISSING ? "Get Google Play services"
                : status == SERVICE_DISABLED ? "Enable Google Play services" : "Update Google Play services";
        manager.notify(NOTIFICATION_ID, builder.setSmallIcon(android.R.drawable.stat_sys_warning)
                .setContentTitle(title).setContentIntent(content).setAutoCancel(true).build());
    }
}
