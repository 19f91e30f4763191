/*
 * Holds the ViewPager's pages in two parallel lists, which addFragment fills before the adapter is
 * given to the pager. The pager then reads the count, each fragment and each title by position.
 */
package apps.kalyan_satta_matka_king_fix_otc.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages for MainActivity's ViewPager, in the order they were added.
 */
public class TabAdapter extends FragmentPagerAdapter {

    /**
     * addFragment keeps this list the same length as titles, so any position that is valid for one
     * list is valid for the other.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    public TabAdapter(FragmentManager fm) {
        // With this behaviour only the page on screen reaches the resumed state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
