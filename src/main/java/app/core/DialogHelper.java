package app.core;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.networking.settings.models.SettingsApprovalsDetailsModel;
import lv.lmt.manslmt.utils.StringUtils;

/**
 * Asks the user to accept an approval, with the text and button labels the approval brings.
 */
public class DialogHelper extends BillsPresenter {

    @Inject
    StringUtils stringUtils;

    public DialogHelper() {
        App.getAppComponent().visitDialogHelper(this);
    }

    /**
     * onHidden runs once the dialog has closed; isConfirmed then tells the answer.
     */
    public void showConfirmDialog(Activity activity, ViewGroup root, SettingsApprovalsDetailsModel model, Runnable onHidden) {
        if (show(activity, root, null, null, true)) {
            this.onHidden = onHidden;
            stringUtils.setHtmlWithLinks(dialogView.findViewById(R.id.message_dialog_text), model.getConfirmText());
            ((TextView) dialogView.findViewById(R.id.message_dialog_ok_button)).setText(model.getConfirmBtnOk());
            ((TextView) dialogView.findViewById(R.id.message_dialog_cancel_button)).setText(model.getConfirmBtnCancel());
        }
    }
}
