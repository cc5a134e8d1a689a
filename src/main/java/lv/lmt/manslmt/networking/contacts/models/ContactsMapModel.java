/*
 * Describes one map location with title, address, working hours, holidays, coordinates and a pin
 * code. Text getters turn empty strings into null. Coordinates stay strings, so any numeric
 * parsing is left to callers. getPinResource turns the numeric pin code into a drawable id.
 */
package lv.lmt.manslmt.networking.contacts.models;

import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lv.lmt.manslmt.R;

@Keep
public class ContactsMapModel
{
    private String address, gps_latitude, gps_longitude, holidays, title, working;
    private int pin_image;

    public ContactsMapModel() {}

    @Nullable
    public String getAddress()
    {
        if (address == null || address.length() == 0) return null;
        return address;
    }

    @Nullable
    public String getGpsLatitude()
    {
        if (gps_latitude == null || gps_latitude.length() == 0) return null;
        return gps_latitude;
    }

    @Nullable
    public String getGpsLongitude()
    {
        if (gps_longitude == null || gps_longitude.length() == 0) return null;
        return gps_longitude;
    }

    @Nullable
    public String getHolidays()
    {
        if (holidays == null || holidays.length() == 0) return null;
        return holidays;
    }

    /**
     * Returns the raw code as received; getPinResource gives the drawable id for it.
     */
    public int getPinImage()
    {
        return pin_image;
    }

    @DrawableRes
    public int getPinResource()
    {
        // Codes 1, 2 and 3 select the orange, red and gray pins. Any other value, including the
        // default 0, falls back to orange, so a drawable id is always returned.
        switch (pin_image)
        {
            case 1:
                return R.drawable.ic_pin_orange;
            case 2:
                return R.drawable.ic_pin_red;
            case 3:
                return R.drawable.ic_pin_gray;
            default:
                return R.drawable.ic_pin_orange;
        }
    }

    @Nullable
    public String getTitle()
    {
        if (title == null || title.length() == 0) return null;
        return title;
    }

    @Nullable
    public String getWorking()
    {
        if (working == null || working.length() == 0) return null;
        return working;
    }

    @NonNull
    @Override
    public String toString()
    {
        // Prints the raw fields, so a null shows as the text null inside quotes, unlike the
        // getters.
        return "{\"pin_image\":\"" + pin_image + "\", \"title\":\"" + title + "\", \"address\":\"" + address +
               "\", \"working\":\"" + working + "\", \"holidays\":\"" + holidays + "\", \"gps_latitude\":\"" +
               gps_latitude + "\", \"gps_longitude\":\"" + gps_longitude + "\"}";
    }
}
