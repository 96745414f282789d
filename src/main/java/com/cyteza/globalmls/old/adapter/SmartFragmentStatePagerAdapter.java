package com.cyteza.globalmls.old.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import eu.inloop.pager.UpdatableFragmentPagerAdapter;

/**
 * Pager adapter that remembers which fragments are currently instantiated, by position.
 */
public abstract class SmartFragmentStatePagerAdapter extends UpdatableFragmentPagerAdapter {
  // Sparse array to keep track of registered fragments in memory
  private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

  public SmartFragmentStatePagerAdapter(FragmentManager fragmentManager) {
    super(fragmentManager);
  }

  // Register the fragment when the item is instantiated
  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    Fragment fragment = (Fragment) super.instantiateItem(container, position);
    registeredFragments.put(position, fragment);
    return fragment;
  }

  // Unregister when the item is inactive
  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // The fragment is unregistered before the superclass destroys it, so lookups never return a
    // destroyed fragment.
    registeredFragments.remove(position);
    super.destroyItem(container, position, object);
  }

  // Returns the fragment for the position (if instantiated)
  public Fragment getRegisteredFragment(int position) {
    // Returns null for positions that are not currently instantiated.
    return registeredFragments.get(position);
  }
}
