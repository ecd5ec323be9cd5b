package app.navigation.bar.listeners.rewards;

import com.syrenor.inc.navigationbar.MainActivity_UI;

/** Ends the long-press reward on the settings screen once back has cleared the stored one. */
public class RewardHandler {
    public static void onRewardCleared(MainActivity_UI screen) {
        screen.rewardPending = false;
    }
}
