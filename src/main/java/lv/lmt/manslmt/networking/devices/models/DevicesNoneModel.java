/*
 * Title, text and link strings that DeviceListModel holds as its no-devices entry. Each getter
 * turns an empty string into null.
 */
package lv.lmt.manslmt.networking.devices.models;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Keep
public class DevicesNoneModel
{
    private String title, text, link;

    @Nullable
    public String getLink()
    {
        if (link == null || link.length() == 0) return null;
        return link;
    }

    @Nullable
    public String getText()
    {
        if (text == null || text.length() == 0) return null;
        return text;
    }

    @Nullable
    public String getTitle()
    {
        if (title == null || title.length() == 0) return null;
        return title;
    }

    @NonNull
    @Override
    public String toString()
    {
        // Quotes the raw fields, so a null prints as the text null.
        return "{\"title\":\"" + title + "\", \"text\":\"" + text + "\", \"link\":\"" + link + "\"}";
    }
}
