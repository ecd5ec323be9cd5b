// Stand-in for the Audience Network ad SDK (com.facebook.ads), which no registry here serves.
// There is no ad network: every load ends in a no-fill error and no ad is ever shown.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAd extends BaseAd {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(NativeAdListener listener) {
        setListener(listener);
    }

    // No ad is ever loaded, so there are no texts and no view to register.
    public String getAdHeadline() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public void registerViewForInteraction(View view) {
    }
}
