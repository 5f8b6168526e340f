/*
 * Starts the background work the photo gallery needs for its current state on each render. While
 * photos are being fetched, it runs a one-shot flow that loads attachments for the current photo
 * ids and hands the result to the action factory. While photos are shown, it runs a timer that
 * triggers the token-expiration action. An error state starts nothing.
 */
package com.squareup.messages.ui.photogallery.workers

import com.squareup.messages.FetchAttachmentsResult
import com.squareup.messages.MessagesDataStore
import com.squareup.messages.ui.photogallery.PhotoGalleryOutput
import com.squareup.messages.ui.photogallery.PhotoGalleryProps
import com.squareup.messages.ui.photogallery.actions.PhotoGalleryActionFactory
import com.squareup.messages.ui.photogallery.state.PhotoGalleryState
import com.squareup.util.Clock
import com.squareup.workflow1.BaseRenderContext
import com.squareup.workflow1.Worker
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import javax.inject.Inject
import kotlinx.coroutines.flow.flow

class PhotoGalleryWorkerFactory @Inject constructor(
  private val clock: Clock,
  private val actionFactory: PhotoGalleryActionFactory,
  private val messagesDataStore: MessagesDataStore
) {
  fun runWorkers(
    state: PhotoGalleryState,
    context: BaseRenderContext<PhotoGalleryProps, PhotoGalleryState, in PhotoGalleryOutput>
  ) = when (state) {
    is PhotoGalleryState.FetchingPhotos -> {
      runFetchAttachmentsWorker(context, state)
    }
    is PhotoGalleryState.DisplayingPhotos -> {
      runTokenExpirationWorker(context, state)
    }
    is PhotoGalleryState.DisplayingError -> {
      // Do nothing.
    }
  }

  private fun runFetchAttachmentsWorker(
    context: BaseRenderContext<PhotoGalleryProps, PhotoGalleryState, in PhotoGalleryOutput>,
    state: PhotoGalleryState.FetchingPhotos
  ) {
    context.runningWorker(
        worker = flow<FetchAttachmentsResult> {
          // Emits exactly one result per collection. The ids come from the state captured when
          // this render ran.
          emit(messagesDataStore.fetchAttachments(state.currentPhotos.map { it.id }))
        }.asWorker(),
        handler = actionFactory::handleFetchAttachmentsResult
    )
  }

  private fun runTokenExpirationWorker(
    context: BaseRenderContext<PhotoGalleryProps, PhotoGalleryState, in PhotoGalleryOutput>,
    state: PhotoGalleryState.DisplayingPhotos
  ) {
    // Picks the smallest remaining lifetime across all photos: with the clock at 5_000 and
    // expirations 10_000 and 7_000, the delay is 2_000 ms. minOf throws if currentPhotos is empty,
    // and the value is negative once a token has already passed its expiration.
    val timeUntilExpiration =
      state.currentPhotos.minOf { it.expirationMillis - clock.currentTimeMillis }

    // Fires once the soonest-expiring photo token runs out.
    context.runningWorker(
        worker = Worker.timer(timeUntilExpiration, timeUntilExpiration.toString())
    ) { actionFactory.handleTokenExpiration() }
  }
}
