/*
 * Sets up the app process at startup by attaching an ApplicationObserver to the process-wide
 * lifecycle from ProcessLifecycleOwner.
 */
package com.syrenor.inc.navigationbar;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

public class navigation extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ApplicationObserver());
    }
}
