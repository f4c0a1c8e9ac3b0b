package ads;

/**
 * Stand-in for the ads SDK's banner size, in dp.
 */
public final class BannerSize {
    public static final BannerSize STANDARD = new BannerSize(320, 50);

    public final int widthDp;
    public final int heightDp;

    public BannerSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
