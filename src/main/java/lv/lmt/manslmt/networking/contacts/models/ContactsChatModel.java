/*
 * Holds one page of chat messages with its paging cursors and folds further pages into it. merge
 * replaces the cursors with the source's values. It then adds each source message whose cursor id
 * is not already held, at the end or at the start of the list.
 */
package lv.lmt.manslmt.networking.contacts.models;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ContactsChatModel
{
    @Nullable
    private List<ContactsMessageModel> messages;
    @Nullable private ContactsCursorModel cursors;

    @Nullable
    public ContactsCursorModel getCursors()
    {
        return cursors;
    }

    @Nullable
    public List<ContactsMessageModel> getMessages()
    {
        return messages;
    }

    /**
     * A null source changes nothing. A source that has cursors but no messages still replaces the
     * cursors.
     */
    public void merge(@Nullable final ContactsChatModel source, final boolean merge_with_end)
    {
        if (source == null) return;

        // A new cursor object is built from the getters, so empty cursor strings are stored as
        // null.
        if (source.getCursors() != null)
        {
            this.cursors = new ContactsCursorModel(source.getCursors().getNewestCursor(),
                                                   source.getCursors().getOldestCursor());
        }

        if (source.getMessages() != null && source.getMessages().size() > 0)
        {
            if (this.messages == null || this.messages.size() == 0)
            {
                // When nothing is held yet, this takes over the source's list object itself rather
                // than a copy.
                this.messages = source.getMessages();
            }
            else
            {
                List<ContactsMessageModel> models_merge = new ArrayList<>();
                boolean found;

                for (ContactsMessageModel source_model : source.getMessages())
                {
                    found = false;

                    for (ContactsMessageModel target_model : this.messages)
                    {
                        // A message with a null or empty cursor id never matches, so it is always
                        // added. Example: holding c1,c2 and merging c2,c3 adds only a copy of c3.
                        if (target_model.getCursorId() != null &&
                            source_model.getCursorId() != null &&
                            target_model.getCursorId().equals(source_model.getCursorId()))
                        {
                            found = true;
                            break;
                        }
                    }

                    if (!found)
                    {
                        models_merge.add(new ContactsMessageModel(source_model));
                    }
                }

                if (models_merge.size() > 0)
                {
                    for (ContactsMessageModel model : models_merge)
                    {
                        if (merge_with_end)
                        {
                            this.messages.add(model);
                        }
                        else
                        {
                            // Each insert at index 0 lands before the previous one, so prepended
                            // messages come out in reverse source order: new c3,c4 gives
                            // c4,c3,c1,c2.
                            this.messages.add(0, model);
                        }
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public String toString()
    {
        return "{\"messages\":" + messages + ", \"cursors\":" + cursors + "}";
    }
}
