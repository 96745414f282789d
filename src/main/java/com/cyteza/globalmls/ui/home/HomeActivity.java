/*
 * Runs the home screen as the view half of an MVP pair. onCreate builds a HomePresenter and a
 * HomeReceiver and attaches the activity to the presenter. setUp binds the drawer, search bar,
 * tabs, floating add-property menu and the Places autocomplete intent. Most clicks, tab changes,
 * drawer items, permission answers, activity results and broadcasts go on to the presenter. The
 * presenter calls back through the HomeMvpView methods to update widgets, swap the fragment in the
 * container or launch screens. The receiver is registered only between onResume and onPause, and
 * onDestroy dismisses the dialogs and drops its view references.
 */
package com.cyteza.globalmls.ui.home;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.asgeirr.businesscard.BCardView;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.PropertyTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.BCard;
import com.cyteza.globalmls.ui.base.BaseActivity;
import com.cyteza.globalmls.ui.dialog.password.PasswordDialog;
import com.cyteza.globalmls.ui.dialog.status_prop.StatusPropertyBottomSheetDialog;
import com.cyteza.globalmls.ui.login.LogInActivity;
import com.cyteza.globalmls.ui.networking.NetworkingActivity;
import com.cyteza.globalmls.ui.profile.ProfileActivity;
import com.cyteza.globalmls.utils.CheckPermissionUtil;
import com.cyteza.globalmls.utils.PermissionUtil;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;

/**
 * Implementing HomeMvpView makes this one instance the click, tab, drawer-item and status-dialog
 * listener given to the widgets and the presenter.
 */
