package app.core;

public abstract class StringBitsKt {
    public static final int readPackedInt(String str, int i) {
        Checks.checkNotNullParameter(str, "<this>");
        return str.charAt(i + 1) + (str.charAt(i) << 7);
    }
}
