// Stand-in for the Audience Network ad SDK (com.facebook.ads), which no registry here serves.
// There is no ad network: every load ends in a no-fill error and no ad is ever shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends BaseAd {
    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(InterstitialAdListener listener) {
        setListener(listener);
    }
}
