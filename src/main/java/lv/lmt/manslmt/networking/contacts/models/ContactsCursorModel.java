/*
 * Immutable pair of newest and oldest paging cursors, which ContactsChatModel rebuilds on every
 * merge.
 */
package lv.lmt.manslmt.networking.contacts.models;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Keep
public class ContactsCursorModel
{
    @Nullable private final String newest_cursor, oldest_cursor;

    public ContactsCursorModel(@Nullable final String newest_cursor, @Nullable final String oldest_cursor)
    {
        this.newest_cursor = newest_cursor;
        this.oldest_cursor = oldest_cursor;
    }

    @Nullable
    public String getNewestCursor()
    {
        // An empty string is reported as null, so callers need only one null test. toString still
        // prints the raw stored values.
        if (newest_cursor == null || newest_cursor.length() == 0) return null;
        return newest_cursor;
    }

    @Nullable
    public String getOldestCursor()
    {
        if (oldest_cursor == null || oldest_cursor.length() == 0) return null;
        return oldest_cursor;
    }

    @NonNull
    @Override
    public String toString()
    {
        return "{\"newest_cursor\":\"" + newest_cursor + "\", \"oldest_cursor\":\"" + oldest_cursor + "\"}";
    }
}
