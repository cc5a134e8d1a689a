/*
 * A popup definition: id, title, image, description, a main button with target and URL, an
 * optional additional link, and a close-button mode string. Getters return null for empty strings.
 * The boolean helpers read the raw fields to decide which buttons and links apply.
 */
package lv.lmt.manslmt.networking.home.models;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.LinkTarget;

@Keep
public class PopupModel
{
    private AdditionalLinkModel additional_link;
    private String popup_id, close_button, title, image, description, button_text, target, url;

    @Nullable
    public AdditionalLinkModel getAdditionalLink()
    {
        // Returned as stored; null when the popup has no additional link.
        return additional_link;
    }

    @Nullable
    public String getButtonText()
    {
        if (button_text == null || button_text.length() == 0) return null;
        return button_text;
    }

    @Nullable
    public String getDescription()
    {
        if (description == null || description.length() == 0) return null;
        return description;
    }

    @Nullable
    public String getImage()
    {
        if (image == null || image.length() == 0) return null;
        return image;
    }

    @Nullable
    public String getPopupId()
    {
        if (popup_id == null || popup_id.length() == 0) return null;
        return popup_id;
    }

    @Nullable
    public String getTarget()
    {
        if (target == null || target.length() == 0) return null;
        return target;
    }

    @Nullable
    public String getTitle()
    {
        if (title == null || title.length() == 0) return null;
        return title;
    }

    @Nullable
    public String getUrl()
    {
        if (url == null || url.length() == 0) return null;
        return url;
    }

    public boolean hasAdditionalTarget()
    {
        // False when there is no additional link; otherwise the result comes from that link's own
        // target check.
        return additional_link != null && additional_link.hasTarget();
    }

    public boolean hasTarget()
    {
        // Same rule as AdditionalLinkModel.hasTarget: true for any non-null target other than the
        // LinkTarget.TARGET_HOME value, an empty string included.
        return target != null && !target.equals(LinkTarget.TARGET_HOME.getValue());
    }

    public boolean isCloseButton()
    {
        // close_button is compared with exact, case-sensitive strings. Example: later gives
        // isLaterButton true, isCloseButton false and showCloseButton true.
        return close_button != null && close_button.equals("close");
    }

    public boolean isLaterButton()
    {
        return close_button != null && close_button.equals("later");
    }

    public boolean showCloseButton()
    {
        // True for any non-null mode except hide, so an unknown or empty mode still shows the
        // button, while null hides it.
        return close_button != null && !close_button.equals("hide");
    }

    @NonNull
    @Override
    public String toString()
    {
        // The nested link is appended through its own toString, or as null.
        return "{\"popup_id\":\"" + popup_id + "\", \"close_button\":\"" + close_button + "\", \"title\":\"" + title +
               "\", \"image\":\"" + image + "\", \"description\":\"" + description + "\", \"button_text\":\"" + button_text +
               "\", \"target\":\"" + target + "\", \"url\":\"" + url + "\", \"additional_link\":" + additional_link + "}";
    }
}
