/*
 * Pages four PropertyListFragment lists, created once in the constructor and kept in order in
 * fragmentsToShow. getItem returns them from that list instead of creating new ones.
 * updateFragments pushes one SearchFilters to all four, and exitExportMode cancels export only on
 * the page at index 1.
 */
package com.cyteza.globalmls.old.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cyteza.globalmls.old.db.model.SearchFilters;
import com.cyteza.globalmls.old.fragments.PropertyListFragment;

import java.util.ArrayList;
import java.util.List;

public class PropertyListPagerAdapter extends SmartFragmentStatePagerAdapter {

    private FragmentManager fManager;
    private List<PropertyListFragment> fragmentsToShow = new ArrayList<>();

    public PropertyListPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        fManager = fm;
        fragmentsToShow.add(getFragment(0));
        fragmentsToShow.add(getFragment(1));
        fragmentsToShow.add(getFragment(2));
        fragmentsToShow.add(getFragment(3));
    }

    /**
     * A fragment the manager already holds under the tag "f" plus position is reused; otherwise
     * positions 0 to 3 create fragments with the arguments 3, 2, 1 and 4 in that order.
     */
    private PropertyListFragment getFragment(int position) {
        PropertyListFragment fragment = (PropertyListFragment) fManager.findFragmentByTag("f" + position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = PropertyListFragment.newInstance(3);
                    break;
                case 1:
                    fragment = PropertyListFragment.newInstance(2);
                    break;
                case 2:
                    fragment = PropertyListFragment.newInstance(1);
                    break;
                case 3:
                    fragment = PropertyListFragment.newInstance(4);
                    break;
            }
        }
        return fragment;
    }

    @NonNull
    @Override
    public Fragment getItem(int pos) {
        return fragmentsToShow.get(pos);
    }

    public void updateFragments(SearchFilters searchFilters) {
        for (PropertyListFragment fragment : fragmentsToShow) {
            fragment.changeQueryFilter(searchFilters);
        }
    }

    public void exitExportMode() {
        // The list always holds four fragments, so this test passes and the page at index 1 gets
        // onExportCanceled.
        if (fragmentsToShow.size() > 2) {
            PropertyListFragment fragment = fragmentsToShow.get(1);
            fragment.onExportCanceled();
        }
    }

    @Override
    public int getCount() {
        return 4;
    }
}
