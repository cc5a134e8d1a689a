/*
 * Holds two int resource ids as constants, each set once by a static initializer when the class
 * loads.
 */
package app.core;

public final class ResourceIds {
    public static final int resourceId;
    public static final int RESOURCE_ID;

    private ResourceIds() {
    }

    // Static initializer block
    static {
        resourceId = 2131297766;
    }

    static {
        RESOURCE_ID = 2131886340;
    }
}
