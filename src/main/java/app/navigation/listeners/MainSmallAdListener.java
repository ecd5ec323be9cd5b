/*
 * Listener for one native ad. On load it inflates the small ad layout, copies the headline, body
 * and call-to-action text into it, and puts it in the container. On error it collapses the
 * container.
 */
package app.navigation.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.syrenor.inc.navigationbar.R;

/** Fills one screen's ad container with a native ad, or hides the container when none loads. */
public class MainSmallAdListener implements NativeAdListener {
    public Context context;
    public LinearLayout container;
    public NativeAd nativeAd;

    public MainSmallAdListener(Context context, LinearLayout container, NativeAd nativeAd) {
        this.context = context;
        this.container = container;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // With attachToRoot false the view is only inflated here; it joins the container below,
        // after the container is cleared.
        View adView = LayoutInflater.from(context).inflate(R.layout.native_ad_small, container, false);
        ((TextView) adView.findViewById(R.id.native_ad_title)).setText(nativeAd.getAdHeadline());
        ((TextView) adView.findViewById(R.id.native_ad_body)).setText(nativeAd.getAdBodyText());
        ((Button) adView.findViewById(R.id.native_ad_call_to_action)).setText(nativeAd.getAdCallToAction());
        // Clearing first means a repeated load replaces the ad view instead of stacking a second
        // one.
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
        // Hands the filled view to the ad library so it can handle taps on the ad.
        nativeAd.registerViewForInteraction(adView);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // GONE rather than INVISIBLE, so the empty slot takes no space in the layout.
        container.setVisibility(View.GONE);
    }
}
