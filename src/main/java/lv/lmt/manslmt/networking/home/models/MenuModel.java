package lv.lmt.manslmt.networking.home.models;

import androidx.annotation.Keep;

import java.util.Objects;

/**
 * One home menu button. show 1 means the button is shown; a blank or "0" badge shows no badge.
 * Two items are equal when every field is.
 */
@Keep
public class MenuModel
{
    private String ident, title, msisdn, url, badge;
    private int show;

    public String getIdent()
    {
        return ident;
    }

    public String getTitle()
    {
        return title;
    }

    public String getMsisdn()
    {
        return msisdn;
    }

    public String getUrl()
    {
        return url;
    }

    public String getBadge()
    {
        return badge;
    }

    public int getShow()
    {
        return show;
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof MenuModel)) return false;
        MenuModel other = (MenuModel) o;
        return show == other.show && Objects.equals(ident, other.ident) && Objects.equals(title, other.title)
               && Objects.equals(msisdn, other.msisdn) && Objects.equals(url, other.url) && Objects.equals(badge, other.badge);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(ident, title, msisdn, url, badge, show);
    }
}
