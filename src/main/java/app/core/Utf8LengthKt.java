/*
 * Counts how many bytes the UTF-8 encoding of a slice of a string takes, without encoding it.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class Utf8LengthKt {
    /**
     * Fills in defaults from the bit mask i3: bit 1 sets the begin index to 0, and bit 2 sets the
     * end index to the string length.
     */
    public static long utf8LengthDefault(String str, int i, int i2, int i3, Object obj) {
        if ((i3 & 1) != 0) {
            i = 0;
        }
        if ((i3 & 2) != 0) {
            i2 = str.length();
        }
        return utf8Length(str, i, i2);
    }

    public static final long utf8Length(String str, int i, int endIndex) {
        long j = 0;
        char charAt;
        int i3;
        char nextCh;
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Throws IllegalArgumentException for begin < 0, end < begin or end > length; begin equal
        // to end gives 0.
        if (i < 0) {
            throw new IllegalArgumentException(("beginIndex < 0: " + i).toString());
        } else if (endIndex < i) {
            throw new IllegalArgumentException(("endIndex < beginIndex: " + endIndex + " < " + i).toString());
        } else if (endIndex <= str.length()) {
            int i2 = i;
            while (i2 < endIndex) {
                charAt = str.charAt(i2);
                if (charAt < 128) {
                    j++;
                } else {
                    if (charAt < 2048) {
                        i3 = 2;
                    } else if (charAt < 55296 || charAt > 57343) {
                        i3 = 3;
                    } else {
                        int i4 = i2 + 1;
                        if (i4 < endIndex) {
                            nextCh = str.charAt(i4);
                        } else {
                            nextCh = 0;
                        }
                        // A high surrogate (up to 56319) followed by a low one (56320 to 57343) is
                        // one code point of 4 bytes, and both chars are skipped. An unpaired
                        // surrogate, including one at the slice end where nextCh is 0, counts as 1
                        // byte.
                        if (charAt <= 56319 && 56320 <= nextCh && nextCh < 57344) {
                            j += (long) 4;
                            i2 += 2;
                            continue;
                        } else {
                            j++;
                            i2 = i4;
                            continue;
                        }
                    }
                    j += (long) i3;
                }
                i2++;
            }
            // For example, "aé€" followed by one surrogate pair gives 1 + 2 + 3 + 4 = 10.
            return j;
        } else {
            throw new IllegalArgumentException(("endIndex > string.length: " + endIndex + " > " + str.length()).toString());
        }
    }

}
