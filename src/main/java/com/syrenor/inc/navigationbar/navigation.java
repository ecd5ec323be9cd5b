package com.syrenor.inc.navigationbar;

import b.o.q;
import b.s.f;

public class navigation extends f {
    @Override
    public void onCreate() {
        // ApplicationObserver is registered after super.onCreate(), once per onCreate call.
        super.onCreate();
        ((q) q.b()).a().a(new ApplicationObserver());
    }
}
