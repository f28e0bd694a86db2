/*
 * Host-side piece for running under Robolectric: the runner of the app's tests and of the start. For each class it
 * runs, it starts the backend stand-in on a free loopback port and points the app's "app.server" setting at it
 * before Robolectric creates the application (DSPApplication.initUrls reads it), and stops it afterwards.
 * The stand-in's classes and this runner are shared by the host and the sandbox, so code inside the sandbox
 * reaches the running instance through backend().
 */
package standin.host;

import org.junit.runner.Runner;
import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.junit.runners.model.Statement;
import org.junit.runners.parameterized.ParametersRunnerFactory;
import org.junit.runners.parameterized.TestWithParameters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.SandboxTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.backend.BackendStandIn;

public class AppRunner extends RobolectricTestRunner {

    private static volatile BackendStandIn backend;
    private final TestWithParameters parameters;

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        parameters = null;
    }

    /** One set of parameters of a test run with Parameterized and {@code @UseParametersRunnerFactory(AppRunner.Factory.class)}. */
    public AppRunner(TestWithParameters test) throws InitializationError {
        super(test.getTestClass().getJavaClass());
        parameters = test;
    }

    /**
     * For {@code @RunWith(Parameterized.class) @Parameterized.UseParametersRunnerFactory(AppRunner.Factory.class)}: each set of
     * parameters runs under its own AppRunner. Parameters cross into the sandbox, so they must be strings, numbers and the like.
     */
    public static class Factory implements ParametersRunnerFactory {
        @Override
        public Runner createRunnerForTestWithParameters(TestWithParameters test) throws InitializationError {
            return new AppRunner(test);
        }
    }

    @Override
    protected String getName() {
        return parameters == null ? super.getName() : parameters.getName();
    }

    @Override
    protected String testName(FrameworkMethod method) {
        return parameters == null ? super.testName(method) : method.getName() + parameters.getName();
    }

    @Override
    protected void validateConstructor(List<Throwable> errors) {
        // runs inside super(...), before the parameters are set: a constructor with arguments takes parameters
        java.lang.reflect.Constructor<?>[] all = getTestClass().getJavaClass().getConstructors();
        if (all.length == 1 && all[0].getParameterCount() > 0) validateOnlyOneConstructor(errors);
        else super.validateConstructor(errors);
    }

    @Override
    protected SandboxTestRunner.HelperTestRunner getHelperTestRunner(Class<?> bootstrappedTestClass) throws InitializationError {
        if (parameters == null) return super.getHelperTestRunner(bootstrappedTestClass);
        return new HelperTestRunner(bootstrappedTestClass) {
            @Override
            protected void validateConstructor(List<Throwable> errors) {
                validateOnlyOneConstructor(errors);
            }

            @Override
            protected Object createTest() throws Exception {
                return getTestClass().getOnlyConstructor().newInstance(parameters.getParameters().toArray());
            }
        };
    }

    /** The backend stand-in of the class now running (null outside a run). */
    public static BackendStandIn backend() {
        return backend;
    }

    @Override
    protected Statement classBlock(RunNotifier notifier) {
        Statement inner = super.classBlock(notifier);
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                BackendStandIn b = BackendStandIn.start(0);
                backend = b;
                System.setProperty("app.server", "http://127.0.0.1:" + b.port() + "/");
                try {
                    inner.evaluate();
                } finally {
                    System.clearProperty("app.server");
                    backend = null;
                    b.stop();
                }
            }
        };
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // Each test starts the app afresh, as a new process would. Statics outlive Robolectric's per-test
        // application: the utilities library's application and preference files, ARouter's start-up (it keeps the
        // old application as its context), the app's router-ready flag, its event bus with the last test's screens, the
        // coordinates a location fix left and the view binder's click guard (a queued task lifts it; a test's end drops that).
        ClassLoader sandboxLoader = bootstrappedMethod.getDeclaringClass().getClassLoader();
        clearStatic(sandboxLoader, "com.blankj.utilcode.util.SPUtils", "SP_UTILS_MAP");
        clearStatic(sandboxLoader, "com.blankj.utilcode.util.Utils", "sApp");
        clearStatic(sandboxLoader, "com.alibaba.android.arouter.launcher.ARouter", "hasInit");
        clearStatic(sandboxLoader, "com.raldadex.commonui.base.BaseApplication", "initRouterSuccess");
        clearStatic(sandboxLoader, "com.raldadex.commonui.eventbus.BusManager", "bus");
        restoreStatic(sandboxLoader, "com.raldadex.common.helper.ComDataHelper", "currentLng");
        restoreStatic(sandboxLoader, "com.raldadex.common.helper.ComDataHelper", "currentLat");
        super.beforeTest(sandbox, method, bootstrappedMethod);
        restoreStatic(sandboxLoader, "butterknife.internal.DebouncingOnClickListener", "enabled"); // needs the main looper
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            bootstrappedMethod.getDeclaringClass().getClassLoader().loadClass("standin.host.AppHost").getMethod("endRunning").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            super.afterTest(method, bootstrappedMethod);
        }
    }

    private static void clearStatic(ClassLoader loader, String className, String fieldName) throws ReflectiveOperationException {
        Field f = loader.loadClass(className).getDeclaredField(fieldName);
        f.setAccessible(true);
        if (f.getType() == boolean.class) {
            f.setBoolean(null, false);
        } else if (Map.class.isAssignableFrom(f.getType())) {
            ((Map<?, ?>) f.get(null)).clear();
        } else {
            f.set(null, null);
        }
    }

    /** Start values of statics the app sets while it runs (a location fix, a click guard), per sandbox class loader. */
    private static final Map<ClassLoader, Map<Field, Object>> startValues = new HashMap<>();

    /** Gives the static its start value again (the first call in a sandbox, before any test runs, notes it). */
    private static void restoreStatic(ClassLoader loader, String className, String fieldName) throws ReflectiveOperationException {
        Field f = loader.loadClass(className).getDeclaredField(fieldName);
        f.setAccessible(true);
        Map<Field, Object> start = startValues.computeIfAbsent(loader, l -> new HashMap<>());
        if (start.containsKey(f)) f.set(null, start.get(f));
        else start.put(f, f.get(null));
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("standin.backend")
                .doNotAcquireClass(AppRunner.class.getName())
                .build();
    }
}
