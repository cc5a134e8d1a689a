/*
 * Caches the reflected Lookup constructor in a static field after its first use and builds a fresh
 * Lookup for each call. Any throwable, checked ones included, is rethrown as is through
 * sneakyThrow, without wrapping.
 */
package app.core;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// Invokes a method non-virtually through a lookup opened with all access modes
public final class SpecialMethodInvoker {
    public static Constructor<MethodHandles.Lookup> lookupConstructor;

    private SpecialMethodInvoker() {
        // no instance
    }

    public static Object invokeSpecial(
            Method method,
            Class<?> declaringClass,
            Object receiver,
            Object[] args)
            throws IllegalAccessException, InstantiationException, NoSuchMethodException,
            InvocationTargetException {
        try {
            Constructor<MethodHandles.Lookup> constructor = lookupConstructor;
            if (constructor == null) {
                constructor = MethodHandles.Lookup.class.getDeclaredConstructor(Class.class, int.class);
                constructor.setAccessible(true);
                lookupConstructor = constructor;
            }
            // invokeWithArguments lets the target's own exception propagate directly, so it
            // reaches the catch below unwrapped.
            return constructor.newInstance(declaringClass, -1)
                    .unreflectSpecial(method, declaringClass)
                    .bindTo(receiver)
                    .invokeWithArguments(args);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
