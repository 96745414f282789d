/*
 * Hosts a tabbed screen that swaps fragments into one container, under the control of
 * CanvasPresenter. onCreate attaches the presenter. The presenter reads the launch extras back
 * through getBundle and then drives the tab bar, the title and the first fragment through the
 * CanvasMvpView calls. Tab selections are passed to the presenter, which answers by calling
 * putFragment. putFragment and showTab use the fields assigned in setUp, so setUp must have run
 * before the presenter calls them.
 */
package com.cyteza.globalmls.ui.canvas;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.ui.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

public class CanvasActivity extends BaseActivity<CanvasMvpPresenter>
implements CanvasMvpView{

    /**
     * Back stack name given to every replace transaction in putFragment.
     */
    private static final String BACK_STACK_ROOT_TAG = "root_fragment";
    private TabLayout tab;
    private FragmentManager fragmentManager;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_canvas);

        activeHomeBackButton();

        // The presenter's onAttach already reads the extras, so it may place the first fragment or
        // finish the activity during this call.
        presenter = new CanvasPresenter<>();
        presenter.onAttach(this);
    }

    @Override
    public void onBackPressed() {
        // Back closes the activity at once instead of popping the back stack entries that
        // putFragment adds.
        finish();
    }

    @Override
    protected void setUp() {
        fragmentManager = getSupportFragmentManager();

        tab = findViewById(R.id.Canvas_tab);
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The presenter maps position 0 to payable canvases and position 1 to orders.
                // Reselection is left empty, so tapping the current tab does not rebuild its
                // fragment.
                presenter.onTabSelected(tab.getPosition());
                presenter.onTabSelectedFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void putFragment(Fragment fragment, String tag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();

        Fragment fr = getFragmentByTag(tag);
        // A fragment already added under this tag is swapped for the new instance.
        if (fr != null && fr.isAdded()) {
            ft.replace(R.id.Canvas_flOrdersOrCanvas, fragment, tag)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .addToBackStack(BACK_STACK_ROOT_TAG)
                    .commit();
        } else if (!presenter.getIsFirstFragment()){
            // The first fragment is added rather than replaced, and the flag is set so that later
            // calls fall through to replace. For example, the first call with an empty container
            // adds, and a later call with "OrdersFragment" replaces.
            presenter.setIsFirstFragment(true);
            ft.add(R.id.Canvas_flOrdersOrCanvas, fragment, tag)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .addToBackStack(null)
                    .commit();
        } else {
            ft.replace(R.id.Canvas_flOrdersOrCanvas, fragment, tag)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .addToBackStack(BACK_STACK_ROOT_TAG)
                    .commit();
        }
    }

    @Override
    public Fragment getFragmentByTag(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Override
    public void showTab(boolean isOrigin) {
        // With isOrigin true the tab bar is hidden, leaving only the first fragment.
        tab.setVisibility(isOrigin ? View.GONE : View.VISIBLE);
    }

    @Override
    public Bundle getBundle() {
        // Returns null when there are no extras, and the presenter then finishes the activity.
        return getIntent() != null ? getIntent().getExtras() : null;
    }

    @Override
    public void finishAct() {
        finish();
    }

    @Override
    public void setTitleActivity(boolean isOrigin) {
        // The title is left empty unless isOrigin is true.
        setTitle(isOrigin ? getmContext().getText(R.string.canvases_payable) : "");
    }

}
