/*
 * Binds the seven views of a TermsActivity from a source view and clears them again. The
 * one-argument constructor uses the window's decor view as the source. The two-argument
 * constructor looks up each view by id, and Utils.findRequiredViewAsType fails when a required
 * view is missing or has the wrong type. unbind works once: it clears the stored target first and
 * throws on a second call.
 */
package lv.lmt.manslmt.activities.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

/**
 * Terms screen view binding
 */
public class TermsActivity_ViewBinding implements Unbinder {
    public TermsActivity target;

    public TermsActivity_ViewBinding(TermsActivity target) {
        // The lookups need the content already set; TermsActivity calls setContentView before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public TermsActivity_ViewBinding(TermsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.login_terms_toolbar, "field 'toolbar'",
                Toolbar.class);
        target.termsList = Utils.findRequiredViewAsType(source, R.id.login_terms_list, "field 'termsList'",
                RecyclerView.class);
        target.termsSpinner = Utils.findRequiredViewAsType(source, R.id.login_terms_spinner, "field 'termsSpinner'",
                LinearLayout.class);
        target.termsButton = Utils.findRequiredViewAsType(source, R.id.login_terms_button, "field 'termsButton'",
                RelativeLayout.class);
        target.termsButtonText = Utils.findRequiredViewAsType(source, R.id.login_terms_button_text,
                "field 'termsButtonText'", TextView.class);
        target.termsError = Utils.findRequiredViewAsType(source, R.id.login_terms_error_bar, "field 'termsError'",
                LinearLayout.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.terms_root_view, "field 'rootView'",
                RelativeLayout.class);
    }

    /**
     * Unbinds views
     */
    @Override
    public void unbind() {
        final TermsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields are nulled, so a second unbind reaches the check
        // above instead of touching the activity.
        this.target = null;

        // From here on, TermsActivity sees null in every bound view field.
        target.toolbar = null;
        target.termsList = null;
        target.termsSpinner = null;
        target.termsButton = null;
        target.termsButtonText = null;
        target.termsError = null;
        target.rootView = null;
    }
}
