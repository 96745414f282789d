/*
 * ViewPager2 adapter with three pages, each a MultimediaListFragment built in createFragment and
 * recorded in arrayList in creation order. setAdapter later looks a fragment up by index in that
 * list, so the index means order of creation, and a page must already have been created before its
 * RecyclerView adapter can be set.
 */
package com.cyteza.globalmls.ui.ad_editor.gallery;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cyteza.globalmls.data.db.enums.manage.PFileTypeEnum;
import com.cyteza.globalmls.ui.ad_editor.gallery.multimedia_list.MultimediaListFragment;

import java.util.ArrayList;

public class MultimediaListFragmentAdapter extends FragmentStateAdapter {

	/**
	 * Grows by one on every createFragment call, so repeated creations for the same position each
	 * add an entry.
	 */
	private ArrayList<MultimediaListFragment> arrayList = new ArrayList<>();

	public MultimediaListFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
		super(fragmentActivity);
	}

	public MultimediaListFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
		super(fragmentManager, lifecycle);
	}

	@NonNull
	@Override
	public Fragment createFragment(int position) {
		MultimediaListFragment fragment = MultimediaListFragment.newInstance(PFileTypeEnum.IMAGE);
		switch (position) {
			case 0:
				fragment = MultimediaListFragment.newInstance(PFileTypeEnum.IMAGE);
				break;
			case 1:
				fragment = MultimediaListFragment.newInstance(PFileTypeEnum.IMAGE);
				break;
			case 2:
				fragment = MultimediaListFragment.newInstance(PFileTypeEnum.IMAGE);
				break;
		}
		// Recording the fragment here is what lets setAdapter reach it later.
		arrayList.add(fragment);
		return fragment;
	}

	@Override
	public int getItemCount() {
		// One page for each position handled in createFragment.
		return 3;
	}

	public void setAdapter(RecyclerView.Adapter adapter, int position) {
		// Throws IndexOutOfBoundsException if fewer than position + 1 fragments have been created
		// so far.
		arrayList.get(position).setAdapter(adapter);
	}
}
