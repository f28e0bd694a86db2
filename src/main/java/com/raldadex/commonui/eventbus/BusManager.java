package com.raldadex.commonui.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-house event bus. Screens register themselves, and every method they annotate with
 * {@link Subscribe} receives the events posted afterwards, until they unregister.
 * Delivery is on the main thread: a post made on the main thread reaches the subscribers before
 * post returns; a post from another thread is handed to the main looper.
 */
public class BusManager {
    private static volatile BusManager bus;

    /** Registered objects in registration order, each with its subscriber methods. */
    private final List<Subscription> subscriptions = new ArrayList<>();
    /** Subscriber methods found per class. */
    private final Map<Class<?>, List<Method>> methodCache = new HashMap<>();
    private Handler mainHandler;

    public static BusManager getBus() {
        if (bus == null) {
            synchronized (BusManager.class) {
                if (bus == null) {
                    bus = new BusManager();
                }
            }
        }
        return bus;
    }

    /**
     * Starts delivering events to the {@link Subscribe} methods of the subscriber. Registering an
     * object twice has no further effect.
     */
    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        List<Method> methods = findSubscriberMethods(subscriber.getClass());
        synchronized (subscriptions) {
            if (indexOf(subscriber) < 0) {
                subscriptions.add(new Subscription(subscriber, methods));
            }
        }
    }

    /**
     * Stops delivering to the subscriber; events already being delivered skip it from now on.
     */
    public void unregister(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (subscriptions) {
            int index = indexOf(subscriber);
            if (index >= 0) {
                subscriptions.remove(index).active = false;
            }
        }
    }

    /**
     * Sends the event to every registered subscriber method whose parameter accepts it, in
     * registration order.
     */
    public void post(final IEvent event) {
        if (event == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    deliver(event);
                }
            });
        }
    }

    private void deliver(IEvent event) {
        List<Subscription> snapshot;
        synchronized (subscriptions) {
            snapshot = new ArrayList<>(subscriptions);
        }
        for (Subscription subscription : snapshot) {
            for (Method method : subscription.methods) {
                // A subscriber unregistered by an earlier one (e.g. a screen that finished) gets
                // nothing more.
                if (!subscription.active) {
                    break;
                }
                if (method.getParameterTypes()[0].isInstance(event)) {
                    invoke(method, subscription.subscriber, event);
                }
            }
        }
    }

    private static void invoke(Method method, Object subscriber, IEvent event) {
        try {
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Subscriber " + method + " failed", cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Subscriber " + method + " is not accessible", e);
        }
    }

    private int indexOf(Object subscriber) {
        for (int i = 0; i < subscriptions.size(); i++) {
            if (subscriptions.get(i).subscriber == subscriber) {
                return i;
            }
        }
        return -1;
    }

    private synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * The {@link Subscribe} methods of the class and its own superclasses (framework classes are
     * not searched). Each must take exactly one parameter.
     */
    private List<Method> findSubscriberMethods(Class<?> clazz) {
        synchronized (methodCache) {
            List<Method> cached = methodCache.get(clazz);
            if (cached != null) {
                return cached;
            }
            List<Method> methods = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (Class<?> c = clazz; c != null && !isFrameworkClass(c.getName()); c = c.getSuperclass()) {
                Method[] declared;
                try {
                    declared = c.getDeclaredMethods();
                } catch (LinkageError e) {
                    // A library superclass whose signatures name classes that are not present
                    // holds no subscriber methods; the subscriber's own class must be readable.
                    if (c == clazz) {
                        throw e;
                    }
                    continue;
                }
                for (Method method : declared) {
                    if (!method.isAnnotationPresent(Subscribe.class) || method.isBridge() || method.isSynthetic()) {
                        continue;
                    }
                    if (method.getParameterTypes().length != 1) {
                        throw new IllegalArgumentException("@Subscribe method " + method + " must have exactly one parameter");
                    }
                    // An overriding method in a subclass hides the one it overrides.
                    String key = method.getName() + "(" + method.getParameterTypes()[0].getName() + ")";
                    if (seen.contains(key)) {
                        continue;
                    }
                    seen.add(key);
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
            methodCache.put(clazz, methods);
            return methods;
        }
    }

    private static boolean isFrameworkClass(String name) {
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.");
    }

    private static final class Subscription {
        final Object subscriber;
        final List<Method> methods;
        volatile boolean active = true;

        Subscription(Object subscriber, List<Method> methods) {
            this.subscriber = subscriber;
            this.methods = methods;
        }
    }
}
