package app.navigation.bar.listeners.visits;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.syrenor.inc.navigationbar.R;

/** On a repeat visit to a settings screen, loads an interstitial ad and shows it once loaded. */
public class RepeatVisitHandler {
    public static void handle(Activity activity) {
        final InterstitialAd interstitialAd = new InterstitialAd(activity, activity.getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }
        });
        interstitialAd.loadAd();
    }
}
