/*
 * Holds two integer resource identifier constants; the class cannot be instantiated.
 */
package app.core;

public final class Dimens {

    public static final int RESOURCE_ID = 2131165275;
    public static final int RESOURCE_ID_2 = 2131165276;

    private Dimens() {
    }
}
