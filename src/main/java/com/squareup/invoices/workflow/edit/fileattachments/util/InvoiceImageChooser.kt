/*
 * Turns camera helper callbacks into a Single result: each pick or cancel is pushed into a relay,
 * and image() completes with the first one after subscription. The relay keeps no past values, so
 * the caller must subscribe before the callback fires.
 */
package com.squareup.invoices.workflow.edit.fileattachments.util

import android.net.Uri
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.camerahelper.CameraHelper.Listener
import com.squareup.invoices.workflow.edit.fileattachments.util.ImageChooserResult.Canceled
import com.squareup.invoices.workflow.edit.fileattachments.util.ImageChooserResult.Picked
import io.reactivex.Single
import javax.inject.Inject

class InvoiceImageChooser @Inject constructor() : Listener {

  /**
   * Publish-only relay: results that arrive while nobody is subscribed are dropped.
   */
  private val imageRelay = PublishRelay.create<ImageChooserResult>()
  override fun onImagePicked(image: Uri) = imageRelay.accept(Picked(image))
  override fun onImageCanceled() = imageRelay.accept(Canceled)

  /**
   * The first image picked via [onImagePicked], or a cancellation via
   * [onImageCanceled].
   */
  fun image(): Single<ImageChooserResult> = imageRelay.firstOrError()
}
