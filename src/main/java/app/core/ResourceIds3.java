/*
 * Holds constant int arrays plus index constants into them, where each STYLEABLE_nn_INDEX_k equals
 * k and names slot k of the array STYLEABLE_nn. Values run in ascending order in every array, and
 * one value can sit in several arrays at different slots, so an index constant fits only the array
 * that shares its number. Not every slot has a constant, and several arrays have none at all.
 * Every member is static, and the private constructor keeps the class from being instantiated.
 */
package app.core;

public final class ResourceIds3 {
    /**
     * 29 values, slots 0 to 28; 18 slots are named, while 4, 5, 6, 8, 11, 16, 18, 19, 21, 23 and
     * 24 have no constant and must be read with a literal or a newly added one.
     */
    public static final int[] STYLEABLE_01 = {2130968648, 2130968655, 2130968656, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933,
            2130968934, 2130968976, 2130968996, 2130968997, 2130969031, 2130969182, 2130969190, 2130969197,
            2130969198, 2130969205, 2130969227, 2130969254, 2130969388, 2130969556, 2130969607, 2130969614,
            2130969615, 2130969751, 2130969756, 2130969909, 2130969924};
    /**
     * As a static final int with a constant initializer, each INDEX value is copied into the
     * compiled code of its users, so changing one means recompiling them, whereas the arrays are
     * shared by reference.
     */
    public static final int STYLEABLE_01_INDEX_0 = 0;
    public static final int STYLEABLE_01_INDEX_1 = 1;
    public static final int STYLEABLE_01_INDEX_2 = 2;
    public static final int STYLEABLE_01_INDEX_3 = 3;
    public static final int STYLEABLE_01_INDEX_7 = 7;
    public static final int STYLEABLE_01_INDEX_9 = 9;
    public static final int STYLEABLE_01_INDEX_10 = 10;
    public static final int STYLEABLE_01_INDEX_12 = 12;
    public static final int STYLEABLE_01_INDEX_13 = 13;
    public static final int STYLEABLE_01_INDEX_14 = 14;
    public static final int STYLEABLE_01_INDEX_15 = 15;
    public static final int STYLEABLE_01_INDEX_17 = 17;
    public static final int STYLEABLE_01_INDEX_20 = 20;
    public static final int STYLEABLE_01_INDEX_22 = 22;
    public static final int STYLEABLE_01_INDEX_25 = 25;
    public static final int STYLEABLE_01_INDEX_26 = 26;
    public static final int STYLEABLE_01_INDEX_27 = 27;
    /**
     * Last valid slot of this 29-element array; any larger index would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final int STYLEABLE_01_INDEX_28 = 28;

    /**
     * One value, so STYLEABLE_02_INDEX_0 is its only valid slot; the same value is also slot 0 of
     * STYLEABLE_19.
     */
    public static final int[] STYLEABLE_02 = {16842931};
    public static final int STYLEABLE_02_INDEX_0 = 0;

    /**
     * Single-value array, read only through STYLEABLE_03_INDEX_0.
     */
    public static final int[] STYLEABLE_03 = {16843071};
    public static final int STYLEABLE_03_INDEX_0 = 0;

    /**
     * Empty array with no index constants: its length is 0, so any indexed read throws
     * ArrayIndexOutOfBoundsException, while a loop over it runs zero times.
     */
    public static final int[] STYLEABLE_04 = new int[0];

    /**
     * Six values, five of which also appear in STYLEABLE_01: slots 0, 1, 3, 4 and 5 here hold the
     * values at 01's slots 0, 1, 13, 26 and 28; only slot 2 is unique, and slot 1 has no constant.
     */
    public static final int[] STYLEABLE_05 = {2130968648, 2130968655, 2130968820, 2130969182, 2130969756, 2130969924};
    public static final int STYLEABLE_05_INDEX_0 = 0;
    public static final int STYLEABLE_05_INDEX_2 = 2;
    public static final int STYLEABLE_05_INDEX_3 = 3;
    /**
     * Example: STYLEABLE_05_INDEX_4 = 4 and STYLEABLE_01_INDEX_26 = 26 both select 2130969756,
     * while index 4 of STYLEABLE_01 is a different value, so mixing a constant with the wrong
     * array silently reads the wrong entry.
     */
    public static final int STYLEABLE_05_INDEX_4 = 4;
    public static final int STYLEABLE_05_INDEX_5 = 5;

