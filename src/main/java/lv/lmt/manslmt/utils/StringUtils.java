package lv.lmt.manslmt.utils;

import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.widget.TextView;

import java.text.Normalizer;

import lv.lmt.manslmt.App;

/**
 * Text helpers for the screens. As an InputFilter it keeps amount fields to Const.INPUT_FILTER_DECIMAL.
 */
public class StringUtils implements InputFilter {

    public StringUtils() {
        App.getAppComponent().visitStringUtils(this);
    }

    /**
     * Rejects an edit whose result is not an amount; emptying the field is allowed.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        return result.isEmpty() || result.matches(Const.INPUT_FILTER_DECIMAL) ? null : "";
    }

    public boolean isValidPhoneNumber(String number) {
        return number != null && Patterns.PHONE.matcher(number).matches();
    }

    public double parseDoubleOrZero(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Drops accents, so "ķēde" compares equal to "kede".
     */
    public String removeDiacritics(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    /**
     * Shows server HTML with its links clickable; null clears the view.
     */
    public void setHtmlWithLinks(TextView view, String html) {
        view.setText(html != null ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) : null);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
