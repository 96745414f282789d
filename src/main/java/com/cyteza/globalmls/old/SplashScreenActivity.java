/*
 * Shows a splash screen whose background and logo depend on the brand stored in
 * SharedPreferencesManager. Each onStart posts a delayed task that asks the presenter to parse the
 * intent, and onStop cancels it. The presenter hands back the next screen through launchActivity.
 * Before moving on, Firebase Remote Config is fetched to decide whether to block with an update
 * dialog or start that screen and finish.
 */
package com.cyteza.globalmls.old;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.core.GlideApp;
import com.cyteza.globalmls.old.core.SharedPreferencesManager;
import com.cyteza.globalmls.old.interfaces.SplashScreen;
import com.cyteza.globalmls.old.presenters.SplashScreenPresenter;
import com.cyteza.globalmls.old.utils.CommonUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

@Deprecated
public class SplashScreenActivity extends AppCompatActivity implements SplashScreen.ViewSplashScreen {
    
    private SplashScreen.PresenterSplashScreen presenter;
    
    private static final String TAG = SplashScreenActivity.class.getSimpleName();
    /**
     * Remote Config keys: a flag that turns the version check on, and the version code compared
     * against the installed one.
     */
    private static final String CHECK_VERSION_RCKEY = "check_version";
    private static final String VERSION_CODE_RCKEY = "version_code";
    private ImageView
            ivBackgroundImage, ivBrandIcon,ivBrandIconGizp,ivBrandIconAmpi,
            ivFooterSplash;
    private ProgressBar progressBar;
    
    /**
     * Set by launchActivity and started by goToNextActivity; it stays null until the presenter
     * calls launchActivity.
     */
    private Intent nextIntent;
    
    /**
     * Created while the activity is constructed on the main thread, so parseRunnable runs on the
     * UI thread.
     */
    private final Handler splashHandler = new Handler();
    private final Runnable parseRunnable = new Runnable() {
        @Override public void run() {
            presenter.parseIntent();
        }
    };
    
