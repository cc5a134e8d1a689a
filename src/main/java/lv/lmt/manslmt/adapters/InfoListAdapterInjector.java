/*
 * Dagger member-injection helper that writes the given ViewAnimator into an InfoListAdapter's
 * animator field.
 */
package lv.lmt.manslmt.adapters;

import dagger.MembersInjector;

import app.core.ViewAnimator;

public abstract class InfoListAdapterInjector implements MembersInjector
{
    public static void injectAnimator(InfoListAdapter instance, ViewAnimator animator)
    {
        instance.animator = animator;
    }
}
