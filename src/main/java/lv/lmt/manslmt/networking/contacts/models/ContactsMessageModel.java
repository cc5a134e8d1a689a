/*
 * One chat message made of cursor id, text, answer flag and date, all as strings.
 * ContactsChatModel adds new messages through the copy constructor during a merge. The cursor id
 * is the key that merge uses to skip duplicates.
 */
package lv.lmt.manslmt.networking.contacts.models;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Keep
public class ContactsMessageModel
{
    private String cursor_id, message, is_answer, message_date;

    /**
     * A null source leaves every field null. Copying goes through the getters, so empty strings in
     * the source become null here.
     */
    public ContactsMessageModel(@Nullable final ContactsMessageModel source)
    {
        if (source != null)
        {
            this.cursor_id = source.getCursorId();
            this.message = source.getMessage();
            this.is_answer = source.getIsAnswer();
            this.message_date = source.getMessageDate();
        }
    }

    @Nullable
    public String getCursorId()
    {
        if (cursor_id == null || cursor_id.length() == 0) return null;
        return cursor_id;
    }

    @Nullable
    public String getIsAnswer()
    {
        if (is_answer == null || is_answer.length() == 0) return null;
        return is_answer;
    }

    @Nullable
    public String getMessage()
    {
        if (message == null || message.length() == 0) return null;
        return message;
    }

    @Nullable
    public String getMessageDate()
    {
        if (message_date == null || message_date.length() == 0) return null;
        return message_date;
    }

    public boolean isAnswer()
    {
        // Only the exact string 1 counts as true. Null, empty, 0 or any other text gives false.
        return is_answer != null && is_answer.equals("1");
    }

    @NonNull
    @Override
    public String toString()
    {
        return "{\"cursor_id\":\"" + cursor_id + "\", \"message\":\"" + message + "\", \"is_answer\":\"" + is_answer +
               "\", \"message_date\":\"" + message_date + "\"}";
    }
}
