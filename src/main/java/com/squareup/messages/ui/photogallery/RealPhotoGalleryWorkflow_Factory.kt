/*
 * Builds RealPhotoGalleryWorkflow instances for Dagger. Each get() call reads the action factory,
 * worker factory and clock from their providers and hands them to newInstance, which calls the
 * workflow constructor. create only wraps the three providers and does not resolve them.
 */
package com.squareup.messages.ui.photogallery

import com.squareup.messages.ui.photogallery.actions.PhotoGalleryActionFactory
import com.squareup.messages.ui.photogallery.workers.PhotoGalleryWorkerFactory
import com.squareup.util.Clock

import dagger.internal.Factory

import javax.inject.Provider

import kotlin.jvm.JvmStatic

public class RealPhotoGalleryWorkflow_Factory(
  private val actionFactory: Provider<PhotoGalleryActionFactory>,
  private val workerFactory: Provider<PhotoGalleryWorkerFactory>,
  private val clock: Provider<Clock>,
) : Factory<RealPhotoGalleryWorkflow> {
  /**
   * The providers are read on every call, so whether callers share dependencies depends on how the
   * providers are scoped.
   */
  public override fun `get`(): RealPhotoGalleryWorkflow =
      newInstance(actionFactory.get(), workerFactory.get(), clock.get())

  public companion object {
    @JvmStatic
    public fun create(
      actionFactory: Provider<PhotoGalleryActionFactory>,
      workerFactory: Provider<PhotoGalleryWorkerFactory>,
      clock: Provider<Clock>,
    ): RealPhotoGalleryWorkflow_Factory = RealPhotoGalleryWorkflow_Factory(actionFactory,
        workerFactory, clock)

    // Lets a caller that already holds the three dependencies build the workflow without going
    // through providers.
    @JvmStatic
    public fun newInstance(
      actionFactory: PhotoGalleryActionFactory,
      workerFactory: PhotoGalleryWorkerFactory,
      clock: Clock,
    ): RealPhotoGalleryWorkflow = RealPhotoGalleryWorkflow(actionFactory, workerFactory, clock)
  }
}
