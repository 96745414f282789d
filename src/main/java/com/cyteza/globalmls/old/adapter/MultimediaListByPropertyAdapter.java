/*
 * Shows a property's images, videos and spherical images as cards in a RecyclerView and sends
 * reorder, delete and front-image choices to the presenter. Images are kept as one block at the
 * head of the list, and videos and spherical images are appended after it. Three per-type counters
 * track the sizes of these blocks, and add, removeItem, setList and clear keep them in step with
 * the list. The view holders read the adapter's list, its front image URI and its static Context,
 * so onCreateViewHolder must run before any holder is built. Taps open full-screen viewers or the
 * YouTube app or site, and deletes go through a confirmation dialog.
 */
package com.cyteza.globalmls.old.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.request.PFile;
import com.cyteza.globalmls.old.GvrViewActivity;
import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.old.core.GlideApp;
import com.cyteza.globalmls.old.core.ModelUtils;
import com.cyteza.globalmls.old.core.Utl_HttpClient;
import com.cyteza.globalmls.old.core.enums.FileTypeEnum;
import com.cyteza.globalmls.old.db.model.MultimediaList;
import com.cyteza.globalmls.old.db.model.MultimediaWrapper;
import com.cyteza.globalmls.old.interfaces.Property;
import com.cyteza.globalmls.old.utils.Logger;
import com.cyteza.globalmls.ui.ad_editor.gallery.image_viewer.ImageViewerActivity;
import com.cyteza.globalmls.utils.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class MultimediaListByPropertyAdapter extends RecyclerView.Adapter<MultimediaListByPropertyAdapter.MultimediaViewHolder> {

  private static final String TAG = "MultimediaListByPropertyAdapter";

  /**
   * Static and replaced on every onCreateViewHolder call, so all holders share the last parent's
   * Context for Glide, dialogs and starting activities.
   */
  private static Context context;
  ArrayList<MultimediaWrapper> multimediaList = new ArrayList<>();
  /**
   * Placeholder size only; the constructor always replaces both values, which size each Glide
   * bitmap target.
   */
  int myWidth = 512;
  int myHeight = 384;
  /**
   * Counts of each type in the list, not indexes. Because images lead the list, lastPhotoIndex is
   * also the index just past the last image.
   */
  int lastSphericIndex;
  int lastPhotoIndex;
  int lastVideoIndex;
  /**
   * Index of the front-image row, refreshed when the front image changes. It stays 0 until addAll
   * or setFrontImageByThumbnail sets it.
   */
  int lastFrontIndex;
  /**
   * Compared by path only, so a remote and a local URI with the same path both count as the front
   * image.
   */
  private Uri frontImageUri;
  private Property.PresenterPropertySpherics presenter;

  public MultimediaListByPropertyAdapter(int itemWidth, int itemHeight,
      Property.PresenterPropertySpherics presenter) {
    this.myWidth = itemWidth;
    this.myHeight = itemHeight;
    this.presenter = presenter;
  }

  public int getLastPhotoIndex() {
    return lastPhotoIndex;
  }

  public int getLastVideoIndex() {
    return lastVideoIndex;
  }

  public int getLastSphericIndex() {
    return lastSphericIndex;
  }

  @Override public MultimediaViewHolder onCreateViewHolder(ViewGroup parent, int i) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.adapter_multimedia_list_item, parent, false);
    context = parent.getContext();
    return new MultimediaViewHolder(view);
  }

  /**
   * Returns -1 for positions past the end, e.g. size 3 and position 3 gives 2 < 3. A negative
   * position still reaches get and throws.
   */
  public int getItemTypeByPosition(int positionToReplace) {

    if ((multimediaList.size() - 1) < positionToReplace) {
      return -1;
    } else {
      return multimediaList.get(positionToReplace).getFileType();
    }
  }

  /**
   * Moves one row by swapping neighbours step by step, exchanging their stored position values and
   * reporting both to the presenter after each swap. Example: A,B,C moved from 0 to 2 swaps A with
   * B, then A with C, giving B,C,A.
   */
  public void move(int originalPosition, int targetPosition) {
    if (originalPosition < targetPosition) {
      for (int i = originalPosition; i < targetPosition; i++) {
        // Removing at i twice takes the item at i and then the one that was at i+1, which has
        // shifted down to i.
        MultimediaWrapper model1 = multimediaList.remove(i);
        MultimediaWrapper model2 = multimediaList.remove(i);
        int id = model1.getPosition();
        model1.setPosition(model2.getPosition());
        model1.setChangePosition(true);
        model2.setPosition(id);
        model2.setChangePosition(true);
        presenter.changeMultimediaPosition(model1.getThumbnail(), model1.getFileType(), model1.getPosition());
        presenter.changeMultimediaPosition(model2.getThumbnail(), model2.getFileType(), model2.getPosition());
        multimediaList.add(i, model2);
        multimediaList.add(i + 1, model1);
      }
    } else {
      for (int i = originalPosition; i > targetPosition; i--) {
        // Downward moves swap the pair at i-1 and i, so the item travels one step toward
        // targetPosition on each pass.
        MultimediaWrapper model1 = multimediaList.remove(i - 1);
        MultimediaWrapper model2 = multimediaList.remove(i - 1);
        int id = model1.getPosition();
        model1.setPosition(model2.getPosition());
        model1.setChangePosition(true);
        model2.setPosition(id);
        model2.setChangePosition(true);
        presenter.changeMultimediaPosition(model1.getThumbnail(), model1.getFileType(), model1.getPosition());
        presenter.changeMultimediaPosition(model2.getThumbnail(), model2.getFileType(), model2.getPosition());
        multimediaList.add(i - 1, model2);
        multimediaList.add(i, model1);
      }
    }

    // A front image that is moved lands on targetPosition. If the row at the target was the front
    // image, it is taken to move to originalPosition, which matches a one-step move between
    // neighbours.
    if (originalPosition == lastFrontIndex) {
      lastFrontIndex = targetPosition;
    } else if (targetPosition == lastFrontIndex) {
      lastFrontIndex = originalPosition;
    }
    notifyItemMoved(originalPosition, targetPosition);
  }

  /**
   * Both the old and the new front rows are refreshed so that their radio buttons and delete
   * buttons rebind. lastFrontIndex is overwritten only after the old row has been notified.
   */
  public void setFrontImageByThumbnail(String imagePath, int wrapperIndex) {
    frontImageUri = Uri.parse(imagePath);
    if (lastFrontIndex != wrapperIndex) {
      notifyItemChanged(lastFrontIndex);
    }
    notifyItemChanged(wrapperIndex);
    Logger.d(TAG, "Imagen principal " + imagePath + " lastIndex:  " + lastFrontIndex + " index: " + wrapperIndex);
    lastFrontIndex = wrapperIndex;
  }

  @Override public void onBindViewHolder(MultimediaViewHolder holder, int i) {
    holder.bindMultimediaView(multimediaList.get(i));
  }

  @Override public int getItemCount() {
    return multimediaList.size();
  }

  /**
   * Appends without resetting the counters, so calling it on a filled list adds to the existing
   * counts. setList resets them first.
   */
  public void addAll(List<MultimediaWrapper> listFiles) {
    multimediaList.addAll(listFiles);
    for (MultimediaWrapper multimedia : listFiles) {

      if (multimedia.getFileType() == FileTypeEnum.IMAGE.ordinal() && frontImageUri != null) {
        // lastFrontIndex takes the wrapper's stored position, not its index in multimediaList.
        if (frontImageUri.getPath().equals(Uri.parse(multimedia.getThumbnail()).getPath())) {
          lastFrontIndex = multimedia.getPosition();
        }
      }

      // The file type is used as an ordinal into FileTypeEnum, so an out-of-range value throws.
      // Any other enum value is added to the list but is not counted.
      switch (FileTypeEnum.values()[multimedia.getFileType()]) {
        case IMAGE:
          Logger.d(TAG, "path " + multimedia.getThumbnail() + " pos " + multimedia.getPosition());
          lastPhotoIndex++;
          break;
        case VIDEO:
          lastVideoIndex++;
          break;
        case SPHERICALIMAGE:
          lastSphericIndex++;
          break;
      }
    }
    Logger.d(TAG, "lastIndex " + lastFrontIndex);
    notifyDataSetChanged();
  }

  public void setList(List<MultimediaWrapper> listFiles) {
    multimediaList.clear();
    lastVideoIndex = 0;
    lastSphericIndex = 0;
    lastPhotoIndex = 0;
    addAll(listFiles);
  }

  /**
   * Images go to the end of the image block and other types go to the end of the list. Example:
   * with 3 images and 1 video, lastPhotoIndex is 3, so a new image is inserted at 3, ahead of the
   * video.
   */
  public void add(MultimediaWrapper multimedia) {
    int position = 0;

    // When no image has been counted yet, the new item's thumbnail is reported as the front image
    // at index 0, whatever its type.
    if (lastPhotoIndex == 0 && presenter != null && presenter instanceof Property.PresenterPropertyPhotosVideos) {
      ((Property.PresenterPropertyPhotosVideos) presenter).changeMultimediaFrontImage(multimedia.getThumbnail(), 0);
    }

    switch (FileTypeEnum.values()[multimedia.getFileType()]) {
      case IMAGE:
        position = lastPhotoIndex;
        lastPhotoIndex++;
        break;
      case VIDEO:
        // A type outside these three cases leaves position at 0, so that item is inserted at the
        // head.
        position = multimediaList.size();
        lastVideoIndex++;
        break;
      case SPHERICALIMAGE:
        position = multimediaList.size();
        lastSphericIndex++;
        break;
    }
    multimediaList.add(position, multimedia);
    notifyItemInserted(position);
  }

  /**
   * Resets the counts but leaves frontImageUri and lastFrontIndex as they were.
   */
  public void clear() {
    multimediaList.clear();
    lastVideoIndex = 0;
    lastSphericIndex = 0;
    lastPhotoIndex = 0;
    notifyDataSetChanged();
  }

  /**
   * After removing an item, the counter for its type is lowered, and the stored position of each
   * following item of the same type is decremented until the first item of another type. Example:
   * images stored as 0,1,2 with index 1 removed leave the last image at index 1 with position 1.
   */
  public void removeItem(int position) {
    int fileType = multimediaList.remove(position).getFileType();

    switch (FileTypeEnum.values()[fileType]) {
      case IMAGE:
        lastPhotoIndex--;
        break;
      case VIDEO:
        lastVideoIndex--;
        break;
      case SPHERICALIMAGE:
        lastSphericIndex--;
        break;
    }
    ListIterator<MultimediaWrapper> iter = multimediaList.listIterator(position);
    while (iter.hasNext()) {
      MultimediaWrapper multimedia = iter.next();
      if (multimedia.getFileType() == fileType) {
        multimedia.setPosition(multimedia.getPosition() - 1);
        iter.set(multimedia);
      } else {
        break;
      }
    }
    notifyItemRemoved(position);
  }

  /**
   * Holds one card and acts as the click listener for both of its buttons and the checked-change
   * listener for its radio button. It reads the adapter's list at event time through
   * getAdapterPosition.
   */
  public class MultimediaViewHolder extends RecyclerView.ViewHolder
      implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    View view;
    File outputDir;
    ImageView multimediaImage;
    ImageView multimediaType;
    Button btnFullscreen;
    Button btnDelete;
    View contentView;
    ProgressBar progressBar;
    RadioButton rbSelectAsFrontImage;
    private MultimediaWrapper multimedia;
    /**
     * Last Glide target started by this holder, kept so that a recycled holder can cancel its old
     * load.
     */
    private CustomTarget currentTarget;

    public MultimediaViewHolder(View itemView) {
      super(itemView);
      view = itemView;

      multimediaImage = view.findViewById(R.id.MultimediaItem_ivImage);
      outputDir = context.getCacheDir();
      contentView = view.findViewById(R.id.MultimediaItem_cvContent);
      multimediaType = view.findViewById(R.id.MultimediaItem_ivMediaType);
      progressBar = view.findViewById(R.id.MultimediaItem_progressBar);
      btnFullscreen = view.findViewById(R.id.MultimediaItem_btnFullscreen);
      btnDelete = view.findViewById(R.id.MultimediaItem_btnDelete);
      rbSelectAsFrontImage = view.findViewById(R.id.MultimediaItem_rbSelectAsFrontImage);
    }

    public void bindMultimediaView(MultimediaWrapper multimedia) {
      this.multimedia = multimedia;
      Uri uri = Uri.parse(multimedia.getThumbnail());
      // The listener is detached while the checked state is set programmatically, so rebinding
      // never reports a front-image change to the presenter.
      rbSelectAsFrontImage.setOnCheckedChangeListener(null);
      if (frontImageUri != null && uri != null && frontImageUri.getPath().equals(uri.getPath())) {
        rbSelectAsFrontImage.setChecked(true);
        // The front image cannot be deleted from its card, so its delete button is hidden.
        btnDelete.setVisibility(View.GONE);
      } else {
        rbSelectAsFrontImage.setChecked(false);
        btnDelete.setVisibility(View.VISIBLE);
      }
      rbSelectAsFrontImage.setOnCheckedChangeListener(this);
      btnDelete.setOnClickListener(this);
      btnFullscreen.setOnClickListener(this);

      // Clearing the old request stops a slow load for the previous item from drawing into this
      // recycled card.
      if (currentTarget != null) {
        GlideApp.with(context).clear(currentTarget);
        multimediaImage.setImageDrawable(null);
      }
      CustomTarget target = new CustomTarget<Bitmap>(myWidth, myHeight) {
        @Override public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
          multimediaImage.setImageBitmap(resource);
          progressBar.setVisibility(View.GONE);
        }

        @Override public void onLoadFailed(@Nullable Drawable errorDrawable) {
          super.onLoadFailed(errorDrawable);

          progressBar.setVisibility(View.GONE);
        }

        // Left empty, so Glide does not reset the image here; it is cleared by hand before each
        // new load.
        @Override public void onLoadCleared(@Nullable Drawable placeholder) {

        }
      };
      currentTarget = target;

      String lastUrl;
      int icon = 0;
      switch (FileTypeEnum.values()[multimedia.getFileType()]) {
        case IMAGE:
          // Remote images load from the thumbnail URL. Otherwise the url field is treated as a
          // local file path.
          if (URLUtil.isValidUrl(multimedia.getThumbnail())) {
            GlideApp.with(context).asBitmap().load(multimedia.getThumbnail()).into(target);
          } else {
            GlideApp.with(context).asBitmap().load(Uri.fromFile(new File(multimedia.getUrl()))).into(target);
          }

          rbSelectAsFrontImage.setVisibility(View.VISIBLE);
          icon = R.drawable.ic_photo_white_24dp;
          break;
        case VIDEO:
          icon = R.drawable.ic_youtube_play;
          rbSelectAsFrontImage.setVisibility(View.GONE);
          // The url field of a video holds a YouTube video id, which is used to build the
          // thumbnail address.
          lastUrl = "https://img.youtube.com/vi/"+multimedia.getUrl()+"/0.jpg";
          GlideApp.with(context).asBitmap().load(lastUrl).into(target);
          break;
        case SPHERICALIMAGE:
          icon = R.drawable.ic_sphere_white_24dp;
          rbSelectAsFrontImage.setVisibility(View.GONE);
          if (URLUtil.isValidUrl(multimedia.getUrl())) {
            GlideApp.with(context).asBitmap().load(multimedia.getUrl()).into(target);
          } else {
            GlideApp.with(context).asBitmap().load(Uri.fromFile(new File(multimedia.getUrl()))).into(target);
          }

          break;
      }

      // icon stays 0 for an unhandled type, and that 0 is still passed to Glide.
      GlideApp.with(context).load(icon).override(100, 100).into(multimediaType);
    }

    @Override public void onClick(View v) {
      switch (v.getId()) {
        case R.id.MultimediaItem_btnFullscreen:
          try {
            switch (FileTypeEnum.values()[multimedia.getFileType()]) {
              case IMAGE:
                // The viewer gets only the images, in list order. index is the tapped image's
                // place among them, e.g. the third image overall becomes 2 even if other rows came
                // before it.
                MultimediaWrapper imageWrapper = multimediaList.get(getAdapterPosition());
                List<MultimediaWrapper> imageFiles = new ArrayList<>();
                int index = 0;
                for (MultimediaWrapper multimediaWrapper : multimediaList) {
                  if (FileTypeEnum.values()[multimediaWrapper.getFileType()].equals(FileTypeEnum.IMAGE)) {
                    imageFiles.add(multimediaWrapper);
                    if (multimediaWrapper.equals(imageWrapper)) {
                      index = imageFiles.size() - 1;
                    }
                  }
                }
                Intent i = new Intent(context, ImageViewerActivity.class);
                List<PFile> images = new ArrayList<>();
                for (MultimediaWrapper imageFile : imageFiles) {
                  images.add(ModelUtils.getPFile(imageFile));
                }
                i.putExtra(Constants.MULTIMEDIA_COLLECTION_KEY, CommonUtils.toJson(images));
                i.putExtra("PositionObject", index);
                context.startActivity(i);
                break;
              case SPHERICALIMAGE:
                // Spherical images with an empty thumbnail show an error toast instead of opening
                // the viewer.
                if (!TextUtils.isEmpty(multimediaList.get(getAdapterPosition()).getThumbnail())) {
                  multimedia = multimediaList.get(getAdapterPosition());
                  Intent intentSphere;
                  List<MultimediaWrapper> multimediaFiles = new ArrayList<>();
                  // The viewer receives the whole list, all types included, and the tapped row's
                  // adapter position, not an index among spherical images.
                  multimediaFiles.addAll(multimediaList);
                  MultimediaList sphereList = new MultimediaList();
                  sphereList.setMultimediaWrapperRealmList(multimediaFiles);
                  intentSphere = new Intent(context, GvrViewActivity.class);
                  intentSphere.putExtra("ImagePathListObject", Utl_HttpClient.getString(sphereList));
                  intentSphere.putExtra("ImagePositionObject", getAdapterPosition());
                  intentSphere.putExtra("ImagePathObject", multimedia.getUrl());
                  context.startActivity(intentSphere);
                } else {
                  Toast.makeText(context, R.string.error_with_resource, Toast.LENGTH_SHORT).show();
                }
                break;
              case VIDEO:
                // Prefer the YouTube app, fall back to the browser
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + multimedia.getUrl()));
                Intent intentWeb = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + multimedia.getUrl()));
                try {
                  context.startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                  // If no browser handles the web intent either, that exception is swallowed by
                  // the outer catch along with any other failure in this branch.
                  context.startActivity(intentWeb);
                }
                break;
            }
          } catch (Exception e) {
            // Ignored
          }
          break;
        case R.id.MultimediaItem_btnDelete:
          AlertDialog.Builder builder = new AlertDialog.Builder(context);
          builder.setCancelable(false);
          builder.setMessage(context.getString(R.string.delete_message));
          builder.setPositiveButton(context.getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
              // The position is read again when the user confirms, since rows may have moved or
              // been removed while the dialog was open. Removing the row is left to the presenter.
              int position = getAdapterPosition();
              if (position == RecyclerView.NO_POSITION) return;
              MultimediaWrapper multimedia1 = multimediaList.get(position);
              if (presenter != null) {
                presenter.deleteMultimedia(multimedia1, position);
              }
              dialog.dismiss();

            }
          });
          builder.setNegativeButton(context.getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
            }
          });
          builder.show();
          break;
      }
    }

    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      // Only checks are reported, never unchecks, and only to a presenter that handles photos and
      // videos. The adapter's own front state changes only through setFrontImageByThumbnail.
      if (isChecked && presenter != null && presenter instanceof Property.PresenterPropertyPhotosVideos) {
        int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        ((Property.PresenterPropertyPhotosVideos) presenter).changeMultimediaFrontImage(multimediaList.get(position).getThumbnail(), position);
      }
    }
  }
}
