/*
 * Pages the five sections of a property record: basic info, owner info, photos and videos, VR
 * multimedia and documents. The constructor builds the fragments and their titles in that same
 * order, so an index means the same section in fragmentsToShow, fragmentTitles and the switches
 * below. getItem and getPageTitle return from these lists. Outside callers use
 * trigerToSaveInfoInFragment to make one section validate or save, and onWritePermissionGranted to
 * reach the documents section.
 */
package com.cyteza.globalmls.old.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.fragments.property.PropertyDocumentsFragment;
import com.cyteza.globalmls.old.fragments.property.PropertyInfoFragment;
import com.cyteza.globalmls.old.fragments.property.PropertyOwnerInfoFragment;
import com.cyteza.globalmls.old.fragments.property.PropertyPhotosAndVideosFragment;
import com.cyteza.globalmls.old.fragments.property.PropertyVRMultimediaFragment;

import java.util.ArrayList;
import java.util.List;

public class PropertyPagerAdapter extends SmartFragmentStatePagerAdapter {

    private List<Fragment> fragmentsToShow = new ArrayList<>();
    private List<String> fragmentTitles = new ArrayList<>();

    public PropertyPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        fragmentsToShow.add(getFragment(fm, 0));
        fragmentsToShow.add(getFragment(fm, 1));
        fragmentsToShow.add(getFragment(fm, 2));
        fragmentsToShow.add(getFragment(fm, 3));
        fragmentsToShow.add(getFragment(fm, 4));

        fragmentTitles.add(context.getString(R.string.title_section_property_details_basic_info));
        fragmentTitles.add(context.getString(R.string.title_section_property_details_owner_info));
        fragmentTitles.add(context.getString(R.string.title_section_property_details_multimedia));
        fragmentTitles.add(context.getString(R.string.title_section_property_sphere_multimedia));
        fragmentTitles.add(context.getString(R.string.title_section_property_details_documents));
    }

    /**
     * A fragment the manager already holds under the tag "f" plus position is reused; otherwise
     * the section for that position is created with a null argument.
     */
    private Fragment getFragment(FragmentManager fm, int position) {
        Fragment fragment = fm.findFragmentByTag("f" + position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = PropertyInfoFragment.newInstance(null);
                    break;
                case 1:
                    fragment = PropertyOwnerInfoFragment.newInstance(null);
                    break;
                case 2:
                    fragment = PropertyPhotosAndVideosFragment.newInstance(null);
                    break;
                case 3:
                    fragment = PropertyVRMultimediaFragment.newInstance(null);
                    break;
                case 4:
                    fragment = PropertyDocumentsFragment.newInstance(null);
                    break;
            }
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Always 5, the number of fragments added in the constructor.
        return fragmentsToShow.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentsToShow.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are added in the same order as the fragments, so each position gets its own
        // section's title.
        return fragmentTitles.get(position);
    }

    /**
     * Dispatches by page: 0 and 1 run verifyInputError, 2 and 3 run saveMultimedia, and 4 runs
     * finishMultimedia, each with save. Any other position does nothing. Each cast relies on index
     * i having been filled from getFragment with position i.
     */
    public void trigerToSaveInfoInFragment(int position, boolean save) {
        switch (position) {
            case 0:
                PropertyInfoFragment fragment0 = (PropertyInfoFragment) fragmentsToShow.get(position);
                fragment0.verifyInputError(save);
                break;
            case 1:
                PropertyOwnerInfoFragment fragment1 = (PropertyOwnerInfoFragment) fragmentsToShow.get(position);
                fragment1.verifyInputError(save);
                break;
            case 2:
                PropertyPhotosAndVideosFragment fragment2 = (PropertyPhotosAndVideosFragment) fragmentsToShow.get(position);
                fragment2.saveMultimedia(save);
                break;
            case 3:
                PropertyVRMultimediaFragment fragment3 = (PropertyVRMultimediaFragment) fragmentsToShow.get(position);
                fragment3.saveMultimedia(save);
                break;
            case 4:
                PropertyDocumentsFragment fragment4 = (PropertyDocumentsFragment) fragmentsToShow.get(position);
                fragment4.finishMultimedia(save);
                break;
        }
    }

    public void onWritePermissionGranted() {
        // Index 4 is the documents section, so the cast matches.
        PropertyDocumentsFragment fragment4 = (PropertyDocumentsFragment) fragmentsToShow.get(4);
        fragment4.onWritePermissionGranted();
    }
}
