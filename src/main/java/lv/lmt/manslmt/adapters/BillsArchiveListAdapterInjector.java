/*
 * Dagger member-injection helper that writes the given Context into a BillsArchiveListAdapter's
 * context field.
 */
package lv.lmt.manslmt.adapters;

import android.content.Context;

import dagger.MembersInjector;

public abstract class BillsArchiveListAdapterInjector implements MembersInjector
{
    public static void injectContext(BillsArchiveListAdapter instance, Context context)
    {
        instance.context = context;
    }
}
