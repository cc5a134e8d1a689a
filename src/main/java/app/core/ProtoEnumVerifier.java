package app.core;

/**
 * Accepts an enum number only when ResultKinds.fromNumber maps it to something nonzero. The single
 * shared checker is INSTANCE.
 */
public final class ProtoEnumVerifier implements EnumChecker {
    public static final EnumChecker INSTANCE = new ProtoEnumVerifier();

    private ProtoEnumVerifier() {
    }

    @Override
    public final boolean isValid(int number) {
        return ResultKinds.fromNumber(number) != 0;
    }
}
