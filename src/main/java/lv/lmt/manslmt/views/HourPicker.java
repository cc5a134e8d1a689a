package lv.lmt.manslmt.views;

import android.content.Context;
import android.widget.NumberPicker;

/**
 * Picks a whole hour; the range is set by the caller with setMinValue and setMaxValue.
 */
public class HourPicker extends NumberPicker {

    public HourPicker(Context context) {
        super(context);
    }
}