public class HomeActivity extends BaseActivity<HomeMvpPresenter>
        implements HomeMvpView
{

/*
 |--------------------------------------------------------------------------
 | Variables
 |--------------------------------------------------------------------------
 */

    private HomeReceiver receiver;

    private PasswordDialog passwordAlert;
    private DrawerLayout drawerLayout;
    /**
     * Built once in setUp for the Places overlay, asking for ID, name, address and coordinates,
     * and reused on every tap of the search field.
     */
    private Intent placesIntent;
    private Intent typeIntent;
    private EditText etSearchPlaces;
    private View ivClear;
    private View ivLocation;
    private FragmentManager fragmentManager;
    private Button btnMode;
    private FloatingActionMenu famAddProperty;
    private ImageView ivBCard;
    /**
     * One dialog instance from getInstance, shown again on each status tap; changeStatusOptions
     * updates it between showings.
     */
    private StatusPropertyBottomSheetDialog statusDialog;
    private TextView tvValidateProfileAndSession;
    private BCardView bvBCard;
    private RecyclerView rvMenu;
    /**
     * Taken by position in setUp, so each field follows the tab order defined in the layout.
     */
    private TabLayout.Tab tabMyList;
    private TabLayout.Tab tabShared;
    private TabLayout.Tab tabGmls;
    /**
     * Comes from the navigation drawer header, not the main layout.
     */
    private View vShareBc;

    /**
     * False until the first putFragment call, which then adds instead of replacing; it never goes
     * back to false.
     */
    private boolean hasFragmentLoaded;
    private TabLayout tabLayout;


/*
 |--------------------------------------------------------------------------
 | Activity Methods
 |--------------------------------------------------------------------------
 */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        hideAppBar();
        activeHomeBackButton();

        // Both objects must exist before onResume, which registers the receiver and calls
        // onResumePresenter.
        presenter = new HomePresenter<>();
        receiver = new HomeReceiver();

        presenter.onAttach(HomeActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering on each resume and unregistering on each pause keeps the pair balanced;
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. The action is the literal text shown and is matched exactly against
        // broadcast actions.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("Constants.NewNotification");
        registerReceiver(receiver, intentFilter);
        presenter.onResumePresenter();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(receiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the presenter to decode, including request code 1004 from the place
        // search and 1000 from the location-settings resolution.
        presenter.parseOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first entry is checked. For permissions [ACCESS_FINE_LOCATION] and grantResults
        // [PERMISSION_GRANTED], the presenter's location action runs. An interrupted request
        // arrives with empty arrays and does nothing.
        if (permissions.length > 0 &&
                permissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION) &&
                grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            presenter.onLocationClicked();
        }
    }

    @Override
    protected void onDestroy() {
        // Views and helpers are cleared before super.onDestroy so the finished activity no longer
        // holds them.
        drawerLayout = null;
        placesIntent = null;
        typeIntent = null;
        etSearchPlaces = null;
        ivClear = null;
        ivLocation = null;
        fragmentManager = null;
        btnMode = null;
        famAddProperty = null;
        ivBCard = null;
        if (statusDialog != null) {
            // dismissAllowingStateLoss is used because instance state may already be saved here,
            // and a plain dismiss would then throw IllegalStateException.
            if (statusDialog.isAdded()) statusDialog.dismissAllowingStateLoss();
            statusDialog = null;
        }
        tvValidateProfileAndSession = null;
        bvBCard = null;
        rvMenu = null;
        tabMyList = null;
        tabShared = null;
        tabGmls = null;
        tabLayout = null;
        receiver = null;
        if (passwordAlert.isAdded()) passwordAlert.dismissAllowingStateLoss();
        passwordAlert = null;
        super.onDestroy();
    }

/*
 |--------------------------------------------------------------------------
 | BaseActivity Overrides
 |--------------------------------------------------------------------------
 */
    @Override protected void setUp() {
        // BaseActivity hook that binds the views and helpers the other methods use; fields read by
        // onClick, putFragment and the view methods stay null until it has run.
        passwordAlert = new PasswordDialog();
        fragmentManager = getSupportFragmentManager();

        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = (NavigationView) findViewById(R.id.Home_nvMenu);
        // The share button sits in the drawer header, so it is looked up through the
        // NavigationView.
        View vHeader = navigationView.findViewById(R.id.NavigationDrawerHeader_ivShareBc);
        vShareBc = vHeader;

        tabLayout = findViewById(R.id.Map_tlList);
        // Position 0 is tabMyList, 1 is tabShared and 2 is tabGmls; reordering the tabs in the
        // layout changes what each field points at.
        tabMyList = tabLayout.getTabAt(0);
        tabShared = tabLayout.getTabAt(1);
        tabGmls = tabLayout.getTabAt(2);

        btnMode = findViewById(R.id.Home_btnMode);
        btnMode.setOnClickListener(this);

        famAddProperty = (FloatingActionMenu) findViewById(R.id.Home_famAddProperty);
        etSearchPlaces = findViewById(R.id.SearchBar_etSearchPlace);
        ivLocation = findViewById(R.id.SearchBar_ivLocation);
        ivClear = findViewById(R.id.SearchBar_ivClear);
        bvBCard = findViewById(R.id.NavigationDrawerHeader_bvBCard);
        ivClear = findViewById(R.id.SearchBar_ivClear);
        tvValidateProfileAndSession = findViewById(R.id.Home_tvValidateProfileAndSession);
        rvMenu = findViewById(R.id.HomeNv_rvMenu);

        // From here on, both user and programmatic tab changes reach onTabSelected.
        tabLayout.addOnTabSelectedListener(HomeActivity.this);

        // Places has to be initialized with the API key before the autocomplete intent below is
        // built.
        Places.initialize(HomeActivity.this, getString(R.string.api_places));
        placesIntent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.OVERLAY,
                Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS,
                        Place.Field.LAT_LNG)).build(HomeActivity.this);

        statusDialog = StatusPropertyBottomSheetDialog.getInstance();

        // The menu button starts hidden. Closing the menu, including by a touch outside, sets the
        // whole menu to GONE through showFamAddProperty(false), so it stays unseen until
        // showFamAddProperty(true).
        famAddProperty.hideMenu(true);
        famAddProperty.setClosedOnTouchOutside(true);
        famAddProperty.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean opened) {
                if (!opened) showFamAddProperty(false);
            }
        });
    }



