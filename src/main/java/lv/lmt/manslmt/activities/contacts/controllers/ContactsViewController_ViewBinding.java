/*
 * Connects a ContactsViewController to its tab strip and pager: the constructor looks both up in
 * the given view and stores them in the target's fields, and unbind sets them back to null.
 */
package lv.lmt.manslmt.activities.contacts.controllers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import lv.lmt.manslmt.R;

public class ContactsViewController_ViewBinding implements Unbinder
{
    public ContactsViewController target;

    public ContactsViewController_ViewBinding(ContactsViewController target, View source)
    {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.contacts_tabs, "field 'tabLayout'", TabLayout.class);
        target.tabPager = Utils.findRequiredViewAsType(source, R.id.contacts_pager, "field 'tabPager'", ViewPager.class);
    }

    @Override
    public void unbind()
    {
        ContactsViewController target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.tabPager = null;
    }
}