    /**
     * Two values and no index constants.
     */
    public static final int[] STYLEABLE_06 = {2130969059, 2130969235};

    /**
     * Eight values, with every slot 0 to 7 named.
     */
    public static final int[] STYLEABLE_07 = {16842994, 2130968725, 2130968728, 2130969375, 2130969376, 2130969552, 2130969691, 2130969699};
    public static final int STYLEABLE_07_INDEX_0 = 0;
    public static final int STYLEABLE_07_INDEX_1 = 1;
    public static final int STYLEABLE_07_INDEX_2 = 2;
    public static final int STYLEABLE_07_INDEX_3 = 3;
    public static final int STYLEABLE_07_INDEX_4 = 4;
    public static final int STYLEABLE_07_INDEX_5 = 5;
    public static final int STYLEABLE_07_INDEX_6 = 6;
    public static final int STYLEABLE_07_INDEX_7 = 7;

    /**
     * A second empty array, with the same zero-length behavior as STYLEABLE_04.
     */
    public static final int[] STYLEABLE_08 = new int[0];

    /**
     * Four values; slot 0 has no index constant, only slots 1 to 3 do.
     */
    public static final int[] STYLEABLE_09 = {16843033, 2130969717, 2130969906, 2130969907};
    public static final int STYLEABLE_09_INDEX_1 = 1;
    public static final int STYLEABLE_09_INDEX_2 = 2;
    public static final int STYLEABLE_09_INDEX_3 = 3;

    /**
     * Four values, with constants for all four slots.
     */
    public static final int[] STYLEABLE_10 = {16843074, 2130969899, 2130969900, 2130969901};
    public static final int STYLEABLE_10_INDEX_0 = 0;
    public static final int STYLEABLE_10_INDEX_1 = 1;
    public static final int STYLEABLE_10_INDEX_2 = 2;
    public static final int STYLEABLE_10_INDEX_3 = 3;

    /**
     * Seven values, slots 0 to 6 all named; slot 0 is the same value as slot 0 of STYLEABLE_12 and
     * STYLEABLE_27.
     */
    public static final int[] STYLEABLE_11 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int STYLEABLE_11_INDEX_0 = 0;
    public static final int STYLEABLE_11_INDEX_1 = 1;
    public static final int STYLEABLE_11_INDEX_2 = 2;
    public static final int STYLEABLE_11_INDEX_3 = 3;
    public static final int STYLEABLE_11_INDEX_4 = 4;
    public static final int STYLEABLE_11_INDEX_5 = 5;
    public static final int STYLEABLE_11_INDEX_6 = 6;

    /**
     * 22 values; constants cover slots 1 to 15 plus 18 and 19, leaving 0, 16, 17, 20 and 21
     * unnamed, and those last four unnamed slots hold the same values as slots 12 to 15 of
     * STYLEABLE_30.
     */
    public static final int[] STYLEABLE_12 = {16842804, 2130968641, 2130968642, 2130968643, 2130968644, 2130968645, 2130969011, 2130969012,
            2130969013, 2130969014, 2130969016, 2130969017, 2130969018, 2130969019, 2130969035, 2130969108,
            2130969147, 2130969157, 2130969285, 2130969368, 2130969798, 2130969869};
    public static final int STYLEABLE_12_INDEX_1 = 1;
    public static final int STYLEABLE_12_INDEX_2 = 2;
    public static final int STYLEABLE_12_INDEX_3 = 3;
    public static final int STYLEABLE_12_INDEX_4 = 4;
    public static final int STYLEABLE_12_INDEX_5 = 5;
    public static final int STYLEABLE_12_INDEX_6 = 6;
    public static final int STYLEABLE_12_INDEX_7 = 7;
    public static final int STYLEABLE_12_INDEX_8 = 8;
    public static final int STYLEABLE_12_INDEX_9 = 9;
    public static final int STYLEABLE_12_INDEX_10 = 10;
    public static final int STYLEABLE_12_INDEX_11 = 11;
    public static final int STYLEABLE_12_INDEX_12 = 12;
    public static final int STYLEABLE_12_INDEX_13 = 13;
    public static final int STYLEABLE_12_INDEX_14 = 14;
    public static final int STYLEABLE_12_INDEX_15 = 15;
    public static final int STYLEABLE_12_INDEX_18 = 18;
    public static final int STYLEABLE_12_INDEX_19 = 19;

