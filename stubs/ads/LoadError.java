package ads;

/**
 * Stand-in for the ads SDK's load error.
 */
public class LoadError {
    private final String message;

    public LoadError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
