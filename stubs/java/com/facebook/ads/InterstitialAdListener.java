// Stand-in for the Audience Network ad SDK (com.facebook.ads), which no registry here serves.
// There is no ad network: every load ends in a no-fill error and no ad is ever shown.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
}
