package review;

import android.content.Context;

/**
 * Stand-in for the in-app review service's factory. Also holds the test hooks.
 */
public final class ReviewClientFactory {
    static boolean failing;
    static int launches;

    public static ReviewClient create(Context context) {
        return new ReviewClient();
    }

    /** Test hook: requestReview fails while failing is true. */
    public static void setFailing(boolean failing) {
        ReviewClientFactory.failing = failing;
    }

    /** How many review flows were launched. */
    public static int getLaunchCount() {
        return launches;
    }

    public static void reset() {
        failing = false;
        launches = 0;
    }
}
