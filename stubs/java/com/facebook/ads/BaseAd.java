// Stand-in for the Audience Network ad SDK (com.facebook.ads), which no registry here serves.
// There is no ad network: every load ends in a no-fill error and no ad is ever shown.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Shared by the three ad kinds: a load always ends, on the main looper, in onError with no fill. */
abstract class BaseAd implements Ad {
    final Context context;
    final String placementId;
    private AdListener listener;

    BaseAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(BaseAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    /** Nothing is ever loaded, so there is nothing to show. */
    public boolean show() {
        return false;
    }
}
