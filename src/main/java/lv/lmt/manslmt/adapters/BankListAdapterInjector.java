/*
 * Dagger member-injection helper that writes the given ApiClient into a BankListAdapter's
 * repository field.
 */
package lv.lmt.manslmt.adapters;

import dagger.MembersInjector;

import app.core.ApiClient;

public abstract class BankListAdapterInjector implements MembersInjector
{
    public static void injectProvider(BankListAdapter instance, ApiClient repository)
    {
        instance.repository = repository;
    }
}
