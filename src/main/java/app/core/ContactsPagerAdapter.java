package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.contacts.controllers.ContactsViewController;
import lv.lmt.manslmt.utils.DevLog;

/**
 * Provides exactly two pages: contacts at position 0 and the map at position 1.
 */
public class ContactsPagerAdapter extends PagerAdapter {
    public final String[] tabTitles;


    @Inject
    ContactsViewController contactsViewController;


    public ContactsPagerAdapter(Context context) {
        App.getAppComponent().visitContactsPagerAdapter(this);
        // The string array needs at least two items. getPageTitle() indexes it by position, up to 1.
        tabTitles = context.getResources().getStringArray(R.array.contacts_tabs);
    }

    @Override
    public int getCount() {
        // Must match the cases handled in instantiateItem(). Any other position would leave view null.
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The view itself is the page key, since instantiateItem() returns the view it added.
        return view == o;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside the tabTitles bounds throws ArrayIndexOutOfBoundsException.
        return tabTitles[position];
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = null;
        switch (position) {
            case 0: // Contact List
                // Inflated with no parent, then attached by addView below.
                view = inflater.inflate(R.layout.page_contacts_contacts, null);
                contactsViewController.showContacts(view);
                break;
            case 1: // Map

                view = inflater.inflate(R.layout.page_contacts_map, null);
                contactsViewController.showMap(view);

                break;
        }

        DevLog.d("Page init: ", position);
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem() returned for this position.
        container.removeView((View) object);
    }

}
