/*
 * Holds one integer layout id constant; the private constructor keeps the class from being
 * instantiated.
 */
package app.core;

public final class LayoutIds {
    public static final int mainLayoutId = 2131297003;

    private LayoutIds() {
    }
}
