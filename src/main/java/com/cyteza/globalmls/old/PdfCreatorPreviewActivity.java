/*
 * Collects photos from the camera, sends each one through ScannerActivity, and lists the returned
 * image paths in a ScannerAdapter. When the done menu item is chosen, it writes those images into
 * a PDF in the public Documents/OPI folder, one Letter page per image. It then returns a
 * serialized MultimediaWrapper describing the file to the caller. On each resume it checks camera
 * and storage permissions one at a time. The isRequestingPermission flag skips the resume that
 * follows a system permission prompt, so the check does not run twice. The done item is shown only
 * while the adapter holds at least one image.
 */
package com.cyteza.globalmls.old;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.core.GlideApp;
import com.cyteza.globalmls.old.core.PermissionUtil;
import com.cyteza.globalmls.old.core.Utl_HttpClient;
import com.cyteza.globalmls.old.core.Utl_Imagen;
import com.cyteza.globalmls.old.core.enums.FileTypeEnum;
import com.cyteza.globalmls.old.db.model.MultimediaWrapper;
import com.cyteza.globalmls.old.interfaces.PDFCreatorPreview;
import com.cyteza.globalmls.old.presenters.PDFCreatorPreviewPresenter;
import com.cyteza.globalmls.ui.adapter.ScannerAdapter;
import com.github.clans.fab.FloatingActionButton;
import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.List;

import vi.pdfscanner.activity.ScannerActivity;

public class PdfCreatorPreviewActivity extends AppCompatActivity implements PDFCreatorPreview.ViewPDFCreatorPreview, ScannerAdapter.ScannerListener {
    
    /**
     * Assigned in onCreateOptionsMenu and toggled by onPrepareOptionsMenu and onDeleteClicked; it
     * is null until the menu has been created.
     */
    private MenuItem miDone;
    
    // Variables Globales
    private String mPhotoTakenFromCameraPath;
    private PDFCreatorPreview.PresenterPDFCreatorPreview presenter;
    
