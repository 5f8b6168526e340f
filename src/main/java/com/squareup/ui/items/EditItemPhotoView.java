/*
 * Shows the picture chosen for an item, lets the user pan and zoom it, and turns what is visible
 * into a bitmap on save. onFinishInflate listens for a single global layout pass and attaches the
 * presenter. That first layout measures the animator, and the presenter then calls setContent,
 * which loads the picture at the measured size with this view as the Picasso Target. The loaded or
 * failed callback switches the animator's displayed child and reports back to the presenter. A
 * back press either cancels, when no image is shown, or snapshots the image for the presenter,
 * which later calls photoSaved.
 */
package com.squareup.ui.items;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.dagger.Components;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.squareup.ui.Bitmaps;
import com.squareup.ui.photo.ItemPhoto;
import com.squareup.util.ToastFactory;
import com.squareup.util.Views;
import com.squareup.widgets.PairLayout;
import com.squareup.widgets.SquareViewAnimator;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

import uk.co.senab.photoview.PhotoViewAttacher;

public class EditItemPhotoView extends PairLayout implements HandlesBack, ViewTreeObserver.OnGlobalLayoutListener, Target {
  @Inject EditItemPhotoPresenter presenter;
  @Inject ItemPhoto.Factory photoFactory;
  @Inject ToastFactory toastFactory;

  private ImageView image;
  private TextView hint;
  private SquareViewAnimator animator;

  private ItemPhoto itemPhoto;
  /**
   * The smaller side of the animator from the first layout, used as the load size in setContent.
   * It is 0 until onGlobalLayout runs. For example, an animator 1080 wide and 720 high gives 720.
   */
  private int imageSize;

  /**
   * Kept so the listener can be removed again after the first layout.
   */
  private ViewTreeObserver observer;

  public EditItemPhotoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(getContext(), EditItemPhotoScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    image = Views.findById(this, com.squareup.widgets.pos.R.id.edit_photo_image);
    hint = Views.findById(this, com.squareup.widgets.pos.R.id.edit_photo_hint);
    animator = Views.findById(this, com.squareup.widgets.pos.R.id.edit_photo_animator);

    observer = image.getViewTreeObserver();
    observer.addOnGlobalLayoutListener(this);
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public void onGlobalLayout() {
    // Methods on a ViewTreeObserver that is no longer alive throw IllegalStateException, so the
    // current observer is fetched before removing the listener.
    if (!observer.isAlive()) observer = image.getViewTreeObserver();
    observer.removeGlobalOnLayoutListener(this);

    imageSize = Math.min(animator.getWidth(), animator.getHeight());
    presenter.contentMeasured(this);
  }

  @Override public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
    image.setImageBitmap(bitmap);
    animator.setDisplayedChildById(image.getId());
    // Adds zoom and pan to the image. With center crop, the picture fills the view before the user
    // adjusts it.
    new PhotoViewAttacher(image).setScaleType(ImageView.ScaleType.CENTER_CROP);
    // The hint appears only once a bitmap is showing; the failure path hides it.
    hint.setVisibility(View.VISIBLE);

    presenter.bitmapLoaded();
  }

  @Override public void onBitmapFailed(Drawable errorDrawable) {
    animator.setDisplayedChildById(com.squareup.widgets.pos.R.id.edit_photo_error_message);
    hint.setVisibility(View.GONE);

    presenter.bitmapFailed();
  }

  @Override public void onPrepareLoad(Drawable placeHolderDrawable) {
    // No op.
  }

  @Override public boolean onBackPressed() {
    // If we're not showing a Bitmap, we're in the error state, so treat this as a cancellation.
    if (image.getVisibility() == View.GONE) {
      presenter.cancelClicked();
      return true;
    }
    // The bitmap comes from the image view rather than the loaded source, so it is captured here
    // on the main thread before the presenter's file thread writes it.
    final Bitmap bitmap = Bitmaps.createBitmapFromView(image);
    animator.setDisplayedChildById(image.getId());
    return presenter.onBackPressed(this, bitmap);
  }

  void setContent(Uri path) {
    // The load delivers its result to this view's Target callbacks at the size measured in
    // onGlobalLayout.
    itemPhoto = photoFactory.get(path.toString(), false);
    itemPhoto.into(imageSize, this);
  }

  /**
   * A successful save needs nothing here because the presenter handles navigation. A failure shows
   * a short toast and the screen stays open.
   */
  void photoSaved(boolean success) {
    if (!success)
      toastFactory.showText(com.squareup.edititem.R.string.merchant_profile_saving_image_failed, Toast.LENGTH_SHORT);
  }
}
