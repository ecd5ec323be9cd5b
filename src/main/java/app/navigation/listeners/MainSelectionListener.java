/*
 * When the dialog button is clicked, loads a rewarded video and shows it as soon as it loads. When
 * the video completes, it records the reward in the screen's preferences and opens the action
 * picker for the chosen button.
 */
package app.navigation.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.syrenor.inc.navigationbar.MainActivity_UI;
import com.syrenor.inc.navigationbar.R;

/**
 * "OK, watch the video": the long-press actions unlock only when a rewarded video completes.
 * index is 0/1/2 for back/home/recent.
 */
public class MainSelectionListener implements DialogInterface.OnClickListener, RewardedVideoAdListener {
    /**
     * Key prefixes indexed by button; AppPickerItemListener adds "App" and "AppPackage" to the
     * same entries, so both must keep the back/home/recent order.
     */
    public static final String[] ACTION_KEYS = {"long_backaction", "long_homeaction", "long_recentaction"};
    public MainActivity_UI screen;
    public int index;
    public RewardedVideoAd rewardedVideoAd;

    public MainSelectionListener(MainActivity_UI screen, int index) {
        this.screen = screen;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A new ad on each click; the field keeps it so onAdLoaded shows the one that loaded.
        rewardedVideoAd = new RewardedVideoAd(screen, screen.getString(R.string.fb_rewarded));
        rewardedVideoAd.setAdListener(this);
        rewardedVideoAd.loadAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        rewardedVideoAd.show();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Toast.makeText(screen, "No video available now, please try again later", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRewardedVideoCompleted() {
        screen.prefsEditor.putBoolean("nav_barreward", true);
        screen.prefsEditor.commit();
        screen.rewardPending = true;
        // Passes the button's stored action, or 0 when none is stored; index 1, for example, reads
        // "long_homeaction".
        screen.showActionPicker(screen.navPrefs.getInt(ACTION_KEYS[index], 0), index);
    }
}
