/*
 * Holds one integer count, 0 until the private field is filled in, with a getter and a JSON-style
 * toString that quotes the number.
 */
package lv.lmt.manslmt.networking.contacts.models;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class ContactsCountModel
{
    private int count;

    public ContactsCountModel() {}

    public int getCount()
    {
        return count;
    }

    @NonNull
    @Override
    public String toString()
    {
        return "{\"count\":\"" + count + "\"}";
    }
}
