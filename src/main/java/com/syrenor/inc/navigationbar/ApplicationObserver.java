package com.syrenor.inc.navigationbar;

import b.o.e;
import b.o.h;
import b.o.p;

/**
 * Every handler here is empty. ApplicationObserver_LifecycleAdapter routes the six lifecycle
 * events to them by name.
 */
@SuppressWarnings("unused")
public class ApplicationObserver implements h {

    @p(e.a_2.ON_CREATE)
    public void onCreate() {
    	
    }

    @p(e.a_2.ON_START)
    public void onStart() {
    	
    }

    @p(e.a_2.ON_RESUME)
    public void onResume() {
    	
    }

    @p(e.a_2.ON_PAUSE)
    public void onPause() {
    	
    }

    @p(e.a_2.ON_STOP)
    public void onStop() {
    	
    }

    @p(e.a_2.ON_DESTROY)
    public void onDestroy() {
    	
    }
}