    // Constantes
    private final int REQUEST_TAKE_PHOTO = 10;
    private final int PIC_CROP = 11;
    /**
     * Read from the launching intent's extras; its ordinal is written into the result wrapper and
     * into the saved state.
     */
    private FileTypeEnum fileTypeToCreate;
    /**
     * Set just before a system permission prompt is shown, and cleared by the next onResume, which
     * then skips its own permission check.
     */
    private boolean isRequestingPermission;
    /**
     * Holds the paths of the scanned images in the order they were added; its item count decides
     * whether the done item is visible.
     */
    private final ScannerAdapter adapter = new ScannerAdapter(this);
    private final String TAG = "PdfCreatorActivity";
    
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_creator_preview);
        presenter = new PDFCreatorPreviewPresenter(this);
        setupView();
        parseBundleReceived();
    }
    
    /**
     * Only request code 1001, used by every permission prompt here, is handled. Re-running
     * checkPermissions moves on to the storage permission once the camera is granted, or routes a
     * denial to the listener's dialogs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1001) {
            checkPermissions();
        }
    }
    
    /**
     * Returning from a permission prompt resumes the activity, so that single resume is skipped;
     * onRequestPermissionsResult already re-checks. invalidateOptionsMenu re-runs
     * onPrepareOptionsMenu so the done item matches the adapter contents.
     */
    @Override protected void onResume() {
        super.onResume();
        
        if (isRequestingPermission) {
            isRequestingPermission = false;
            return;
        }
        
        checkPermissions();
        invalidateOptionsMenu();
    }
    
    /**
     * Maps PermissionUtil's four outcomes to a prompt, a rationale dialog, a settings dialog, or
     * another check for the next permission.
     */
    private final PermissionUtil.PermissionAskListener permissionListener = new PermissionUtil.PermissionAskListener() {
        @Override public void onNeedPermission(String permission) {
            isRequestingPermission = true;
            ActivityCompat.requestPermissions(PdfCreatorPreviewActivity.this, new String[]{permission}, 1001);
        }
        
        @Override public void onPermissionPreviouslyDenied(String permission) {
            showPermissionRationalDescriptionDialog(permission);
        }
        
        @Override public void onPermissionDisabled(String permission) {
            showSettingsForPermissionDialog(permission);
        }
        
        @Override public void onPermissionGranted(String permission) {
            checkPermissions();
        }
    };
    
    /**
     * Runs only when PermissionUtil.shouldAskPermission is true. The camera permission is asked
     * first, and storage only once the camera is granted, so at most one request is open at a
     * time. When both are granted, nothing happens.
     */
    private void checkPermissions() {
        if (PermissionUtil.shouldAskPermission()) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                PermissionUtil.checkPermission(this, Manifest.permission.CAMERA, permissionListener);
            }
            else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                PermissionUtil.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionListener);
            }
        }
    }
    
    /**
     * The dialog cannot be cancelled, so the user must either retry, which asks again under code
     * 1001 and sets the skip flag, or confirm the denial, which closes the activity. Any other
     * permission leaves the rationale empty, so the message starts with a space.
     */
    private void showPermissionRationalDescriptionDialog(final String permission) {
        String permissionRational = "";
        
        switch (permission) {
            case Manifest.permission.CAMERA:
                permissionRational = getString(R.string.message_rationale_camera_permission_get_photo);
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                permissionRational = getString(R.string.message_rationale_write_external_permission_save_photo);
                break;
        }
        
        String competeRational = String.format("%s %s", permissionRational, getString(R.string.want_to_deny_this_permission));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.title_permission_denied);
        builder.setCancelable(false);
        builder.setMessage(competeRational);
        builder.setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                isRequestingPermission = true;
                ActivityCompat.requestPermissions(PdfCreatorPreviewActivity.this, new String[]{permission}, 1001);
            }
        });
        builder.setNegativeButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.show();
    }
    
    /**
     * The yes button opens this app's system settings page under request code 1002, and
     * onActivityResult re-checks permissions on return. The no button closes the activity.
     */
    private void showSettingsForPermissionDialog(String permission) {
        String permissionRational = "";
        
        switch (permission) {
            case Manifest.permission.CAMERA:
                permissionRational = getString(R.string.camera_permission_not_allowed);
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                permissionRational = getString(R.string.write_external_storage_not_allowed);
                break;
        }
        
        String competeRational = String.format("%s %s", permissionRational, getString(R.string.go_to_system_settings));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.title_permission_denied);
        builder.setCancelable(false);
        builder.setMessage(competeRational);
        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 1002);
            }
        });
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.show();
    }
    
    /**
     * fileTypeToCreate is always set by then, because parseBundleReceived runs in onCreate.
     */
    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("Constants.FileTypeKey", fileTypeToCreate.ordinal());
        outState.putString("Constants.FilePathKey", mPhotoTakenFromCameraPath);
    }
    
    @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The type is restored by ordinal, so reordering the FileTypeEnum constants would restore
        // a different type.
        fileTypeToCreate = FileTypeEnum.values()[savedInstanceState.getInt("Constants.FileTypeKey")];
        mPhotoTakenFromCameraPath = savedInstanceState.getString("Constants.FilePathKey");
    }
    
    /**
     * ScannerActivity's result comes back under request code 7338 and carries the processed
     * image's Uri in the "URI" extra.
     */
    private void openScannerActivity(String path, String name) {
        Intent intent = new Intent(PdfCreatorPreviewActivity.this, ScannerActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("name", name);
        intent.putExtra("from_camera", false);
        startActivityForResult(intent, 7338);
    }
    
    @Override public void parseBundleReceived() {
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras. A missing key makes getInt return 0, which
        // selects the first enum constant.
        fileTypeToCreate = FileTypeEnum.values()[bundle.getInt("Constants.FileTypeKey")];
    }
    
    /**
     * Connects the list to the shared adapter and makes the add button start the camera flow.
     */
    @Override public void setupView() {
        RecyclerView rvList = findViewById(R.id.PdfCreator_rvList);
        FloatingActionButton fabAddPhoto = findViewById(R.id.fabAddPhoto);
        
        rvList.setAdapter(adapter);
        
        fabAddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dispatchTakePictureIntent();
            }
        });
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pdf_creator_preview, menu);
        miDone = menu.findItem(R.id.action_create_pdf);
        return true;
    }
    
    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        // The done item is shown only with one image or more; for example, after the first scan
        // returns, the count goes from 0 to 1 and it appears.
        miDone.setVisible(adapter.getItemCount() > 0);
        return super.onPrepareOptionsMenu(menu);
    }
    
    
    /**
     * Each image is added in adapter order on its own page. The file is named by the current time
     * in milliseconds, for example 1700000000000.pdf. With iText's default 36-point margins, a
     * Letter page of 612 by 792 points leaves 540 by 720. A 1080 by 1920 photo therefore scales by
     * min(0.5, 0.375) to 405 by 720.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_create_pdf){
            try {
                Document document = new Document();
                File filePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/OPI");
                
                // mkdirs creates the OPI folder along with any missing parent folders.
                if (!filePath.exists()) { filePath.mkdirs(); }
                
                File file = new File(filePath, new Date().getTime() + ".pdf");
                PdfWriter.getInstance(document, new FileOutputStream(file.getAbsolutePath()));
                document.open();
                for (String path : adapter.getItems()) {
                    Image image = Image.getInstance(path);
                    image.setAlignment(Image.ALIGN_CENTER);
                    // Each image is scaled to fit the area inside the margins of a Letter page;
                    // setPageSize must come before newPage to apply to that page.
                    Rectangle pageSize = PageSize.LETTER;
                    image.scaleToFit(pageSize.getWidth() - document.leftMargin() - document.rightMargin(),
                                     pageSize.getHeight() - document.topMargin() - document.bottomMargin());
                    document.setPageSize(pageSize);
                    document.newPage();
                    document.add(image);
                }
                document.close();
                
                // The caller receives the PDF's absolute path, the requested type's ordinal and an
                // id property of 0, serialized by Utl_HttpClient.getString under
                // "Constants.MultimediaCreated".
                MultimediaWrapper wrapper = new MultimediaWrapper();
                wrapper.setUrl(file.getAbsolutePath());
                wrapper.setFileType(fileTypeToCreate.ordinal());
                wrapper.setIdProperty(0L);
                Intent intent = new Intent();
                intent.putExtra("Constants.MultimediaCreated", Utl_HttpClient.getString(wrapper));
                setResult(RESULT_OK, intent);
                finish();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onOptionsItemSelected(item);
    }
    
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        switch (requestCode) {
            // Foto tomada
            case REQUEST_TAKE_PHOTO:
                // The photo is resized first, and the resized path replaces the stored one. The
                // name handed to the scanner is taken from the original file object created before
                // the resize.
                if (resultCode == RESULT_OK) {
                    File file = new File(mPhotoTakenFromCameraPath);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    mPhotoTakenFromCameraPath = Utl_Imagen.resizeImage(getApplicationContext(), mPhotoTakenFromCameraPath, options);
                    openScannerActivity(mPhotoTakenFromCameraPath, file.getName());
                }
                break;
            // Back from the app settings screen; the result code is ignored and permissions are
            // checked again.
            case 1002:
                checkPermissions();
                break;
            // A successful scan adds the file path of the returned Uri to the list. A missing
            // intent or a non-OK result shows an error toast and adds nothing.
            case 7338:
                if (resultCode == RESULT_OK){
                    if (data != null){
                        Uri temp = data.getExtras().getParcelable("URI");
                        String preparedPath = temp.getPath();
                        adapter.add(preparedPath);
                    }
                    else {
                        Toast.makeText(getApplicationContext(), R.string.error_with_resource, Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Toast.makeText(getApplicationContext(), R.string.error_with_resource, Toast.LENGTH_SHORT).show();
                }
        }
    }
    
    
    /**
     * Crea el intent para la camara
     */
    private void dispatchTakePictureIntent() {
        // Does nothing if no app can handle the capture intent, or if the presenter cannot create
        // the target file.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
          
            File photoFile = presenter.createImageFile();
            
            // Continua solo si se creo el file
            if (photoFile != null) {
                mPhotoTakenFromCameraPath = photoFile.getAbsolutePath();
                
                // The authority is the package name plus ".provider" and must match the
                // FileProvider declared for this app.
                Uri photoURI = FileProvider.getUriForFile(getApplicationContext(),
                                                          getApplicationContext().getApplicationContext().getPackageName() + ".provider",
                                                          photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                
                // Read and write access to the content Uri is granted to every activity that can
                // handle the intent, because the chosen camera app writes the photo through that
                // Uri.
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
            }
        }
    }
    
    /**
     * Returns a Glide request manager bound to this activity, so image loads follow its lifecycle.
     */
    @Override public RequestManager getGlide() {
        return GlideApp.with(PdfCreatorPreviewActivity.this);
    }
    
    @Override public void onDeleteClicked(int position) {
        adapter.removeItem(position);
        // The done item is toggled directly, so removing the last image hides it right away.
        miDone.setVisible(adapter.getItemCount() > 0);
    }
}
