/*
 * Singleton EnumChecker that counts a number as in range whenever EnumHelper.forNumber maps it to
 * non-zero.
 */
package app.core;

public final class EnumRangeVerifier implements EnumChecker {
    public static final EnumChecker instance = new EnumRangeVerifier();

    private EnumRangeVerifier() {
    }

    @Override
    public final boolean isInRange(int i) {
        return EnumHelper.forNumber(i) != 0;
    }
}
