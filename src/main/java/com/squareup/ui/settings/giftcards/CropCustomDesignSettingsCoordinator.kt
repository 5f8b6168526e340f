/*
 * Coordinates the crop screen for a custom eGift design. On attach it shows a progress bar and
 * uses Picasso to load the image at the runner's URI into a Target. On success it shows the
 * bitmap, enables the action button through the doneEnabled relay and adds a PhotoViewAttacher for
 * zooming. On failure it shows an error view. The action button renders the image view into a
 * bitmap and passes it to the runner for upload. Detach cancels the load and cleans up the
 * attacher.
 */
package com.squareup.ui.settings.giftcards

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.coordinators.Coordinator
import com.squareup.egiftcard.activation.createEGiftCardPlaceholder
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.UpIcon
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.squareup.ui.Bitmaps
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Views
import com.squareup.util.subscribeWith
import javax.inject.Inject
import uk.co.senab.photoview.PhotoViewAttacher

private const val EGIFTCARD_RATIO = 0.625
private const val MAX_DIMENSION = 5000
class CropCustomDesignSettingsCoordinator @Inject constructor(
  internal val runner: CropCustomDesignSettingsScreen.Runner,
  private val picasso: Picasso
) : Coordinator() {
  private lateinit var view: View
  /**
   * These lazy lookups read the lateinit view. They must not run before attach sets it, or the
   * property access throws.
   */
  private val actionBar: NohoActionBar by lazy { NohoActionBar.findIn(view) }
  internal val image: EGiftCardRatioImageView by lazy {
    Views.findById<EGiftCardRatioImageView>(view, R.id.egiftcard_designs_image)
  }
  private val imageFrame: EGiftCardRatioImageView by lazy {
    Views.findById<EGiftCardRatioImageView>(view, R.id.egiftcard_designs_image_frame)
  }
  private val progressBar: View by lazy {
    Views.findById<View>(view, R.id.egiftcard_designs_image_loading)
  }
  private val errorView: View by lazy {
    Views.findById<View>(view, R.id.egiftcard_designs_not_valid_image)
  }
  /**
   * The relay starts at false, so the action button is disabled until a bitmap is displayed.
   * BehaviorRelay replays the latest value to each new subscriber.
   */
  private val doneEnabled = BehaviorRelay.createDefault(false)
  private var photoViewAttacher: PhotoViewAttacher? = null
  /**
   * The Target is kept in a field so that detach can cancel the same request. The field also holds
   * a strong reference to it while Picasso loads.
   */
  private lateinit var target: Target

  override fun attach(view: View) {
    this.view = view
    // Each relay value rebuilds the whole action bar config, and that value becomes the action
    // button's enabled flag.
    doneEnabled.subscribeWith(view) {
      actionBar.setConfig(
          NohoActionBar.Config.Builder()
              .setTitle(
                  ResourceString(R.string.giftcards_settings_egiftcard_designs_crop_photo_title)
              )
              .setUpButton(
                  UpIcon.BACK_ARROW,
                  {
                    runner.exitCropCustomDesignsScreen()
                  })
              .setActionButton(
                  NohoActionButtonStyle.PRIMARY,
                  ResourceString(
                      R.string.giftcards_settings_egiftcard_designs_crop_photo_action
                  ),
                  it,
                  {
                    // The bitmap is built from the image view rather than the loaded source
                    // bitmap.
                    val bitmap = Bitmaps.createBitmapFromView(image)
                    runner.uploadImage(bitmap)
                  }
              )
              .build()
      )
    }

    // The starting state shows only the progress bar. The image and its frame appear only after a
    // successful load.
    Views.setVisibleOrGone(imageFrame, false)
    Views.setVisibleOrGone(image, false)
    Views.setVisibleOrGone(errorView, false)
    Views.setVisibleOrGone(progressBar, true)
    target = object : Target {
      override fun onBitmapLoaded(
        bitmap: Bitmap,
        from: Picasso.LoadedFrom
      ) {
        displayBitmap(bitmap)
      }

      // On failure the image stays hidden and doneEnabled stays false, so nothing can be uploaded.
      override fun onBitmapFailed(errorDrawable: Drawable?) {
        Views.setVisibleOrGone(errorView, true)
        Views.setVisibleOrGone(progressBar, false)
      }

      // Nothing is done here, so the placeholder set on the request below is never shown in the
      // image view.
      override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
    }
    picasso.load(runner.imageUri())
        .placeholder(createEGiftCardPlaceholder(image.resources))
        .transform(ScaleTransform())
        .into(target)
    runner.showUploadSpinnerEvents(view)
  }

  private fun displayBitmap(bitmap: Bitmap) {
    image.setImageBitmap(bitmap)
    Views.setVisibleOrGone(image, true)
    Views.setVisibleOrGone(imageFrame, true)
    Views.setVisibleOrGone(progressBar, false)
    doneEnabled.accept(true)
    // A new attacher is created on each successful load. A minimum scale of 0.1f lets the user
    // zoom out to one tenth of the size.
    photoViewAttacher = PhotoViewAttacher(image)
    photoViewAttacher!!.scaleType = ImageView.ScaleType.CENTER_CROP
    photoViewAttacher!!.minimumScale = 0.1f
  }

  override fun detach(view: View) {
    // The attacher is null if no bitmap ever loaded, so the safe call skips cleanup in that case.
    picasso.cancelRequest(target)
    photoViewAttacher?.cleanup()
  }
}
