/*
 * Receives the six lifecycle events from ON_CREATE to ON_DESTROY through the matching annotated
 * methods, all of which have empty bodies, so observing a lifecycle with it has no effect; its
 * adapter class calls these methods by event.
 */
package com.syrenor.inc.navigationbar;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

@SuppressWarnings("unused")
public class ApplicationObserver implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    	
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
    	
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    	
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    	
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
    	
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    	
    }
}
