// Stand-in for the Audience Network ad SDK (com.facebook.ads), which no registry here serves.
// There is no ad network: every load ends in a no-fill error and no ad is ever shown.
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public class AdSettings {
    public static final Set<String> testDevices = new HashSet<>();

    public static void addTestDevice(String deviceHash) {
        testDevices.add(deviceHash);
    }
}
