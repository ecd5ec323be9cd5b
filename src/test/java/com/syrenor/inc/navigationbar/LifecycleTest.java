/*
 * Checks that the application registers an ApplicationObserver on the process lifecycle through
 * its generated adapter, and that the adapter maps each lifecycle event to its matching handler.
 * Reflection reads private fields of the androidx lifecycle internals, so the first test depends
 * on those field names. Recording logs handler names so that their order and count can be compared
 * with HANDLERS.
 */
package com.syrenor.inc.navigationbar;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(AppTestRunner.class)
public class LifecycleTest {
    /**
     * Listed in the declaration order of Lifecycle.Event, leaving out ON_ANY, so a loop over
     * values() should produce exactly this list.
     */
    private static final List<String> HANDLERS =
            asList("onCreate", "onStart", "onResume", "onPause", "onStop", "onDestroy");

    static class Recording extends ApplicationObserver {
        final List<String> calls = new ArrayList<>();
        @Override public void onCreate() { calls.add("onCreate"); }
        @Override public void onStart() { calls.add("onStart"); }
        @Override public void onResume() { calls.add("onResume"); }
        @Override public void onPause() { calls.add("onPause"); }
        @Override public void onStop() { calls.add("onStop"); }
        @Override public void onDestroy() { calls.add("onDestroy"); }
    }

    /**
     * getDeclaredField searches only the runtime class itself, not its superclasses, so the name
     * must be declared on that exact class.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void applicationObserverFollowsTheProcessThroughItsAdapter() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof navigation);
        SafeIterableMap<?, ?> observers =
                (SafeIterableMap<?, ?>) field(ProcessLifecycleOwner.get().getLifecycle(), "mObserverMap");
        // newest() is the most recently added observer, which is expected to be the application's
        // ApplicationObserver.
        Map.Entry<?, ?> added = observers.newest();
        assertEquals(ApplicationObserver.class, added.getKey().getClass());
        // The map value wraps the observer; its mLifecycleObserver holds the generated adapter,
        // which must point back at the same observer instance.
        Object adapter = field(field(added.getValue(), "mLifecycleObserver"), "mGeneratedAdapter");
        assertSame(added.getKey(), ((ApplicationObserver_LifecycleAdapter) adapter).observer);
        // No activity has started yet, so the process lifecycle is only CREATED.
        assertEquals(Lifecycle.State.CREATED, field(added.getValue(), "mState"));

        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        assertEquals(Lifecycle.State.RESUMED, field(added.getValue(), "mState"));
        splash.pause().stop();
        // Pause and stop reach the process lifecycle only after ProcessLifecycleOwner's delay, so
        // the looper is idled 700 ms before the state drops back to CREATED.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(Lifecycle.State.CREATED, field(added.getValue(), "mState"));
    }

    @Test
    public void adapterCallsEachHandlerOnceForItsEvent() {
        Recording observer = new Recording();
        ApplicationObserver_LifecycleAdapter adapter = new ApplicationObserver_LifecycleAdapter(observer);
        for (Lifecycle.Event event : Lifecycle.Event.values()) {
            // With onAny false and no logger, each event calls its handler once; ON_ANY matches
            // none, so the result is exactly HANDLERS.
            adapter.callMethods(ProcessLifecycleOwner.get(), event, false, null);
        }
        assertEquals(HANDLERS, observer.calls);
    }

    @Test
    public void adapterSkipsRefusedRepeatsAndOnAnyCalls() {
        Recording observer = new Recording();
        ApplicationObserver_LifecycleAdapter adapter = new ApplicationObserver_LifecycleAdapter(observer);
        MethodCallsLogger logger = new MethodCallsLogger();
        for (Lifecycle.Event event : Lifecycle.Event.values()) {
            // The onAny=true call runs nothing, the first logged call is approved and runs, and
            // the repeat with the same logger is refused, so each handler still runs exactly once.
            adapter.callMethods(ProcessLifecycleOwner.get(), event, true, null);
            adapter.callMethods(ProcessLifecycleOwner.get(), event, false, logger);
            adapter.callMethods(ProcessLifecycleOwner.get(), event, false, logger);
        }
        assertEquals(HANDLERS, observer.calls);
    }
}
