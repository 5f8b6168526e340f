/*
 * Turns one camera-helper session into a flow of pick results. The listener is registered before
 * the gallery or camera is launched, so no callback is missed. Each callback pushes a result into
 * the channel, and the flow stays open until the collector cancels it.
 */
package com.squareup.businessinformation.logo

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

  override fun run(): Flow<LogoPickerResult> = callbackFlow {
    val listener = object : CameraHelper.Listener {
      override fun onImagePicked(image: Uri) {
        trySend(LogoPickerResult.Picked(image))
      }

      override fun onImageCanceled() {
        trySend(LogoPickerResult.Canceled)
      }
    }
    cameraHelper.setListener(listener)

    // If launching fails, the listener is dropped before the error ends the flow.
    try {
      when (logoSource) {
        LogoSource.GALLERY -> cameraHelper.startGallery()
        LogoSource.CAMERA -> cameraHelper.tryStartCamera().await()
      }
    } catch (e: Throwable) {
      cameraHelper.dropListener(listener)
      throw e
    }

    // Drops the listener once the collector stops; the flow does not close on its own after a
    // result.
    awaitClose {
      cameraHelper.dropListener(listener)
    }
  }
}
