/*
 * Holds a single integer resource identifier constant; instances cannot be created.
 */
package app.core;

public final class Ids {

    public static final int RESOURCE_ID = 2131755008;

    private Ids() {
    }
}