    /**
     * 127 values, slots 0 to 126, yet only 14 are named: 0, 1, 86 and the last eleven, 116 to 126;
     * every other slot needs a literal index.
     */
    public static final int[] STYLEABLE_13 = {16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
            2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592,
            2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
            2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
            2130968609, 2130968610, 2130968615, 2130968617, 2130968618, 2130968619, 2130968620, 2130968639,
            2130968698, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968731, 2130968732,
            2130968767, 2130968778, 2130968837, 2130968838, 2130968839, 2130968843, 2130968844, 2130968845,
            2130968846, 2130968872, 2130968874, 2130968896, 2130968945, 2130968993, 2130968994, 2130968995,
            2130968999, 2130969004, 2130969024, 2130969025, 2130969028, 2130969029, 2130969030, 2130969197,
            2130969219, 2130969371, 2130969372, 2130969373, 2130969374, 2130969377, 2130969378, 2130969379,
            2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969584, 2130969585,
            2130969586, 2130969606, 2130969608, 2130969622, 2130969624, 2130969625, 2130969626, 2130969652,
            2130969653, 2130969654, 2130969655, 2130969709, 2130969710, 2130969763, 2130969833, 2130969835,
            2130969836, 2130969837, 2130969839, 2130969840, 2130969841, 2130969842, 2130969857, 2130969858,
            2130969927, 2130969928, 2130969930, 2130969931, 2130969988, 2130970008, 2130970009, 2130970010,
            2130970011, 2130970012, 2130970013, 2130970014, 2130970015, 2130970016, 2130970017};
    public static final int STYLEABLE_13_INDEX_0 = 0;
    public static final int STYLEABLE_13_INDEX_1 = 1;
    /**
     * Slot 86 is the only named position between two long unnamed runs, 2 to 85 and 87 to 115.
     */
    public static final int STYLEABLE_13_INDEX_86 = 86;
    public static final int STYLEABLE_13_INDEX_116 = 116;
    public static final int STYLEABLE_13_INDEX_117 = 117;
    public static final int STYLEABLE_13_INDEX_118 = 118;
    public static final int STYLEABLE_13_INDEX_119 = 119;
    public static final int STYLEABLE_13_INDEX_120 = 120;
    public static final int STYLEABLE_13_INDEX_121 = 121;
    public static final int STYLEABLE_13_INDEX_122 = 122;
    public static final int STYLEABLE_13_INDEX_123 = 123;
    public static final int STYLEABLE_13_INDEX_124 = 124;
    public static final int STYLEABLE_13_INDEX_125 = 125;
    /**
     * Last valid slot, since the array holds 127 values.
     */
    public static final int STYLEABLE_13_INDEX_126 = 126;

    /**
     * Single value, with slot 0 named.
     */
    public static final int[] STYLEABLE_14 = {2130968621};
    public static final int STYLEABLE_14_INDEX_0 = 0;

    /**
     * Four values, every slot named.
     */
    public static final int[] STYLEABLE_15 = {16843016, 2130968764, 2130968765, 2130968766};
    public static final int STYLEABLE_15_INDEX_0 = 0;
    public static final int STYLEABLE_15_INDEX_1 = 1;
    public static final int STYLEABLE_15_INDEX_2 = 2;
    public static final int STYLEABLE_15_INDEX_3 = 3;

    /**
     * Same shape as STYLEABLE_15, four values with every slot named, but its values differ except
     * for none shared at the same slot.
     */
    public static final int[] STYLEABLE_16 = {16843015, 2130968722, 2130968733, 2130968734};
    public static final int STYLEABLE_16_INDEX_0 = 0;
    public static final int STYLEABLE_16_INDEX_1 = 1;
    public static final int STYLEABLE_16_INDEX_2 = 2;
    public static final int STYLEABLE_16_INDEX_3 = 3;

