/*
 * Combines chars i and i+1 as (first << 7) + second; for example, chars 2 and 3 give 259.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class StringBitsKt {
    public static final int readPackedInt(String str, int i) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return str.charAt(i + 1) + (str.charAt(i) << 7);
    }
}