/*
 |--------------------------------------------------------------------------
 | View
 |--------------------------------------------------------------------------
 */



    @Override
    public void onClick(View v) {
        // Chooses the action by view id; any id not listed is ignored.
        switch (v.getId()) {
            case R.id.SearchBar_ivMenu:
                openDrawer(true);
                break;

            case R.id.SearchBar_etSearchPlace:
                // Request code 1004 brings the chosen place back through onActivityResult to
                // parseOnActivityResult.
                startActivityForResult(placesIntent, 1004);
                break;

            case R.id.SearchBar_ivClear:
                presenter.onClearClicked();
                break;
            case R.id.SearchBar_ivLocation:
                // The permission check runs first; granted access reaches
                // presenter.onLocationClicked from the check's callback or from
                // onRequestPermissionsResult.
                checkPermissions();
                break;

            case R.id.SearchBar_btnFilters:
                presenter.onFiltersClicked();
                break;

            case R.id.NavigationDrawerHeader_ivShareBc:
                presenter.onShareBcClicked();
                break;

            case R.id.Home_btnMode:
                presenter.onModeClick();
                break;

            case R.id.Home_fabHouse:
                presenter.onPropertyClicked(PropertyTypeEnum.HOUSE);
                break;

            case R.id.Home_fabRoom:
                presenter.onPropertyClicked(PropertyTypeEnum.ROOM);
                break;

            case R.id.Home_fabRetail:
                presenter.onPropertyClicked(PropertyTypeEnum.RETAIL);
                break;

            case R.id.Home_fabOffice:
                presenter.onPropertyClicked(PropertyTypeEnum.OFFICE);
                break;

            case R.id.Home_fabLand:
                presenter.onPropertyClicked(PropertyTypeEnum.LAND);
                break;

            // The industrial button maps to PropertyTypeEnum.WAREHOUSE.
            case R.id.Home_fabIndustrial:
                presenter.onPropertyClicked(PropertyTypeEnum.WAREHOUSE);
                break;

            case R.id.Home_fabInvestment:
                presenter.onPropertyClicked(PropertyTypeEnum.INVESTMENT);
                break;

            case R.id.Home_fabApartment:
                presenter.onPropertyClicked(PropertyTypeEnum.APARTMENT);
                break;

            case R.id.Home_tvValidateProfileAndSession:
                startActivity(new Intent(this, ProfileActivity.class));
                break;
        }
    }


    @Override
    public void onFamAddPropertyClicked() {
        presenter.onFamAddPropertyClicked();
    }

    @Override
    public void onStatusButtonClicked() {
        // Skips showing while the single instance is already visible, because showing an added
        // fragment again throws IllegalStateException.
        if (!statusDialog.isVisible())
            statusDialog.show(getSupportFragmentManager(), "StatusPropertyBottomSheetDialog");

    }

    @Override
    public void onItemClicked(long id, boolean result) {
        presenter.onItemClicked(id, result);
    }

    @Override
    public void openDrawer(boolean open) {
        if (open) drawerLayout.openDrawer(Gravity.START);
        else drawerLayout.closeDrawer(Gravity.START);
    }


    @Override
    public void setBCardModel(BCard bCard) {
        bvBCard.load(bCard);
    }

    @Override
    public void setAddress(String address) {
        etSearchPlaces.setText(address);
    }

    @Override
    public void setClearButtonVisibility(boolean visible) {
        // INVISIBLE keeps the clear button's space in the search bar, unlike the GONE used for the
        // share button.
        ivClear.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setShareBCVisibility(boolean visible) {
        vShareBc.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBannerVisibility(boolean visible) {
        tvValidateProfileAndSession.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void changeStatusOptions(int tabPosition) {
        statusDialog.setTabPosition(tabPosition);
    }

    @Override
    public void putFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The first fragment is added to the empty container, and each later one replaces what is
        // there, so this method leaves at most one fragment in Home_flFragment.
        if (!hasFragmentLoaded) {
            transaction.add(R.id.Home_flFragment, fragment);
            hasFragmentLoaded = true;
        } else transaction.replace(R.id.Home_flFragment, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // commit schedules the transaction instead of running it at once.
        transaction.commit();
    }

    @Override
    public void changeMode(int modeString) {
        // The argument is a string resource id, which setText(int) resolves.
        btnMode.setText(modeString);
    }

    @Override
    public void requestLocationFromChild() {
        checkPermissions();
    }

    @Override
    public void queryPropertiesFromChild(boolean reset) {
        // reset is passed on as the presenter's resetPagin flag.
        presenter.requestProperties(reset);
    }


    @Override
    public void openFamAddProperty(boolean open) {
        if (open) famAddProperty.open(true);
        else famAddProperty.close(true);
    }

/*
 |--------------------------------------------------------------------------
 | Navigation View
 |--------------------------------------------------------------------------
 */


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_sign_out:
                presenter.onSignOutClicked();
                break;

            case R.id.nav_profile:
                startActivity(new Intent(this, ProfileActivity.class));
                break;

            case R.id.nav_networking:
                startActivity(new Intent(this, NetworkingActivity.class));
                break;
        }
        // The drawer closes for every item, including ids not listed, and returning true marks the
        // item as handled.
        openDrawer(false);
        return true;

    }

    @Override
    public void setRvMenu(RecyclerView.Adapter menuAdapter) {
        rvMenu.setAdapter(menuAdapter);
    }

    @Override
    public void onStatusClicked(int status) {
        presenter.onStatusClicked(status);
    }

    /*
 |--------------------------------------------------------------------------
 | Util
 |--------------------------------------------------------------------------
 */


    @Override
    public void launchActivity(Class<?> activity) {
        startActivity(new Intent(HomeActivity.this, activity));
    }

    @Override
    public void launchActivity(Class<?> activity, Bundle bundle) {
        Intent intent = new Intent(HomeActivity.this, activity);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void launchActivityForResult(Class<?> activity, Bundle bundle, int req_code) {
        Intent intent = new Intent(HomeActivity.this, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, req_code);
    }

    @Override
    public void goLogin() {
        startActivity(new Intent(HomeActivity.this, LogInActivity.class));
        // finish takes the home screen off the back stack, so going back from login does not
        // return here.
        finish();
    }

    @Override
    public void showSetPasswordDialog() {
        passwordAlert.show(getSupportFragmentManager());
    }

    @Override
    public void finishAndShowLogIn() {
        startActivity(new Intent(this, LogInActivity.class));
        finish();
    }


    private void checkPermissions() {
        CheckPermissionUtil.checkLocation(this, new PermissionUtil.ReqPermissionCallback() {
            @Override
            public void onResult(boolean isAllowed) {
                // true runs the presenter's location action; false does nothing here.
                if (isAllowed) presenter.onLocationClicked();
            }
        });
    }

    @Override
    public void showResolvableApiDialog(ResolvableApiException e) {
        try {
            // Opens the system prompt to change location settings; its answer returns with request
            // code 1000 through onActivityResult to the presenter.
            e.startResolutionForResult(
                    HomeActivity.this,
                    1000);
        } catch (IntentSender.SendIntentException sendEx) {

        }
    }


    @Override
    public void selectMyListTab() {
        // selectTab fires onTabSelected, and so presenter.onTabChanged, unless this tab is already
        // selected.
        tabLayout.selectTab(tabMyList);
    }

    @Override
    public void selectSharedTab() {
        tabLayout.selectTab(tabShared);
    }

    @Override
    public void selectGmlsTab() {
        tabLayout.selectTab(tabGmls);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {}

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        presenter.onTabChanged(tab.getPosition());
    }

    @Override
    public void showFamAddProperty(boolean show) {
        if (show) famAddProperty.setVisibility(View.VISIBLE);
        else famAddProperty.setVisibility(View.GONE);
    }

/*
 |--------------------------------------------------------------------------
 |  Inner class
 |--------------------------------------------------------------------------
 */


    public class HomeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Being an inner class lets the receiver reach the activity's presenter; each matching
            // broadcast's intent is passed on whole.
            presenter.onReceive(intent);
        }
    }



}
