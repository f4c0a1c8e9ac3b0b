package startup;

/**
 * Stand-in for the ads SDK's listener told when initialization is done.
 */
public interface InitListener {
    void onInitialized(InitStatus status);
}
