package ads;

/**
 * Stand-in for the ads SDK's ad request (it carries nothing here).
 */
public class LoadRequest {
    private LoadRequest() {}

    public static class Builder {
        public LoadRequest build() {
            return new LoadRequest();
        }
    }
}
