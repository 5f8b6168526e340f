/*
 * Shows an invoice attachment preview in a layout whose animator switches between an image, an
 * error message, a progress indicator and a tap-to-preview container holding a PDF or blank-file
 * icon. The view is a Picasso Target: loadPhoto waits until the animator has been measured and
 * then loads into this view, and Picasso's callbacks lead to the image or the error child. Each
 * display method both switches the animator child and pushes a PhotoState into one relay, which
 * callers observe through photoLoadedState.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.features.invoices.shared.edit.workflow.impl.R
import com.squareup.invoices.workflow.edit.fileattachments.PhotoState.FAILED
import com.squareup.invoices.workflow.edit.fileattachments.PhotoState.LOADED
import com.squareup.invoices.workflow.edit.fileattachments.PhotoState.LOADING
import com.squareup.picasso.Picasso.LoadedFrom
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Target
import com.squareup.util.OnMeasuredCallback
import com.squareup.util.Views
import com.squareup.widgets.SquareViewAnimator
import io.reactivex.Observable

internal class InvoiceImageContainerView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs), Target {

  private lateinit var animator: SquareViewAnimator

  private lateinit var image: ImageView
  private lateinit var pdfIcon: ImageView
  private lateinit var blankIcon: ImageView

  /**
   * Starts at LOADING, so a subscriber gets a state at once, even before any load begins.
   */
  private val photoLoadedState: BehaviorRelay<PhotoState> = BehaviorRelay.createDefault(LOADING)

  init {
    // Inflation must come before bindViews, because findViewById only finds the children once they
    // are inflated.
    inflate(context, R.layout.preview_attachment_content, this)
    bindViews()
  }

  /**
   * Emits the loading state of the photo.
   */
  fun photoLoadedState(): Observable<PhotoState> {
    // Repeated states are dropped; for example, calling displayProgressBar twice in a row emits
    // LOADING only once.
    return photoLoadedState
        .distinctUntilChanged()
  }

  /**
   * Nothing changes here, so whatever child the animator already shows stays visible while Picasso
   * loads.
   */
  override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
    // no-op
  }

  override fun onBitmapFailed(errorDrawable: Drawable?) {
    displayError()
  }

  override fun onBitmapLoaded(
    bitmap: Bitmap?,
    from: LoadedFrom?
  ) {
    // The bitmap is set before the animator switches to the image and before LOADED is emitted, so
    // observers never see LOADED with an empty image.
    image.setImageBitmap(bitmap)
    animator.setDisplayedChildById(image.id)
    photoLoadedState.accept(LOADED)
  }

  fun loadPhoto(requestCreator: RequestCreator) {
    // The request is started only after the animator has a measured size, not as soon as loadPhoto
    // is called.
    waitForAnimatorToMeasure(animator) {
      requestCreator.into(this)
    }
  }

  fun displayError() {
    animator.setDisplayedChildById(R.id.edit_photo_error_message)
    photoLoadedState.accept(FAILED)
  }

  /**
   * Emits LOADED even though no bitmap is loaded, because the icon is the final content for this
   * file.
   */
  fun showPdfPlaceHolderImage() {
    animator.setDisplayedChildById(R.id.tap_to_preview_container)
    pdfIcon.visibility = VISIBLE
    photoLoadedState.accept(LOADED)
  }

  fun showBlankFilePlaceHolderImage() {
    animator.setDisplayedChildById(R.id.tap_to_preview_container)
    blankIcon.visibility = VISIBLE
    photoLoadedState.accept(LOADED)
  }

  fun displayProgressBar() {
    animator.setDisplayedChildById(R.id.edit_photo_progress)
    photoLoadedState.accept(LOADING)
  }

  /**
   * The same callback is attached to the image and to both icons, so whichever child is showing
   * reacts to a tap in the same way.
   */
  fun setImageAndIconOnClicks(onClick: () -> Unit) {
    image.setOnClickListener { onClick() }
    pdfIcon.setOnClickListener { onClick() }
    blankIcon.setOnClickListener { onClick() }
  }

  /**
   * Calls [block] after the animatorView has been measured.
   */
  private fun waitForAnimatorToMeasure(
    animatorView: SquareViewAnimator,
    block: () -> Unit
  ) {
    // Views.waitForMeasure runs the callback once the view has been measured; the measured width
    // and height are ignored.
    Views.waitForMeasure(animatorView, object : OnMeasuredCallback {
      override fun onMeasured(
        view: View,
        width: Int,
        height: Int
      ) {
        block()
      }
    })
  }

  private fun bindViews() {
    animator = findViewById(R.id.image_icon_animator)
    image = findViewById(R.id.edit_photo_image)
    pdfIcon = findViewById(R.id.pdf_icon)
    blankIcon = findViewById(R.id.blank_icon)
  }
}
