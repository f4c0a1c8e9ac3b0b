package ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ads SDK's banner view: an empty View of the ad size whose load reports to its
 * listener on the main looper.
 */
public class BannerView extends View {
    private String adUnitId;
    private BannerSize adSize;
    private BannerListener listener;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public void setAdListener(BannerListener listener) {
        this.listener = listener;
    }

    public void loadAd(LoadRequest request) {
        String unit = adUnitId;
        boolean ok = AdsSdk.request(unit);
        AdsSdk.post(() -> {
            if (listener == null) return;
            if (ok) listener.onAdLoaded();
            else listener.onAdFailedToLoad(AdsSdk.noFill(unit));
        });
    }

    /** A destroyed banner reports nothing more. */
    public void destroy() {
        listener = null;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (adSize == null) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        float d = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize(Math.round(adSize.widthDp * d), widthSpec),
                resolveSize(Math.round(adSize.heightDp * d), heightSpec));
    }
}
