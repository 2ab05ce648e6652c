/*
 * Minimal event bus: post hands an event, on the posting thread, to every public @Subscribe method
 * of each registered object that takes one parameter the event is an instance of.
 */
package com.brilerix.fxcenter.framework.xbus;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Bus {
    private static final Bus DEFAULT = new Bus();
    /**
     * Copy-on-write lets a post iterate while another thread registers, without a
     * ConcurrentModificationException.
     */
    private final List<Object> targets = new CopyOnWriteArrayList<>();

    public static Bus getDefault() {
        return DEFAULT;
    }

    public void register(Object target) {
        // Registering the same object twice makes it receive each event twice.
        targets.add(target);
    }

    public void post(Object event) {
        for (Object target : targets) {
            // getMethods lists only public methods, inherited ones included; a handler typed
            // OEvent receives every subclass event.
            for (Method method : target.getClass().getMethods()) {
                Class<?>[] types = method.getParameterTypes();
                if (method.isAnnotationPresent(Subscribe.class) && types.length == 1 && types[0].isInstance(event)) {
                    try {
                        // An exception thrown inside a handler arrives wrapped in
                        // InvocationTargetException, a ReflectiveOperationException, so it is
                        // printed and delivery goes on.
                        method.invoke(target, event);
                    } catch (ReflectiveOperationException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
