/*
 * Finds the last value that a stepped progression from start actually reaches without passing end.
 */
package app.core;

public abstract class ProgressionUtilsKt {
    /**
     * Non-negative remainder for positive b: mod(-1, 3) is 2, where % alone gives -1.
     */
    public static final int mod(int a, int b) {
        int ka = a % b;
        return ka >= 0 ? ka : ka + b;
    }

    public static final int differenceModulo(int a, int b, int c) {
        return mod(mod(a, c) - mod(b, c), c);
    }

    /**
     * For 1 to 9 step 3, differenceModulo(9, 1, 3) = mod(0 - 1, 3) = 2, so the result is 7. A step
     * of 0 throws.
     */
    public static final int getProgressionLastElement(int start, int end, int step) {
        if (step > 0) {
            return start < end ? end - differenceModulo(end, start, step) : end;
        } else if (step < 0) {
            return start > end ? end + differenceModulo(start, end, -step) : end;
        } else {
            throw new IllegalArgumentException("Step is zero.".toString());
        }
    }
}
