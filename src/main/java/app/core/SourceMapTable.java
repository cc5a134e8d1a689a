/*
 * Looks up how to emit one input value using three packed strings. sections indexes blocks of
 * ranges, ranges holds four-char entries keyed by a value's low seven bits, and mappings holds
 * text to copy. writeSegment binary-searches sections by bits 7..20 of the value, then searches
 * that section's block of ranges by bits 0..6. The matched entry's type char decides what goes to
 * the sink: copied text, a code point shifted by a delta, the value itself, or one or two bytes.
 * It returns false only for type 'y'.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class SourceMapTable {
    public final String sections;
    public final String ranges;
    public final String mappings;

    // Constructor
    public SourceMapTable(String sections, String ranges, String mappings) {
        Intrinsics.checkNotNullParameter(sections, "sections");
        Intrinsics.checkNotNullParameter(ranges, "ranges");
        Intrinsics.checkNotNullParameter(mappings, "mappings");

        this.sections = sections;
        this.ranges = ranges;
        this.mappings = mappings;
    }

    public final boolean writeSegment(int offset, ByteSink sink) {
        Intrinsics.checkNotNullParameter(sink, "sink");

        int sectionOffset = findSectionOffset(offset);
        // Each section entry is four chars, with its key read at offset 0 and its first
        // range-entry index read at offset 2.
        int rangeStart = StringBitsKt.readPackedInt(sections, sectionOffset + 2);

        int rangeEnd;
        // When another section follows, that section's start index ends this block; the last
        // section runs to the end of ranges, whose entry count is length / 4.
        if (sectionOffset + 4 < sections.length()) {
            rangeEnd = StringBitsKt.readPackedInt(sections, sectionOffset + 6);
        } else {
            rangeEnd = ranges.length() / 4;
        }

        int rangesIndex = searchRange(offset, rangeStart, rangeEnd);
        // A range entry holds its start key in char 0, its type in char 1, and operands in chars 2
        // and 3.
        int rangeType = ranges.charAt(rangesIndex + 1);

        int mappingStart;
        char fieldB;
        char fieldA;

        // Check ranges in order: 0..63, '@'..'O', 'P'..'_', then the single actions 'w'..0x7f
        if (rangeType >= 0 && rangeType < 64) {
            // 0..63 range - copies rangeType chars from the mappings string
            mappingStart = StringBitsKt.readPackedInt(ranges, rangesIndex + 2);
            // Example: type 5 with a start of 10 copies mappings chars 10 to 14.
            sink.writeUtf8Range(mappings, mappingStart, mappingStart + rangeType);
            return true;
        } else if (rangeType >= 64 && rangeType < 80) {
            // '@'..'O' range (64..79)
            char a = ranges.charAt(rangesIndex + 2);
            char b = ranges.charAt(rangesIndex + 3);

            // Example: type 'A' (65) with a = 1 and b = 2 gives (128 | 2) | (1 << 14) = 16514, so
            // offset - 16514 is written.
            int deltaComplex = ((a << 7) | b) | ((rangeType & 0xF) << 14);
            int result = offset - deltaComplex;
            sink.writeCodePoint(result);
            return true;
        } else if (rangeType >= 80 && rangeType < 96) {
            // 'P'..'_' range (80..95)
            char a = ranges.charAt(rangesIndex + 2);
            char b = ranges.charAt(rangesIndex + 3);

            int deltaSimple = ((a << 7) | b) | ((rangeType & 0xF) << 14);
            // Same delta as the branch above, but added; for example, 'Q' (81) with a = 0 and b =
            // 5 writes offset + 16389.
            int result = offset + deltaSimple;
            sink.writeCodePoint(result);
            return true;
        } else if (rangeType == 119) { // 'w'
            // Nothing is written for this range
            Unit ignored = Unit.INSTANCE;
            return true;
        } else if (rangeType == 120) { // 'x'
            sink.writeCodePoint(offset);
            return true;
        } else if (rangeType == 121) { // 'y'
            sink.writeCodePoint(offset);
            // Writes the value unchanged like 'x' does, but is the one branch that returns false.
            return false;
        } else if (rangeType == 122) { // 'z'
            fieldB = ranges.charAt(rangesIndex + 2);
            sink.writeByte(fieldB);
            return true;
        } else if (rangeType == 123) { // '{'
            fieldB = ranges.charAt(rangesIndex + 2);
            // Sets the high bit; for example, a field of 0x21 is written as 0xA1.
            sink.writeByte(128 | fieldB);
            return true;
        } else if (rangeType == 124) { // '|'
            fieldA = ranges.charAt(rangesIndex + 2);
            sink.writeByte(fieldA);
            fieldB = ranges.charAt(rangesIndex + 3);
            sink.writeByte(fieldB);
            return true;
        } else if (rangeType == 125) { // '}'
            fieldA = ranges.charAt(rangesIndex + 2);
            sink.writeByte(128 | fieldA);
            fieldB = ranges.charAt(rangesIndex + 3);
            sink.writeByte(fieldB);
            return true;
        } else if (rangeType == 126) { // '~'
            fieldA = ranges.charAt(rangesIndex + 2);
            sink.writeByte(fieldA);
            fieldB = ranges.charAt(rangesIndex + 3);
            sink.writeByte(128 | fieldB);
            return true;
        } else if (rangeType == 127) { // 0x7f
            fieldA = ranges.charAt(rangesIndex + 2);
            sink.writeByte(128 | fieldA);
            fieldB = ranges.charAt(rangesIndex + 3);
            sink.writeByte(128 | fieldB);
            return true;
        } else {
            // Types 96..118 and anything above 127 reach this branch.
            throw new IllegalStateException("unexpected rangesIndex for " + offset);
        }
    }

    public final int findSectionOffset(int offset) {
        // Example: offset 0x1234 gives key 0x24, and searchRange later uses its low bits, 0x34.
        int key = (offset & 0x1FFF80) >> 7; // bits 7..20 of offset
        int low = 0;
        // high is the last entry index, since each entry is four chars.
        int high = sections.length() / 4 - 1;

        while (low <= high) {
            int mid = (low + high) / 2;
            int sectionKey = StringBitsKt.readPackedInt(sections, mid * 4);
            int compareResult = Intrinsics.compare(key, sectionKey);

            if (compareResult >= 0) {
                if (compareResult > 0) {
                    low = mid + 1;
                } else {
                    return mid * 4;
                }
            } else {
                high = mid - 1;
            }
        }

        int insertionPoint = -low - 1;
        // On a miss, low is the insertion point, and -(-low - 1) - 2 equals low - 1, which selects
        // the last section whose key is below the search key. Example: keys [0, 8, 16] with key 10
        // end with low = 2, which gives offset 4. A key below every key gives -4.
        return (-insertionPoint - 2) * 4;
    }

    public final int searchRange(int value, int low, int high) {
        int rangeVal = value & 127; // bits 0..6 of value

        int low2 = low;
        // The caller passes an exclusive end, so it is made inclusive here.
        int high2 = high - 1;

        while (low2 <= high2) {
            int mid = (low2 + high2) / 2;
            int rangeStart = ranges.charAt(mid * 4);
            int compareResult = Intrinsics.compare(rangeVal, rangeStart);

            if (compareResult >= 0) {
                if (compareResult > 0) {
                    low2 = mid + 1;
                } else {
                    return mid * 4;
                }
            } else {
                high2 = mid - 1;
            }
        }

        int insertionPoint = -low2 - 1;
        // Same rule as findSectionOffset: a miss picks the entry with the largest start below
        // rangeVal, returned as a char offset.
        return (-insertionPoint - 2) * 4;
    }
}
