/*
 * Turns photo gallery taps and fetch results into workflow actions that move PhotoGalleryState
 * among FetchingPhotos, DisplayingPhotos and DisplayingError. Every handler except close first
 * uses SafeUpdater to check that the state is the expected subtype. If the check fails, it changes
 * nothing and calls logUnsafeEvent. Retry and token expiry lead back to FetchingPhotos, and a
 * fetch result leads to DisplayingPhotos or DisplayingError.
 */
package com.squareup.messages.ui.photogallery.actions

import com.squareup.messages.FetchAttachmentsResult
import com.squareup.messages.FetchAttachmentsResult.FetchAttachmentsError
import com.squareup.messages.model.AttachmentSummary.PhotoAttachment
import com.squareup.messages.ui.photogallery.PhotoGalleryOutput
import com.squareup.messages.ui.photogallery.PhotoGalleryProps
import com.squareup.messages.ui.photogallery.state.PhotoGalleryState
import com.squareup.messages.ui.photogallery.state.PhotoGalleryState.DisplayingError
import com.squareup.messages.ui.photogallery.state.PhotoGalleryState.DisplayingPhotos
import com.squareup.messages.ui.photogallery.state.PhotoGalleryState.FetchingPhotos
import com.squareup.workflow.actionfactories.WorkflowActionFactory
import com.squareup.workflow.actionfactories.WorkflowActionFactory.SafeUpdater
import com.squareup.workflow1.BaseRenderContext

import javax.inject.Inject

public class PhotoGalleryActionFactory @Inject constructor() : WorkflowActionFactory<
  PhotoGalleryProps,
  PhotoGalleryState,
  PhotoGalleryOutput>() {

  /**
   * Retry is accepted only from DisplayingError. It keeps the photos already shown and clears
   * lastSelectedPhoto.
   */
  fun handleRetryButtonTapped(
    context: BaseRenderContext<PhotoGalleryProps, PhotoGalleryState, in PhotoGalleryOutput>
  ) = context.eventHandler("retryButtonTapped") {
    // Acts only while in the expected state; otherwise the event is logged as unsafe.
    SafeUpdater(DisplayingError::class.java, this)
      .takeIf { it.isSafe() }
      ?.run {
        currentState.run {
          state = FetchingPhotos(
              currentPhotos = currentPhotos,
              lastSelectedPhoto = null
          )
        }
      } ?: logUnsafeEvent("retryButtonTapped", state)
  }

  fun handleCloseButtonTapped(
    context: BaseRenderContext<PhotoGalleryProps, PhotoGalleryState, in PhotoGalleryOutput>
  ) = context.eventHandler("closeButtonTapped") {
    // Close has no state check, so it works in every state and only emits the dismissal output.
    setOutput(PhotoGalleryOutput.PhotoGalleryDismissed)
  }

  /**
   * Selection is applied only while DisplayingPhotos. It keeps the photo list and replaces only
   * selectedPhoto.
   */
  fun handlePhotoSelected(
    context: BaseRenderContext<PhotoGalleryProps, PhotoGalleryState, in PhotoGalleryOutput>
  ) = context.eventHandler<PhotoAttachment>("photoSelected") { photo ->
    SafeUpdater(DisplayingPhotos::class.java, this)
      .takeIf { it.isSafe() }
      ?.run {
        state = currentState.copy(selectedPhoto = photo)
      } ?: logUnsafeEvent("photoSelected", state)
  }

  fun handleFetchAttachmentsResult(result: FetchAttachmentsResult) = outputHandler("fetchAttachmentsResult") {
    // handled is null only when the state check failed, which triggers the log below.
    val handled = SafeUpdater(FetchingPhotos::class.java, this)
      .takeIf { it.isSafe() }
      ?.run {
        val newState = when (result) {
          is FetchAttachmentsResult.FetchAttachmentsSuccess -> {
            // Only photo attachments are kept. If there are none, first() throws
            // NoSuchElementException. Example: for fetched hashes A and B with last selection B, B
            // stays selected; with last selection C, A is chosen.
            val currentPhotos = result.attachments.filterIsInstance<PhotoAttachment>()
            // Keep the previously selected photo if it is still present, else fall back to the first one.
            val selectedDisplayPhoto = currentPhotos.firstOrNull { photo -> photo.hash == currentState.lastSelectedPhoto?.hash }
                ?: currentPhotos.first()
            DisplayingPhotos(
              currentPhotos = currentPhotos,
              selectedPhoto = selectedDisplayPhoto
            )
          }
          // Keeps the photos shown before the fetch, so a later retry can pass them back to
          // FetchingPhotos.
          FetchAttachmentsError -> DisplayingError(
            state.currentPhotos
          )
        }
        state = newState
      }
    if (handled == null) logUnsafeEvent("fetchAttachmentsResult", state)
  }

  /**
   * Restarts the fetch from DisplayingPhotos and stores the current selection as
   * lastSelectedPhoto, so the success branch can restore it by hash.
   */
  fun handleTokenExpiration() = outputHandler("tokenExpiration") {
    SafeUpdater(DisplayingPhotos::class.java, this)
      .takeIf { it.isSafe() }
      ?.run {
        state = FetchingPhotos(
            currentPhotos = currentState.currentPhotos,
            lastSelectedPhoto = currentState.selectedPhoto
        )
      } ?: logUnsafeEvent("tokenExpiration", state)
  }
}
