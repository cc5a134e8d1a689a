/*
 * Holds two int constants assigned in a static initializer; the class cannot be instantiated.
 */
package app.core;

public final class ResourceIds1 {
    public static final int firstId;
    public static final int secondId;

    static {
        firstId = 2131099691;
        secondId = 2131099692;
    }

    private ResourceIds1() {
    }
}
