/*
 * A link with text, target and URL, nested in PopupModel as its additional link. The string
 * getters map empty values to null, and hasTarget compares the raw target.
 */
package lv.lmt.manslmt.networking.home.models;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.LinkTarget;

@Keep
public class AdditionalLinkModel
{
    private String link_text, target, url;

    @Nullable
    public String getLinkText()
    {
        if (link_text == null || link_text.length() == 0) return null;
        return link_text;
    }

    @Nullable
    public String getTarget()
    {
        if (target == null || target.length() == 0) return null;
        return target;
    }

    @Nullable
    public String getUrl()
    {
        if (url == null || url.length() == 0) return null;
        return url;
    }

    public boolean hasTarget()
    {
        // Reads the raw field, so an empty target string still counts as having a target. Only
        // null or the LinkTarget.TARGET_HOME value gives false. PopupModel.hasAdditionalTarget
        // relies on this.
        return target != null && !target.equals(LinkTarget.TARGET_HOME.getValue());
    }

    @NonNull
    @Override
    public String toString()
    {
        return "{\"link_text\":\"" + link_text + "\", \"target\":\"" + target + "\", \"url\":\"" + url + "\"}";
    }
}
