package lv.lmt.manslmt;

/**
 * Ids of the variables the data-bound layouts declare.
 */
public class BR {
    public static final int _all = 0;
    public static final int additionalMb = 1;
    public static final int model = 2;
    public static final int traffic = 3;
}
