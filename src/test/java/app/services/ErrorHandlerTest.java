/*
 * Checks how ErrorHandler, built with a real GoogleApiAvailability and the Robolectric
 * application, reacts to messages while the Play services package is absent, enabled or disabled.
 * Each test sends a message through send and then reads the shadow notification manager or the
 * log: message 1 posts a notification only when the services are missing or disabled, and any
 * other message is only logged.
 */
package app.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

/** ErrorHandler with the real GoogleApiAvailability on a device with or without Play services. */
@RunWith(RobolectricTestRunner.class)
public class ErrorHandlerTest {
    /**
     * One application and one notification shadow serve the whole test, so counts add up across
     * repeated send calls in the same test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    private void send(int what) {
        // A new handler is built for each message, so no handler state carries over between sends.
        new ErrorHandler(new GoogleApiAvailability(), app).sendEmptyMessage(what);
        // Draining the main looper runs the queued message before the caller asserts; without it
        // the notification count would still read 0.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Registers a package under GoogleApiAvailability.PACKAGE, whose application info is marked
     * enabled or disabled.
     */
    private void installPlayServices(boolean enabled) {
        PackageInfo info = new PackageInfo();
        info.packageName = GoogleApiAvailability.PACKAGE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.enabled = enabled;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void missingServicesPostTheNotification() {
        // No package has been installed here, so the services count as missing.
        send(1);
        assertEquals(1, notifications.size());
        assertNotNull(notifications.getNotification(GoogleApiAvailability.NOTIFICATION_ID).contentIntent);
    }

    @Test
    public void resolvableStatusPostsAndSuccessDoesNot() {
        installPlayServices(true);
        send(1);
        assertEquals(0, notifications.size());
        // Reinstalling the package as disabled makes the second message post the notification, so
        // the count of 1 comes from that send alone.
        installPlayServices(false);
        send(1);
        assertEquals(1, notifications.size());
    }

    @Test
    public void otherMessagesAreOnlyLogged() {
        // What 2 is not handled, so the message number ends up in the text logged under the
        // GoogleApiAvailability tag.
        send(2);
        assertEquals(0, notifications.size());
        assertEquals("Don't know how to handle this message: 2",
                ShadowLog.getLogsForTag("GoogleApiAvailability").get(0).msg);
    }
}
