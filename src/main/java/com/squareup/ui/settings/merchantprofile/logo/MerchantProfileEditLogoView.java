/*
 * Displays the chosen photo so the merchant can zoom and pan it, and turns what is shown into the
 * logo bitmap. The view gets its presenter and Picasso through injection in the constructor and
 * hands itself to the presenter once inflation has found its children. The presenter then calls
 * loadPhoto, which waits for the animator to be measured before asking Picasso to fetch the image
 * at that size into this view as a Target. The Target callbacks switch the animator between the
 * image and the error message and tell the presenter whether Save may be enabled. createBitmap is
 * what the presenter calls to get the bitmap it saves.
 */
package com.squareup.ui.settings.merchantprofile.logo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.caller.ProgressPopup;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.squareup.ui.Bitmaps;
import com.squareup.ui.HasActionBar;
import com.squareup.util.Views;
import com.squareup.widgets.SquareViewAnimator;
import com.squareup.widgets.pos.R;

import javax.inject.Inject;

import uk.co.senab.photoview.PhotoViewAttacher;

public class MerchantProfileEditLogoView extends LinearLayout implements Target, HasSpot, HasActionBar {
  private final ProgressPopup progressPopup;
  /**
   * Logo size in pixels, read from dimension resources; createBitmap scales to it.
   */
  private final int targetWidth;
  private final int targetHeight;

  @Inject MerchantProfileEditLogoScreen.Presenter presenter;
  @Inject Picasso picasso;

  private SquareViewAnimator animator;
  private ImageView image;
  private TextView hint;
  /**
   * Gives the image zoom and pan; created only after a successful load, so it may be null on
   * detach.
   */
  private PhotoViewAttacher attacher;

  public MerchantProfileEditLogoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, MerchantProfileEditLogoScreen.Component.class).inject(this);
    progressPopup = new ProgressPopup(context);
    targetWidth = getResources().getDimensionPixelSize(R.dimen.merchant_logo_width);
    targetHeight = getResources().getDimensionPixelSize(R.dimen.merchant_logo_height);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    animator = (SquareViewAnimator) Views.findById(this, R.id.edit_photo_animator);
    image = (ImageView) Views.findById(this, R.id.edit_photo_image);
    hint = (TextView) Views.findById(this, R.id.edit_photo_hint);
    // Must follow the lookups above, because taking the view makes the presenter call loadPhoto,
    // which uses animator.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    if (attacher != null) {
      attacher.cleanup();
    }
    // Cancels a pending load so no Target callback reaches a detached view or a presenter that no
    // longer has it.
    picasso.cancelRequest(this);
    super.onDetachedFromWindow();
  }

  @Override public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
    image.setImageBitmap(bitmap);
    attacher = new PhotoViewAttacher(image);
    // The image is shown first and only then is the presenter told, which is when Save becomes
    // enabled.
    animator.setDisplayedChildById(image.getId());
    presenter.bitmapLoaded();
    hint.setVisibility(VISIBLE);
  }

  @Override public void onBitmapFailed(Drawable errorDrawable) {
    // Shows the error child instead of the image and hides the hint, since there is nothing to
    // adjust.
    animator.setDisplayedChildById(R.id.edit_photo_error_message);
    presenter.bitmapLoadFailed();
    hint.setVisibility(GONE);
  }

  @Override public void onPrepareLoad(Drawable placeHolderDrawable) {
    // Not implemented.
  }

  @Override public MarinActionBar getActionBar() {
    return ActionBarView.findIn(this);
  }

  void loadPhoto(final Uri uri) {
    // Waiting for measure means resize gets the animator's real width and height; centerCrop fills
    // that box, and skipping the memory cache keeps each load fresh from the Uri.
    Views.waitForMeasure(animator, (view, width, height) ->
        picasso.load(uri.toString())
            .resize(width, height)
            .centerCrop()
            .skipMemoryCache()
            .noFade()
            .into(MerchantProfileEditLogoView.this));
  }

  Bitmap createBitmap() {
    // Built from the image view's current content, so the zoom and pan set by the merchant shape
    // the result, then scaled to the logo size.
    return Bitmaps.scaleBitmap(Bitmaps.createBitmapFromView(image), targetWidth, targetHeight, false);
  }

  ProgressPopup getProgressPopup() {
    return progressPopup;
  }

  @Override
  public Spot getSpot(Context context) {
    return Spots.BELOW;
  }
}
