/*
 * Uncaught-exception handler that passes each throwable, with its constructor-given name, through
 * the owner's field a; synchronized, so concurrent crashes report one at a time.
 */
package app.core;

import java.util.Objects;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {

    public final ov3 owner;

    public final String name;

    public CrashReporter(ov3 owner, String name) {
        this.owner = Objects.requireNonNull(owner);
        an1.m(name);
        this.name = name;
    }

    @Override
    public final synchronized void uncaughtException(Thread t, Throwable e) {
        owner.a.a().o().b(name, e);
    }
}
