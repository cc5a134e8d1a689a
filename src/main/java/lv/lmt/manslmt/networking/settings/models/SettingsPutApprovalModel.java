package lv.lmt.manslmt.networking.settings.models;

import androidx.annotation.Keep;

/**
 * One changed approval, sent in the list of PUT auth/approvals. status is "0" or "1"; name is set
 * only for a single item of an approval.
 */
@Keep
public class SettingsPutApprovalModel {
    private String source;
    private String id;
    private String code;
    private String status;
    private String name;

    public SettingsPutApprovalModel(String source, String id, String code, String status) {
        this.source = source;
        this.id = id;
        this.code = code;
        this.status = status;
    }

    public SettingsPutApprovalModel(String source, String id, String code, String status, String name) {
        this(source, id, code, status);
        this.name = name;
    }
}
