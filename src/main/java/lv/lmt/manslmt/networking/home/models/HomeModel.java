package lv.lmt.manslmt.networking.home.models;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * The home overview: who the client is, the menu, the notifications, one profile per number and an
 * optional popup. access_level "ext-info" means full access.
 */
@Keep
public class HomeModel
{
    private String access_level, client_name;
    private List<MenuModel> menu;
    private List<NotificationModel> notifications;
    private List<ProfileModel> profiles;
    private PopupModel popup;

    @Nullable
    public String getAccessLevel()
    {
        if (access_level == null || access_level.length() == 0) return null;
        return access_level;
    }

    @Nullable
    public String getClientName()
    {
        if (client_name == null || client_name.length() == 0) return null;
        return client_name;
    }

    public List<MenuModel> getMenu()
    {
        return menu;
    }

    public List<NotificationModel> getNotifications()
    {
        return notifications;
    }

    public List<ProfileModel> getProfiles()
    {
        return profiles;
    }

    @Nullable
    public PopupModel getPopup()
    {
        return popup;
    }
}
