package com.syrenor.inc.navigationbar;

import b.o.d;
import b.o.e;
import b.o.i;
import b.o.m;

/**
 * Dispatches lifecycle events to the {@link ApplicationObserver}.
 */
public class ApplicationObserver_LifecycleAdapter implements d {

	/** The observer that receives the lifecycle events. */
	public final ApplicationObserver observer;

    /**
     * Instantiates a new {@code LifecycleAdapter}.
     * 
     * @param observer the Lifecycle Observer.
     */
    public ApplicationObserver_LifecycleAdapter(ApplicationObserver observer) {
        this.observer = observer;
    }

    @Override
    public void a(i owner, e.a_2 event, boolean onAny, m logger) {
        boolean hasLogger = logger != null;
        if (!onAny) {
            if (event == e.a_2.ON_CREATE) {
                if (!hasLogger || logger.a("onCreate", 1)) {
                    observer.onCreate();
                }
            } else if (event == e.a_2.ON_START) {
                if (!hasLogger || logger.a("onStart", 1)) {
                    observer.onStart();
                }
            } else if (event == e.a_2.ON_RESUME) {
                if (!hasLogger || logger.a("onResume", 1)) {
                    observer.onResume();
                }
            } else if (event == e.a_2.ON_PAUSE) {
                if (!hasLogger || logger.a("onPause", 1)) {
                    observer.onPause();
                }
            } else if (event == e.a_2.ON_STOP) {
                if (!hasLogger || logger.a("onStop", 1)) {
                    observer.onStop();
                }
            } else if (event == e.a_2.ON_DESTROY) {
                if (!hasLogger || logger.a("onDestroy", 1)) {
                    observer.onDestroy();
                }
            }
        }
    }
}
