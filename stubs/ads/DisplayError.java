package ads;

/**
 * Stand-in for the ads SDK's error when a full-screen ad fails to show.
 */
public class DisplayError {
    private final String message;

    public DisplayError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
