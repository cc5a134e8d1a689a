/*
 * Parses strings as unsigned byte, short, int and long values, held in Java's signed types by bit
 * pattern. The int and long versions walk the digits with unsigned overflow checks. The byte and
 * short versions parse as an unsigned int and then range-check the result. The OrNull variants
 * return null on any bad input, and the plain variants report it through
 * NumberErrors.raiseInvalidFormat. Decimal is the default radix.
 */
package app.core;

public abstract class UnsignedStringsKt {
    public static final byte parseUByte(String str) {
        Checks.requireParam(str, "<this>");
        UByteValue parseUByteOrNull = parseUByteOrNull(str);
        if (parseUByteOrNull != null) {
            return parseUByteOrNull.unbox();
        }
        NumberErrors.raiseInvalidFormat(str);
        throw new UnreachableException();
    }

    public static final UByteValue parseUByteOrNull(String str) {
        Checks.requireParam(str, "<this>");
        return parseUByteOrNullRadix(str, 10);
    }

    public static final UByteValue parseUByteOrNullRadix(String str, int radix) {
        Checks.requireParam(str, "<this>");
        UIntValue parseUIntOrNullRadix = parseUIntOrNullRadix(str, radix);
        if (parseUIntOrNullRadix != null) {
            int n = parseUIntOrNullRadix.unbox();
            // The value is compared unsigned, so "255" is accepted and stored as the byte pattern
            // 0xFF, while "256" returns null.
            if (Integer.compareUnsigned(n, UIntValue.create(255)) > 0) {
                return null;
            }
            return UByteValue.box(UByteValue.create((byte) n));
        }
        return null;
    }

    public static final int parseUInt(String str) {
        Checks.requireParam(str, "<this>");
        UIntValue parseUIntOrNull = parseUIntOrNull(str);
        if (parseUIntOrNull != null) {
            return parseUIntOrNull.unbox();
        }
        NumberErrors.raiseInvalidFormat(str);
        throw new UnreachableException();
    }

    public static final UIntValue parseUIntOrNull(String str) {
        Checks.requireParam(str, "<this>");
        return parseUIntOrNullRadix(str, 10);
    }

    public static final UIntValue parseUIntOrNullRadix(String str, int radix) {
        Checks.requireParam(str, "<this>");
        DigitParser.checkRadix(radix);
        int length = str.length();
        // An empty string returns null, as do a lone "+" and any string starting with "-".
        if (length == 0) {
            return null;
        }
        int result = 0;
        char charAt = str.charAt(0);
        int index;
        // a first character below '0' is only accepted as a leading '+'
        if (Checks.compare(charAt, 48) < 0) {
            index = 1;
            if (length == 1 || charAt != 43) {
                return null;
            }
        } else {
            index = 0;
        }
        int unsignedRadix = UIntValue.create(radix);
        // overflow limit for radix 36, recomputed for the actual radix when first exceeded
        int limit = 119304647;
        while (index < length) {
            int digit = DigitParser.digitOf(str.charAt(index), radix);
            if (digit < 0) {
                return null;
            }
            // Before each multiply, the running value is checked against the largest result that
            // can still be scaled by the radix. The radix-36 bound is tried first. The first time
            // it is passed, the bound is recomputed as 0xFFFFFFFF divided by the actual radix.
            // Once recomputed, passing it again means overflow. For radix 10, the recomputed bound
            // is 429496729.
            if (Integer.compareUnsigned(result, limit) > 0) {
                if (limit != 119304647) {
                    return null;
                }
                limit = Integer.divideUnsigned(-1, unsignedRadix);
                if (Integer.compareUnsigned(result, limit) > 0) {
                    return null;
                }
            }
            int scaled = UIntValue.create(result * unsignedRadix);
            result = UIntValue.create(UIntValue.create(digit) + scaled);
            // Catches a wrap when the digit is added. For "4294967296", the value 429496729 scales
            // to 4294967290, and adding 6 wraps to 0. That is below scaled, so the result is null,
            // while "4294967295" gives 0xFFFFFFFF.
            if (Integer.compareUnsigned(result, scaled) < 0) {
                return null;
            }
            index++;
        }
        return UIntValue.box(result);
    }

    public static final long parseULong(String str) {
        Checks.requireParam(str, "<this>");
        ULongValue parseULongOrNull = parseULongOrNull(str);
        if (parseULongOrNull != null) {
            return parseULongOrNull.unbox();
        }
        NumberErrors.raiseInvalidFormat(str);
        throw new UnreachableException();
    }

    public static final ULongValue parseULongOrNull(String str) {
        Checks.requireParam(str, "<this>");
        return parseULongOrNullRadix(str, 10);
    }

    public static final ULongValue parseULongOrNullRadix(String str, int radix) {
        Checks.requireParam(str, "<this>");
        DigitParser.checkRadix(radix);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        int index = 0;
        char charAt = str.charAt(0);
        // a first character below '0' is only accepted as a leading '+'
        if (Checks.compare(charAt, 48) < 0) {
            index = 1;
            if (length == 1 || charAt != 43) {
                return null;
            }
        }
        long unsignedRadix = ULongValue.create(radix);
        long result = 0;
        // overflow limit for radix 36, recomputed for the actual radix when first exceeded
        long limit = 512409557603043100L;
        while (index < length) {
            int digit = DigitParser.digitOf(str.charAt(index), radix);
            if (digit < 0) {
                return null;
            }
            // Same two-stage bound as the int parser, with 0xFFFFFFFFFFFFFFFF divided by the radix
            // as the recomputed limit.
            if (Long.compareUnsigned(result, limit) > 0) {
                if (limit != 512409557603043100L) {
                    return null;
                }
                limit = Long.divideUnsigned(-1L, unsignedRadix);
                if (Long.compareUnsigned(result, limit) > 0) {
                    return null;
                }
            }
            long scaled = ULongValue.create(result * unsignedRadix);
            // The digit is masked to its low 32 bits before being added, so it is widened as an
            // unsigned value.
            result = ULongValue.create(ULongValue.create(UIntValue.create(digit) & 4294967295L) + scaled);
            // If the sum comes out below scaled, the addition wrapped past the unsigned 64-bit
            // maximum.
            if (Long.compareUnsigned(result, scaled) < 0) {
                return null;
            }
            index++;
        }
        return ULongValue.box(result);
    }

    public static final short parseUShort(String str) {
        Checks.requireParam(str, "<this>");
        UShortValue parseUShortOrNull = parseUShortOrNull(str);
        if (parseUShortOrNull != null) {
            return parseUShortOrNull.unbox();
        }
        NumberErrors.raiseInvalidFormat(str);
        throw new UnreachableException();
    }

    public static final UShortValue parseUShortOrNull(String str) {
        Checks.requireParam(str, "<this>");
        return parseUShortOrNullRadix(str, 10);
    }

    public static final UShortValue parseUShortOrNullRadix(String str, int radix) {
        Checks.requireParam(str, "<this>");
        UIntValue parseUIntOrNullRadix = parseUIntOrNullRadix(str, radix);
        if (parseUIntOrNullRadix != null) {
            int n = parseUIntOrNullRadix.unbox();
            // Anything above 65535 is rejected. Accepted values are stored by bit pattern, so
            // "65535" becomes the short -1.
            if (Integer.compareUnsigned(n, UIntValue.create(65535)) > 0) {
                return null;
            }
            return UShortValue.box(UShortValue.create((short) n));
        }
        return null;
    }
}
