/*
 * Routes lifecycle events to the matching ApplicationObserver method through the lifecycle
 * library's GeneratedAdapter interface, one branch per event. When a MethodCallsLogger is passed,
 * it can stop each call.
 */
package com.syrenor.inc.navigationbar;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Dispatches lifecycle events to the {@link ApplicationObserver}.
 */
public class ApplicationObserver_LifecycleAdapter implements GeneratedAdapter {

	/** The observer that receives the lifecycle events. */
	public final ApplicationObserver observer;

    /**
     * Instantiates a new {@code LifecycleAdapter}.
     * 
     * @param observer the Lifecycle Observer.
     */
    public ApplicationObserver_LifecycleAdapter(ApplicationObserver observer) {
        // The observer is fixed at construction and receives every call this adapter makes.
        this.observer = observer;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls made for ON_ANY are skipped entirely, since the observer has no ON_ANY handler,
        // and events with no matching branch do nothing.
        if (!onAny) {
            if (event == Lifecycle.Event.ON_CREATE) {
                // Without a logger every matching call goes through; with one, the call happens
                // only if approveCall returns true for that method name.
                if (!hasLogger || logger.approveCall("onCreate", 1)) {
                    observer.onCreate();
                }
            } else if (event == Lifecycle.Event.ON_START) {
                if (!hasLogger || logger.approveCall("onStart", 1)) {
                    observer.onStart();
                }
            } else if (event == Lifecycle.Event.ON_RESUME) {
                if (!hasLogger || logger.approveCall("onResume", 1)) {
                    observer.onResume();
                }
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                if (!hasLogger || logger.approveCall("onPause", 1)) {
                    observer.onPause();
                }
            } else if (event == Lifecycle.Event.ON_STOP) {
                if (!hasLogger || logger.approveCall("onStop", 1)) {
                    observer.onStop();
                }
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                    observer.onDestroy();
                }
            }
        }
    }
}
