/*
 * A notification entry with type, title, description, sum, target and URL, all strings. Every
 * getter returns null for a missing or empty value.
 */
package lv.lmt.manslmt.networking.home.models;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Keep
public class NotificationModel
{
    private String type, title, description, sum, target, url;

    @Nullable
    public String getDescription()
    {
        if (description == null || description.length() == 0) return null;
        return description;
    }

    @Nullable
    public String getSum()
    {
        if (sum == null || sum.length() == 0) return null;
        return sum;
    }

    @Nullable
    public String getTarget()
    {
        // There is no hasTarget check here, unlike in PopupModel, so comparing the target with
        // LinkTarget values is left to callers.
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
    public String getType()
    {
        if (type == null || type.length() == 0) return null;
        return type;
    }

    @Nullable
    public String getUrl()
    {
        if (url == null || url.length() == 0) return null;
        return url;
    }

    @NonNull
    @Override
    public String toString()
    {
        // Prints raw fields, so null values show as the text null.
        return "{\"type\":\"" + type + "\", \"title\":\"" + title + "\", \"description\":\"" + description +
               "\", \"sum\":\"" + sum + "\", \"target\":\"" + target + "\", \"url\":\"" + url + "\"}";
    }
}
