package ads;

/**
 * Stand-in for the ads SDK's full-screen content callback; override what you need.
 */
public abstract class FullScreenCallback {
    public void onDismissed() {}
    public void onFailedToShow(DisplayError error) {}
    public void onShown() {}
}
