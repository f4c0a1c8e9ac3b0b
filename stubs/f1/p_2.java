package f1;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/** Stand-in for the engine's Net: a(uri) = openURI, an ACTION_VIEW intent from the activity. */
public class p_2 {
    private final Activity activity;

    public p_2(Activity activity) {
        this.activity = activity;
    }

    public boolean a(String uri) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
