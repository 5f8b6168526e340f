/*
 * Starts the gallery or the camera through the camera helper, as the logo source selects, and
 * emits each picked image or cancellation that the helper reports to a listener. The listener is
 * set before the pick starts. It is dropped when collection stops, or right away if starting
 * throws.
 */
package com.squareup.invoices.branding.logo.util

import android.net.Uri
import com.squareup.camerahelper.CameraHelper
import com.squareup.workflow1.Worker
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.rx2.await

class LogoPickerWorker(
  private val cameraHelper: CameraHelper,
  private val logoSource: LogoSource
) : Worker<LogoPickerResult> {

  override fun run(): Flow<LogoPickerResult> {
    return callbackFlow<LogoPickerResult> {
      val listener = object : CameraHelper.Listener {
        override fun onImagePicked(image: Uri) {
          trySend(LogoPickerResult.Picked(image))
        }

        override fun onImageCanceled() {
          trySend(LogoPickerResult.Canceled)
        }
      }

      cameraHelper.setListener(listener)
      try {
        when (logoSource) {
          LogoSource.GALLERY -> cameraHelper.startGallery()
          // Suspends on the Rx result of starting the camera, so a failure to start reaches the
          // catch below.
          LogoSource.CAMERA -> cameraHelper.tryStartCamera().await()
        }
      } catch (e: Throwable) {
        // The flow ends before awaitClose, so the listener is dropped here.
        cameraHelper.dropListener(listener)
        throw e
      }
      awaitClose { cameraHelper.dropListener(listener) }
    }
  }
}
