package review;

import android.app.Activity;

import tasks.Operation;

/**
 * Stand-in for the in-app review service's client. No dialog is shown: requestReview gives a token
 * (unless a test made review fail) and launchReview just completes.
 */
public class ReviewClient {
    ReviewClient() {}

    public Operation<ReviewToken> requestReview() {
        if (ReviewClientFactory.failing) return new Operation<>(false, null);
        return new Operation<>(true, new ReviewToken());
    }

    public Operation<Void> launchReview(Activity activity, ReviewToken token) {
        ReviewClientFactory.launches++;
        return new Operation<>(true, null);
    }
}
