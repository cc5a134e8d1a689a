/*
 * Checks and requests Android runtime permissions for an activity. start gathers every permission
 * the manifest asks for that is not yet granted and requests them in one batch, while
 * hasPermission checks one permission and requests it when it is missing. The answers come back to
 * the activity later, and isGranted and onPermissionsResult read the returned arrays.
 */
package app.core;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.DevLog;

/**
 * Runtime permissions. Requests use Const.REQUEST_PERMISSIONS, whose results the activities hand
 * back to their controllers.
 */
public class BillsNotifier {

    @Inject
    SessionPreferences sessionPreferences;

    public BillsNotifier() {
        App.getAppComponent().visitBillsNotifier(this);
    }

    /**
     * On first start asks at once for every permission the app declares and does not hold yet.
     */
    public void start(Activity activity) {
        List<String> missing = new ArrayList<>();
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be read, the error is logged and nothing is requested.
            DevLog.d("Package not found: ", e.getMessage());
        }
        // An empty list means everything is granted or nothing is declared, and no request is
        // made.
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), Const.REQUEST_PERMISSIONS);
        }
    }

    /**
     * True when the permission is held; otherwise it is requested and the answer arrives later.
     */
    public boolean hasPermission(Activity activity, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, Const.REQUEST_PERMISSIONS);
        return false;
    }

    public boolean isGranted(String[] permissions, int[] grantResults, String permission) {
        // Walks the paired arrays only up to the shorter length, and the first matching name
        // decides. Example: permissions [A, B] with results [GRANTED, DENIED] give false for B. A
        // name that is not in the arrays also gives false, as happens after an interrupted request
        // that returns empty arrays.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (permissions[i].equals(permission)) {
                return grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        return false;
    }

    public void onPermissionsResult(String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            DevLog.d("Permission result: ", permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
