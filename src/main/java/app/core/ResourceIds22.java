/*
 * Holds two int constants set in a static initializer; the private constructor prevents instances.
 */
package app.core;

public final class ResourceIds22 {
    public static final int firstId;
    public static final int secondId;

    static {
        firstId = 2131297218;
        secondId = 2131297764;
    }

    private ResourceIds22() {
    }
}
