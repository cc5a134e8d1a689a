/*
 * Describes one device: name, image, contract type, monthly price, total and past months, plus an
 * array of info entries. Every scalar value is a string, and each string getter reports an empty
 * string as null.
 */
package lv.lmt.manslmt.networking.devices.models;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

@Keep
public class DeviceModel
{
    private DeviceInfoModel[] info_list;
    private String contract_type, device_image, device_name, month_price, months_total, months_past;

    @Nullable
    public String getContractType()
    {
        if (contract_type == null || contract_type.length() == 0) return null;
        return contract_type;
    }

    @Nullable
    public String getDeviceImage()
    {
        if (device_image == null || device_image.length() == 0) return null;
        return device_image;
    }

    @Nullable
    public String getDeviceName()
    {
        if (device_name == null || device_name.length() == 0) return null;
        return device_name;
    }

    /**
     * Returns the stored array itself with no empty check, so it may be null or have zero length.
     */
    @Nullable
    public DeviceInfoModel[] getInfoList()
    {
        return info_list;
    }

    @Nullable
    public String getMonthPrice()
    {
        if (month_price == null || month_price.length() == 0) return null;
        return month_price;
    }

    /**
     * Month counts stay strings, so any arithmetic needs parsing by the caller. A missing or empty
     * value arrives as null.
     */
    @Nullable
    public String getMonthsPast()
    {
        if (months_past == null || months_past.length() == 0) return null;
        return months_past;
    }

    @Nullable
    public String getMonthsTotal()
    {
        if (months_total == null || months_total.length() == 0) return null;
        return months_total;
    }

    @NonNull
    @Override
    public String toString()
    {
        // Arrays.toString prints each entry through its own toString, or the text null when the
        // array is null.
        return "{\"device_name\":\"" + device_name + "\", \"device_image\":\"" + device_image + "\", \"contract_type\":\"" +
               contract_type + "\", \"month_price\":\"" + month_price + "\", \"months_total\":\"" + months_total +
               "\", \"months_past\":\"" + months_past + "\", \"info_list\":" + Arrays.toString(info_list) + "}";
    }
}
