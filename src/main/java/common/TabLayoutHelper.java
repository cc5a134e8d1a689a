package common;

import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Tab listener helper for screens that only need to know that a tab was selected.
 */
public final class TabLayoutHelper {

    private TabLayoutHelper() {
    }

    /**
     * Added next to the listener that setupWithViewPager installs, so paging still follows the tabs.
     */
    public static void setOnTabSelectedListener(TabLayout tabLayout, Function0<Unit> onSelected) {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onSelected.invoke();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
