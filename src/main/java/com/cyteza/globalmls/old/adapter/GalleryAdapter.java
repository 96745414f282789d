/*
 * Pages through a list of media items, creating an ImageViewerFragment for each page with the
 * shared fullscreen flag. updateItems swaps in a new list, and because every page reports
 * POSITION_NONE the pager rebuilds all pages instead of keeping fragments for the old list.
 */
package com.cyteza.globalmls.old.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cyteza.globalmls.old.db.model.MultimediaWrapper;
import com.cyteza.globalmls.old.fragments.ImageViewerFragment;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends FragmentStatePagerAdapter {
    private static final String TAG = "Touch";

    private Context context;
    private List<MultimediaWrapper> _imagePaths;
    private boolean fullscreen;

    public GalleryAdapter(FragmentManager fm, Context context, List<MultimediaWrapper> imagePaths, boolean fullscreen) {
        super(fm);
        this.context = context;
        this._imagePaths = imagePaths;
        this.fullscreen = fullscreen;
    }

    public void updateItems(ArrayList<MultimediaWrapper> imagePaths) {
        _imagePaths = imagePaths;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int pos) {
        return ImageViewerFragment.newInstance(_imagePaths.get(pos), fullscreen);
    }

    @Override
    public int getCount() {
        return _imagePaths.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks each existing fragment as gone on every notifyDataSetChanged, so after updateItems
        // the pager destroys the pages and recreates them from the new list.
        return POSITION_NONE;
    }
}
