/*
 * Description, image, sum and sum unit strings for ProfileModel's home internet entry. Each getter
 * returns null for a null or empty value, so callers need only one null test before use.
 */
package lv.lmt.manslmt.networking.home.models;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Keep
public class InternetHomeModel
{
    private String description, image, sum, sum_unit;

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
    public String getSum()
    {
        if (sum == null || sum.length() == 0) return null;
        return sum;
    }

    @Nullable
    public String getSumUnit()
    {
        if (sum_unit == null || sum_unit.length() == 0) return null;
        return sum_unit;
    }

    @NonNull
    @Override
    public String toString()
    {
        // Prints the stored fields unchanged, so empty strings and nulls stay distinct here,
        // unlike in the getters.
        return "{\"description\":\"" + description + "\", \"image\":\"" + image + "\", \"sum\":\"" + sum +
               "\", \"sum_unit\":\"" + sum_unit + "\"}";
    }
}
