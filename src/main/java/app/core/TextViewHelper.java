/*
 * Delegates emoji support for a TextView to an EmojiTextViewHelper, forwarding filters, all-caps
 * and transformation wrapping unchanged. loadFromAttributes reads the emojiCompatEnabled attribute
 * from the view's AppCompatTextView style and switches emoji handling on or off to match.
 */
package app.core;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

public class TextViewHelper {
    public final TextView textView;
    public final EmojiTextViewHelper helper;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
        helper = new EmojiTextViewHelper(textView, false);
    }

    public InputFilter[] filterInputs(InputFilter[] filters) {
        return helper.getFilters(filters);
    }

    public boolean isEnabled() {
        return helper.isEnabled();
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = textView.getContext().obtainStyledAttributes(attrs, R.styleable.AppCompatTextView, defStyleAttr, 0);
        // Emoji handling stays on unless the attribute is present and set to false.
        boolean enabled = true;
        try {
            if (a.hasValue(R.styleable.AppCompatTextView_emojiCompatEnabled)) {
                enabled = a.getBoolean(R.styleable.AppCompatTextView_emojiCompatEnabled, true);
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading throws; it must
            // not be used after this.
            a.recycle();
        }
        setEnabled(enabled);
    }

    public void setAllCaps(boolean allCaps) {
        helper.setAllCaps(allCaps);
    }

    public void setEnabled(boolean enabled) {
        helper.setEnabled(enabled);
    }

    public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        return helper.wrapTransformationMethod(transformationMethod);
    }
}