    /**
     * setUpView runs before the presenter exists; it only finds views and loads images, so it does
     * not need the presenter.
     */
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        setUpView();
        presenter = new SplashScreenPresenter(this);
    }
    
    /**
     * Called from onCreate on the main thread, where runOnUiThread runs the block at once. The
     * support action bar must exist for the hide call.
     */
    private void setUpView() {
        runOnUiThread(new Runnable() {
            @Override public void run() {
                getSupportActionBar().hide();
    
                ivBackgroundImage = findViewById(R.id.ivSplashScreen);
                ivBrandIcon = findViewById(R.id.ivIconBrand);
                
                ivBrandIconGizp = findViewById(R.id.ivIconBrandGizp);
                ivBrandIconAmpi = findViewById(R.id.ivIconBrandAmpi);
                
                ivFooterSplash = findViewById(R.id.ivFooterSplash);
                
                progressBar = findViewById(R.id.Progress_Splash);
                progressBar.setIndeterminate(true);
                (progressBar).animate().start();
                loadUI();
            }
        });
    }
    
    /**
     * Every image skips both Glide caches, so each drawable is decoded fresh. Brands 1, 6 and 0
     * show one logo view over the common background. Brands 7 and 8 hide all logos and use their
     * own background, and 8 also hides the footer. Any other value leaves the layout's default
     * visibilities with the common background.
     */
    @Override
    public void loadUI() {
        
        GlideApp.with(this).load(R.drawable.fondo).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(ivBackgroundImage);
        
        switch (SharedPreferencesManager.getBrand(this)){
            case 1:
                ivBrandIconAmpi.setVisibility(View.VISIBLE);
                ivBrandIcon.setVisibility(View.GONE);
                ivBrandIconGizp.setVisibility(View.GONE);
                ivFooterSplash.setVisibility(View.VISIBLE);
    
                GlideApp.with(this).load(R.drawable.fondo).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(ivBackgroundImage);
    
                GlideApp.with(this).load(R.drawable.logo_ampi).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(ivBrandIconAmpi);
                break;
    
            case 6:
                ivBrandIconGizp.setVisibility(View.VISIBLE);
                ivBrandIconAmpi.setVisibility(View.GONE);
                ivBrandIcon.setVisibility(View.GONE);
                ivFooterSplash.setVisibility(View.VISIBLE);
                
                GlideApp.with(this).load(R.drawable.fondo).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(ivBackgroundImage);
                
                GlideApp.with(this).load(R.drawable.logo_gizp).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(ivBrandIconGizp);
                break;

            case 7:
                ivBrandIconGizp.setVisibility(View.GONE);
                ivBrandIconAmpi.setVisibility(View.GONE);
                ivBrandIcon.setVisibility(View.GONE);
                ivFooterSplash.setVisibility(View.VISIBLE);


                GlideApp.with(this).load(R.drawable.splash_canadevi).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().into(ivBackgroundImage);

                break;
            case 8:
                ivBrandIconGizp.setVisibility(View.GONE);
                ivBrandIconAmpi.setVisibility(View.GONE);
                ivBrandIcon.setVisibility(View.GONE);
                ivFooterSplash.setVisibility(View.GONE);


                GlideApp.with(this).load(R.drawable.splash_wfgt).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(ivBackgroundImage);

                break;
            case 0:
                ivBrandIcon.setVisibility(View.VISIBLE);
                ivBrandIconAmpi.setVisibility(View.GONE);
                ivBrandIconGizp.setVisibility(View.GONE);
                ivFooterSplash.setVisibility(View.VISIBLE);

                GlideApp.with(this).load(R.drawable.fondo).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(ivBackgroundImage);

                GlideApp.with(this).load(R.drawable.icono).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(ivBrandIcon);
                break;
        }
        
        // The footer image is loaded for every brand, including brand 8, where its view is hidden.
        GlideApp.with(this).load(R.drawable.footer_splash).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(ivFooterSplash);
    }
    
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Parses immediately, without the splash delay. getIntentActivity still returns the intent
        // that first started the activity, because setIntent is not called here.
        presenter.parseIntent();
    }
    
    @Override
    public Intent getIntentActivity() {
        return this.getIntent();
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        
        // Each start waits 3000 ms before parsing, so returning to the screen restarts the full
        // delay.
        splashHandler.postDelayed(parseRunnable, 3000);
    }
    
    @Override
    protected void onStop() {
        // Cancelling here keeps a splash that has already been left from navigating later.
        splashHandler.removeCallbacks(parseRunnable);
        super.onStop();
    }
    
    @Override public Context getContext() {
        return getApplicationContext();
    }
    
    /**
     * The destination is stored first, because navigation waits for the Remote Config result.
     */
    @Override public void launchActivity(Intent intent) {
        nextIntent = intent;
        validateVersion();
    }
    
    /**
     * The dialog cannot be cancelled and has a single button, so the app stays on the splash
     * screen and does not continue past it.
     */
    private void showUpdateAppDialog() {
        // 1. Instantiate an AlertDialog using its Builder
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.new_version_available)
                .setMessage(R.string.need_to_update_message)
                .setCancelable(false)
                .setPositiveButton(R.string.go_to_store, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        CommonUtils.openAppDetailsOnPlayStore(SplashScreenActivity.this);
                    }
                })
                .create();
        
        // 3. Display the dialog
        dialog.show();
    }
    
    /**
     * A minimum fetch interval of 3600 seconds makes fetches within an hour reuse cached values.
     * Defaults come from R.xml.remote_config_defaults. A successful fetch and activate leads to
     * the version check, a failure goes straight to the next screen, and a task that completes
     * unsuccessfully also fires the failure listener.
     */
    private boolean validateVersion() {
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            evaluateAppVersion();
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override public void onFailure(@NonNull Exception e) {
                        goToNextActivity();
                    }
                });
        return false;
    }

    /**
     * With the flag off, navigation continues. Otherwise the installed version code is compared
     * with the remote one, and the dialog blocks whenever installed is less than or equal to
     * remote. For example, installed 40 against remote 40 shows the dialog, while 41 continues. If
     * the package lookup throws, versionCode stays 0, which is no more than any non-negative
     * remote value.
     */
    private void evaluateAppVersion(){
        boolean check_version = FirebaseRemoteConfig.getInstance().getBoolean(CHECK_VERSION_RCKEY);
        if (!check_version){
            goToNextActivity();
        } else {
            long version_code = FirebaseRemoteConfig.getInstance().getLong(VERSION_CODE_RCKEY);
            int versionCode = 0;
            try { versionCode = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode; } catch (Exception e) { /*Intentionally empty*/ }
            if (versionCode <= version_code) {
                showUpdateAppDialog();
            } else {
                goToNextActivity();
            }
        }
    }

    /**
     * Finishing removes the splash from the back stack, so pressing back does not return to it.
     */
    private void goToNextActivity(){
        startActivity(nextIntent);
        finish();
    }
    
    /**
     * The presenter is detached, and the references are cleared.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
        presenter = null;
        progressBar = null;
        ivBackgroundImage = null;
        ivBrandIcon = null;
        ivFooterSplash = null;
    }
}
