/*
 * Shortens stack traces by dropping back-to-back repeats of the same run of frames, keeping at
 * most maxRepeats copies of each run. trim returns a new array only when something was removed.
 */
package app.core;

import java.util.HashMap;

public class StackTraceCollapser implements StackTraceFilter {
    public final int maxRepeats;

    public StackTraceCollapser() {
        this(1);
    }

    /**
     * True when the len = i2 - i frames starting at i equal the len frames starting at i2. False
     * when that second run would go past the array end.
     */
    public static boolean isRepeatingSequence(StackTraceElement[] stackTraceElementArr, int i, int i2) {
        int repeatingLength = i2 - i;
        if (i2 + repeatingLength > stackTraceElementArr.length) {
            return false;
        }
        for (int i3 = 0; i3 < repeatingLength; i3++) {
            if (!stackTraceElementArr[i + i3].equals(stackTraceElementArr[i2 + i3])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Scans once, with map holding the latest index of each frame. When a frame has been seen
     * before and the run from that index up to here repeats at once, the repeat is skipped, or
     * copied while fewer than i copies are out. Any frame that does not repeat resets the count to
     * 1. With i = 1, A B A B A B C becomes A B C.
     */
    public static StackTraceElement[] collapseRepeats(StackTraceElement[] stackTraceElementArr, int i) {
        HashMap map = new HashMap();
        StackTraceElement[] stackTraceElementArr2 = new StackTraceElement[stackTraceElementArr.length];
        StackTraceElement currentElement;
        int repeatingLength;
        int numRepeatsSeen = 1;
        int dupOffsetCurrent = 0;
        int i2 = 0;
        while (i2 < stackTraceElementArr.length) {
            currentElement = stackTraceElementArr[i2];
            Integer nextOffset = (Integer) map.get(currentElement);
            map.put(currentElement, i2);
            if (nextOffset == null || !isRepeatingSequence(stackTraceElementArr, nextOffset.intValue(), i2)) {
                stackTraceElementArr2[dupOffsetCurrent] = stackTraceElementArr[i2];
                dupOffsetCurrent += 1;
                numRepeatsSeen = 1;
            } else {
                repeatingLength = i2 - nextOffset.intValue();
                if (numRepeatsSeen < i) {
                    System.arraycopy(stackTraceElementArr, i2, stackTraceElementArr2, dupOffsetCurrent, repeatingLength);
                    dupOffsetCurrent += repeatingLength;
                    numRepeatsSeen++;
                }
                // Adds length - 1 because the loop's own increment supplies the last step, which
                // lands just past the repeated run.
                i2 += repeatingLength - 1;
            }
            i2++;
        }
        StackTraceElement[] ret = new StackTraceElement[dupOffsetCurrent];
        System.arraycopy(stackTraceElementArr2, 0, ret, 0, dupOffsetCurrent);
        return ret;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTraceElementArr) {
        // When nothing was removed, the caller gets the same array instance back.
        StackTraceElement[] stackTraceElementArrCollapseRepeats = collapseRepeats(stackTraceElementArr, this.maxRepeats);
        return stackTraceElementArrCollapseRepeats.length < stackTraceElementArr.length ? stackTraceElementArrCollapseRepeats : stackTraceElementArr;
    }

    public StackTraceCollapser(int i) {
        this.maxRepeats = i;
    }
}
