package lv.lmt.manslmt.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * The drop-down list under a custom title row; inflated from layouts.
 */
public class DropdownSpinner extends AppCompatSpinner {

    public DropdownSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