    /**
     * Eight values with no index constants at all.
     */
    public static final int[] STYLEABLE_17 = {2130968634, 2130968635, 2130968677, 2130968836, 2130969015, 2130969163, 2130969708, 2130969880};

    /**
     * Nine values, with slots 0 to 8 all named.
     */
    public static final int[] STYLEABLE_18 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968997, 2130969002, 2130969484, 2130969686};
    public static final int STYLEABLE_18_INDEX_0 = 0;
    public static final int STYLEABLE_18_INDEX_1 = 1;
    public static final int STYLEABLE_18_INDEX_2 = 2;
    public static final int STYLEABLE_18_INDEX_3 = 3;
    public static final int STYLEABLE_18_INDEX_4 = 4;
    public static final int STYLEABLE_18_INDEX_5 = 5;
    public static final int STYLEABLE_18_INDEX_6 = 6;
    public static final int STYLEABLE_18_INDEX_7 = 7;
    public static final int STYLEABLE_18_INDEX_8 = 8;

    /**
     * Four values and no constants; slot 0 repeats the single value of STYLEABLE_02.
     */
    public static final int[] STYLEABLE_19 = {16842931, 16842996, 16842997, 16843137};

    /**
     * Two values, both slots named.
     */
    public static final int[] STYLEABLE_20 = {16843436, 16843437};
    public static final int STYLEABLE_20_INDEX_0 = 0;
    public static final int STYLEABLE_20_INDEX_1 = 1;

    /**
     * Six values, all named; slots 0 to 4 hold the values found at slots 1, 2, 4, 5 and 6 of
     * STYLEABLE_22, another case where the same value has different indices in different arrays.
     */
    public static final int[] STYLEABLE_21 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int STYLEABLE_21_INDEX_0 = 0;
    public static final int STYLEABLE_21_INDEX_1 = 1;
    public static final int STYLEABLE_21_INDEX_2 = 2;
    public static final int STYLEABLE_21_INDEX_3 = 3;
    public static final int STYLEABLE_21_INDEX_4 = 4;
    public static final int STYLEABLE_21_INDEX_5 = 5;

    /**
     * 23 values, with every slot 0 to 22 named.
     */
    public static final int[] STYLEABLE_22 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968623, 2130968928,
            2130969212, 2130969213, 2130969563, 2130969684, 2130969933};
    public static final int STYLEABLE_22_INDEX_0 = 0;
    public static final int STYLEABLE_22_INDEX_1 = 1;
    public static final int STYLEABLE_22_INDEX_2 = 2;
    public static final int STYLEABLE_22_INDEX_3 = 3;
    public static final int STYLEABLE_22_INDEX_4 = 4;
    public static final int STYLEABLE_22_INDEX_5 = 5;
    public static final int STYLEABLE_22_INDEX_6 = 6;
    public static final int STYLEABLE_22_INDEX_7 = 7;
    public static final int STYLEABLE_22_INDEX_8 = 8;
    public static final int STYLEABLE_22_INDEX_9 = 9;
    public static final int STYLEABLE_22_INDEX_10 = 10;
    public static final int STYLEABLE_22_INDEX_11 = 11;
    public static final int STYLEABLE_22_INDEX_12 = 12;
    public static final int STYLEABLE_22_INDEX_13 = 13;
    public static final int STYLEABLE_22_INDEX_14 = 14;
    public static final int STYLEABLE_22_INDEX_15 = 15;
    public static final int STYLEABLE_22_INDEX_16 = 16;
    public static final int STYLEABLE_22_INDEX_17 = 17;
    public static final int STYLEABLE_22_INDEX_18 = 18;
    public static final int STYLEABLE_22_INDEX_19 = 19;
    public static final int STYLEABLE_22_INDEX_20 = 20;
    public static final int STYLEABLE_22_INDEX_21 = 21;
    public static final int STYLEABLE_22_INDEX_22 = 22;

    /**
     * Nine values, but only slots 1, 5, 7 and 8 are named.
     */
    public static final int[] STYLEABLE_23 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969612, 2130969744};
    public static final int STYLEABLE_23_INDEX_1 = 1;
    public static final int STYLEABLE_23_INDEX_5 = 5;
    public static final int STYLEABLE_23_INDEX_7 = 7;
    public static final int STYLEABLE_23_INDEX_8 = 8;

    /**
     * Three values; slots 0 and 2 are named, slot 1 is not.
     */
    public static final int[] STYLEABLE_24 = {16843126, 16843465, 2130969573};
    public static final int STYLEABLE_24_INDEX_0 = 0;
    public static final int STYLEABLE_24_INDEX_2 = 2;

    /**
     * One value and no index constant.
     */
    public static final int[] STYLEABLE_25 = {2130969729};

    /**
     * Two values, both named.
     */
    public static final int[] STYLEABLE_26 = {2130969575, 2130969582};
    public static final int STYLEABLE_26_INDEX_0 = 0;
    public static final int STYLEABLE_26_INDEX_1 = 1;

    /**
     * 29 values with no index constants, so code reading it has to supply its own positions.
     */
    public static final int[] STYLEABLE_27 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968627, 2130968628,
            2130968640, 2130968647, 2130968657, 2130968813, 2130968901, 2130968987, 2130969165, 2130969180,
            2130969189, 2130969214, 2130969291, 2130969619, 2130969620, 2130969649, 2130969650, 2130969651,
            2130969750, 2130969760, 2130969982, 2130969994};

    /**
     * Five values, all named; slot 4 is the same value as slot 22 of STYLEABLE_01 and slot 17 of
     * STYLEABLE_31.
     */
    public static final int[] STYLEABLE_28 = {16842930, 16843126, 16843131, 16843362, 2130969607};
    public static final int STYLEABLE_28_INDEX_0 = 0;
    public static final int STYLEABLE_28_INDEX_1 = 1;
    public static final int STYLEABLE_28_INDEX_2 = 2;
    public static final int STYLEABLE_28_INDEX_3 = 3;
    public static final int STYLEABLE_28_INDEX_4 = 4;

    /**
     * 14 values, with slots 0 to 13 all named.
     */
    public static final int[] STYLEABLE_29 = {16843044, 16843045, 16843074, 2130969690, 2130969711, 2130969761, 2130969762, 2130969764,
            2130969891, 2130969892, 2130969893, 2130969938, 2130969960, 2130969961};
    public static final int STYLEABLE_29_INDEX_0 = 0;
    public static final int STYLEABLE_29_INDEX_1 = 1;
    public static final int STYLEABLE_29_INDEX_2 = 2;
    public static final int STYLEABLE_29_INDEX_3 = 3;
    public static final int STYLEABLE_29_INDEX_4 = 4;
    public static final int STYLEABLE_29_INDEX_5 = 5;
    public static final int STYLEABLE_29_INDEX_6 = 6;
    public static final int STYLEABLE_29_INDEX_7 = 7;
    public static final int STYLEABLE_29_INDEX_8 = 8;
    public static final int STYLEABLE_29_INDEX_9 = 9;
    public static final int STYLEABLE_29_INDEX_10 = 10;
    public static final int STYLEABLE_29_INDEX_11 = 11;
    public static final int STYLEABLE_29_INDEX_12 = 12;
    public static final int STYLEABLE_29_INDEX_13 = 13;

    /**
     * 16 values, with slots 0 to 15 all named.
     */
    public static final int[] STYLEABLE_30 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969147, 2130969157, 2130969798, 2130969869};
    public static final int STYLEABLE_30_INDEX_0 = 0;
    public static final int STYLEABLE_30_INDEX_1 = 1;
    public static final int STYLEABLE_30_INDEX_2 = 2;
    public static final int STYLEABLE_30_INDEX_3 = 3;
    public static final int STYLEABLE_30_INDEX_4 = 4;
    public static final int STYLEABLE_30_INDEX_5 = 5;
    public static final int STYLEABLE_30_INDEX_6 = 6;
    public static final int STYLEABLE_30_INDEX_7 = 7;
    public static final int STYLEABLE_30_INDEX_8 = 8;
    public static final int STYLEABLE_30_INDEX_9 = 9;
    public static final int STYLEABLE_30_INDEX_10 = 10;
    public static final int STYLEABLE_30_INDEX_11 = 11;
    public static final int STYLEABLE_30_INDEX_12 = 12;
    public static final int STYLEABLE_30_INDEX_13 = 13;
    public static final int STYLEABLE_30_INDEX_14 = 14;
    public static final int STYLEABLE_30_INDEX_15 = 15;

    /**
     * 30 values; every slot except 1 is named, that is 0 and 2 through 29.
     */
    public static final int[] STYLEABLE_31 = {16842927, 16843072, 2130968723, 2130968821, 2130968822, 2130968929, 2130968930, 2130968931,
            2130968932, 2130968933, 2130968934, 2130969388, 2130969390, 2130969458, 2130969485, 2130969553,
            2130969554, 2130969607, 2130969751, 2130969754, 2130969755, 2130969909, 2130969913, 2130969914,
            2130969915, 2130969916, 2130969917, 2130969918, 2130969921, 2130969922};
    public static final int STYLEABLE_31_INDEX_0 = 0;
    public static final int STYLEABLE_31_INDEX_2 = 2;
    public static final int STYLEABLE_31_INDEX_3 = 3;
    public static final int STYLEABLE_31_INDEX_4 = 4;
    public static final int STYLEABLE_31_INDEX_5 = 5;
    public static final int STYLEABLE_31_INDEX_6 = 6;
    public static final int STYLEABLE_31_INDEX_7 = 7;
    public static final int STYLEABLE_31_INDEX_8 = 8;
    public static final int STYLEABLE_31_INDEX_9 = 9;
    public static final int STYLEABLE_31_INDEX_10 = 10;
    public static final int STYLEABLE_31_INDEX_11 = 11;
    public static final int STYLEABLE_31_INDEX_12 = 12;
    public static final int STYLEABLE_31_INDEX_13 = 13;
    public static final int STYLEABLE_31_INDEX_14 = 14;
    public static final int STYLEABLE_31_INDEX_15 = 15;
    public static final int STYLEABLE_31_INDEX_16 = 16;
    public static final int STYLEABLE_31_INDEX_17 = 17;
    public static final int STYLEABLE_31_INDEX_18 = 18;
    public static final int STYLEABLE_31_INDEX_19 = 19;
    public static final int STYLEABLE_31_INDEX_20 = 20;
    public static final int STYLEABLE_31_INDEX_21 = 21;
    public static final int STYLEABLE_31_INDEX_22 = 22;
    public static final int STYLEABLE_31_INDEX_23 = 23;
    public static final int STYLEABLE_31_INDEX_24 = 24;
    public static final int STYLEABLE_31_INDEX_25 = 25;
    public static final int STYLEABLE_31_INDEX_26 = 26;
    public static final int STYLEABLE_31_INDEX_27 = 27;
    public static final int STYLEABLE_31_INDEX_28 = 28;
    /**
     * Last valid slot of this 30-element array.
     */
    public static final int STYLEABLE_31_INDEX_29 = 29;

    /**
     * Five values, with only the first and last slots, 0 and 4, named.
     */
    public static final int[] STYLEABLE_32 = {16842752, 16842970, 2130969577, 2130969580, 2130969879};
    public static final int STYLEABLE_32_INDEX_0 = 0;
    public static final int STYLEABLE_32_INDEX_4 = 4;

    /**
     * Three values, all named.
     */
    public static final int[] STYLEABLE_33 = {16842964, 2130968657, 2130968658};
    public static final int STYLEABLE_33_INDEX_0 = 0;
    public static final int STYLEABLE_33_INDEX_1 = 1;
    public static final int STYLEABLE_33_INDEX_2 = 2;

    /**
     * Three values, all named; slot 0 equals slot 2 of STYLEABLE_22 and slot 1 of STYLEABLE_21,
     * and slot 1 equals slot 0 of STYLEABLE_07.
     */
    public static final int[] STYLEABLE_34 = {16842960, 16842994, 16842995};
    public static final int STYLEABLE_34_INDEX_0 = 0;
    public static final int STYLEABLE_34_INDEX_1 = 1;
    public static final int STYLEABLE_34_INDEX_2 = 2;

    /**
     * The private constructor means no instance is ever created; every member is read statically.
     */
    private ResourceIds3() {
    }
}
