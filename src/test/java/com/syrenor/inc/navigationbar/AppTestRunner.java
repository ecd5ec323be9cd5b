/*
 * Before each test, turns on content-provider installation in the sandbox's test environment and
 * resets lifecycle statics by reflection through the sandbox class loader, then runs Robolectric's
 * normal setup.
 */
package com.syrenor.inc.navigationbar;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs the manifest's content providers, as a device does, so that lifecycle-process's
 * initializer starts ProcessLifecycleOwner; resets the lifecycle statics that tests in one sandbox
 * share.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        // Called by reflection because the environment is typed only as Object here.
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        ClassLoader loader = sandbox.getRobolectricClassLoader();
        ((AtomicBoolean) field(loader, "androidx.lifecycle.LifecycleDispatcher", "sInitialized").get(null)).set(false);
        Object owner = field(loader, "androidx.lifecycle.ProcessLifecycleOwner", "sInstance").get(null);
        // Zero counts, with both sent flags set to true below, match a process that has no started
        // or resumed activity, so the test's first activity moves the owner on from stopped.
        for (String counter : new String[]{"mStartedCounter", "mResumedCounter"}) {
            field(loader, "androidx.lifecycle.ProcessLifecycleOwner", counter).setInt(owner, 0);
        }
        for (String sent : new String[]{"mPauseSent", "mStopSent"}) {
            field(loader, "androidx.lifecycle.ProcessLifecycleOwner", sent).setBoolean(owner, true);
        }
        // The reset must come first, because the application and its providers are created inside
        // this call.
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    private static Field field(ClassLoader loader, String className, String name) throws Exception {
        Field field = Class.forName(className, true, loader).getDeclaredField(name);
        // The fields are not public in the androidx classes, so access has to be forced.
        field.setAccessible(true);
        return field;
    }
}
