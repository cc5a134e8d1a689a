/*
 * Dagger member-injection helper that writes the given StringUtils into a TermsListAdapter's
 * stringUtils field.
 */
package lv.lmt.manslmt.adapters;

import dagger.MembersInjector;

import lv.lmt.manslmt.utils.StringUtils;

public abstract class TermsListAdapterInjector implements MembersInjector
{
    public static void injectStringUtils(TermsListAdapter instance, StringUtils stringUtils)
    {
        instance.stringUtils = stringUtils;
    }
}
