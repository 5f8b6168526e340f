/*
 * Drives the photo gallery as a stateful workflow through three states: fetching fresh photo
 * links, showing the photos, and showing an error. initialState restores a saved state, or else
 * picks between showing and fetching by comparing each photo's expiration with the clock. render
 * starts the workers the state needs and maps the state to a loading, pager or error rendering
 * whose callbacks come from the action factory. snapshotState parcels the whole state, so a
 * restored gallery comes back in the same state.
 */
package com.squareup.messages.ui.photogallery

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.messages.ui.photogallery.actions.PhotoGalleryActionFactory
import com.squareup.messages.ui.photogallery.state.PhotoGalleryState
import com.squareup.messages.ui.photogallery.state.PhotoGalleryState.DisplayingError
import com.squareup.messages.ui.photogallery.state.PhotoGalleryState.DisplayingPhotos
import com.squareup.messages.ui.photogallery.state.PhotoGalleryState.FetchingPhotos
import com.squareup.messages.ui.photogallery.view.PhotoGalleryErrorRendering
import com.squareup.messages.ui.photogallery.view.PhotoGalleryLoadingRendering
import com.squareup.messages.ui.photogallery.view.PhotoGalleryViewPagerRendering
import com.squareup.messages.ui.photogallery.workers.PhotoGalleryWorkerFactory
import com.squareup.util.Clock
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = PhotoGalleryWorkflow::class)
class RealPhotoGalleryWorkflow @Inject constructor(
  private val actionFactory: PhotoGalleryActionFactory,
  private val workerFactory: PhotoGalleryWorkerFactory,
  private val clock: Clock
) : PhotoGalleryWorkflow,
  StatefulWorkflow<PhotoGalleryProps, PhotoGalleryState, PhotoGalleryOutput, LayerRendering>() {

  override fun initialState(
    props: PhotoGalleryProps,
    snapshot: Snapshot?
  ): PhotoGalleryState {
    // A restored state is used as is, without checking the links' expirations again.
    snapshot?.toParcelable<PhotoGalleryState>()?.let { return it }
    // Photos whose links are all still valid are shown at once; otherwise their links are fetched
    // again first, keeping the selection.
    val now = clock.currentTimeMillis
    // With now = 1000 and photos expiring at 1500 and 900, the second link has expired, so the
    // gallery fetches first. An empty list also leads to fetching, which keeps first() below from
    // running on no photos.
    return if (props.photos.isNotEmpty() && props.photos.all { it.expirationMillis > now }) {
      DisplayingPhotos(
        currentPhotos = props.photos,
        selectedPhoto = props.selectedPhoto ?: props.photos.first()
      )
    } else {
      FetchingPhotos(currentPhotos = props.photos, lastSelectedPhoto = props.selectedPhoto)
    }
  }

  override fun render(
    renderProps: PhotoGalleryProps,
    renderState: PhotoGalleryState,
    context: RenderContext
  ): LayerRendering {
    // Workers run on every render, before the rendering is built, so the worker the current state
    // needs keeps running; a render that skipped this call would stop it.
    workerFactory.runWorkers(renderState, context)
    // One close handler serves all three renderings, so closing works the same way while loading,
    // while showing photos and on an error.
    val onCloseButtonTapped = actionFactory.handleCloseButtonTapped(context)
    // Only the pager gets a photo-selected handler and only the error screen gets retry; the
    // loading screen offers nothing but close.
    return when (renderState) {
      is FetchingPhotos -> PhotoGalleryLoadingRendering(onCloseButtonTapped)
      is DisplayingPhotos -> PhotoGalleryViewPagerRendering(
        displayData = PhotoGalleryViewPagerRendering.DisplayData(
          photos = renderState.currentPhotos,
          selectedPhoto = renderState.selectedPhoto
        ),
        onPhotoSelected = actionFactory.handlePhotoSelected(context),
        onCloseButtonTapped = onCloseButtonTapped
      )
      is DisplayingError -> PhotoGalleryErrorRendering(
        onRetryButtonTapped = actionFactory.handleRetryButtonTapped(context),
        onCloseButtonTapped = onCloseButtonTapped
      )
    }
  }

  override fun snapshotState(state: PhotoGalleryState): Snapshot = state.toSnapshot()
}
