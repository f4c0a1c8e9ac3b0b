package review;

/**
 * Stand-in for the in-app review service's token that permits one review flow.
 */
public class ReviewToken {
    ReviewToken() {}
}
