package app.core;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.networking.services.models.ServiceConfirmModel;
import lv.lmt.manslmt.utils.StringUtils;

/**
 * Asks the user to accept a service change, showing the lines of its ServiceConfirmModel.
 */
public class PermissionHelper extends BillsPresenter {

    @Inject
    StringUtils stringUtils;

    public PermissionHelper() {
        App.getAppComponent().visitPermissionHelper(this);
    }

    /**
     * onHidden runs once the dialog has closed; isConfirmed then tells the answer.
     */
    public void showConfirmDialog(Activity activity, ViewGroup root, ServiceConfirmModel model, Runnable onHidden) {
        if (show(activity, root, null, model.getTitle(), true)) {
            this.onHidden = onHidden;
            String[] lines = model.getList();
            stringUtils.setHtmlWithLinks(dialogView.findViewById(R.id.message_dialog_text),
                    lines != null ? TextUtils.join("<br>", lines) : null);
        }
    }
}
