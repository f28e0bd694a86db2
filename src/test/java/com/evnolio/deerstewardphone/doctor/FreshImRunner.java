package com.evnolio.deerstewardphone.doctor;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;

import standin.host.AppRunner;

/**
 * AppRunner for the tests of IM, calls and pushes. Besides what AppRunner renews for each test (a test starts as a
 * fresh process), the app's IM, call and float-window singletons and the IM/TRTC stand-ins' state are renewed before
 * the application is created: their statics outlive Robolectric's per-test application (old chat screens would stay
 * listening to IM, the call screen would be started from the last test's application). The backend's IM controls
 * (/standin/im/...) are pointed at the IM stand-in the app uses.
 */
public class FreshImRunner extends AppRunner {

    public FreshImRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        ClassLoader l = bootstrappedMethod.getDeclaringClass().getClassLoader();
        set(l, "com.tencent.qcloud.tim.uikit.helper.IMHelper", null, "instance", null);
        set(l, "com.evnolio.avkit.helper.AVkitHelper", null, "instance", null);
        set(l, "com.tencent.trtc.TRTCCloud", null, "sharedInstance", null);
        for (String f : new String[]{"instance", "videoView", "floatWindowManager", "mContext", "mRootView", "floatViewListener"}) {
            set(l, "com.evnolio.avkit.helper.VideoFloatViewHelper", null, f, null);
        }
        set(l, "com.evnolio.avkit.helper.VideoFloatViewHelper", null, "isInit", false);
        set(l, "com.evnolio.avkit.helper.VideoFloatViewHelper", null, "hasPermission", false);
        Object tim = l.loadClass("com.tencent.imsdk.TIMManager").getMethod("getInstance").invoke(null);
        ((Collection<?>) field(tim.getClass(), "messageListeners").get(tim)).clear();
        set(l, "com.tencent.imsdk.TIMManager", tim, "loginUser", "");
        l.loadClass("com.tencent.imsdk.IMServerStandIn").getMethod("reset").invoke(null);
        l.loadClass("com.tencent.trtc.TRTCRoomStandIn").getMethod("reset").invoke(null);
        backend().useAppClasses(l);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    private static void set(ClassLoader l, String className, Object target, String name, Object value) throws ReflectiveOperationException {
        field(l.loadClass(className), name).set(target, value);
    }

    private static Field field(Class<?> c, String name) throws NoSuchFieldException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
