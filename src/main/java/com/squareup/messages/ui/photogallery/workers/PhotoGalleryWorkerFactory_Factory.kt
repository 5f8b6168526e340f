/*
 * Dagger factory that builds PhotoGalleryWorkerFactory from providers of its clock, action factory
 * and data store. get resolves each provider and passes the values through newInstance to the
 * injected constructor. create only wraps the given providers.
 */
package com.squareup.messages.ui.photogallery.workers

import com.squareup.messages.MessagesDataStore
import com.squareup.messages.ui.photogallery.actions.PhotoGalleryActionFactory
import com.squareup.util.Clock
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class PhotoGalleryWorkerFactory_Factory(
  private val clock: Provider<Clock>,
  private val actionFactory: Provider<PhotoGalleryActionFactory>,
  private val messagesDataStore: Provider<MessagesDataStore>,
) : Factory<PhotoGalleryWorkerFactory> {
  /**
   * Each call builds a new PhotoGalleryWorkerFactory and asks every provider for a value again.
   */
  public override fun `get`(): PhotoGalleryWorkerFactory = newInstance(
    clock.get(),
    actionFactory.get(),
    messagesDataStore.get(),
  )

  public companion object {
    // JvmStatic exposes these companion functions as static methods to Java callers.
    @JvmStatic
    public fun create(
      clock: Provider<Clock>,
      actionFactory: Provider<PhotoGalleryActionFactory>,
      messagesDataStore: Provider<MessagesDataStore>,
    ): PhotoGalleryWorkerFactory_Factory = PhotoGalleryWorkerFactory_Factory(clock, actionFactory,
        messagesDataStore)

    @JvmStatic
    public fun newInstance(
      clock: Clock,
      actionFactory: PhotoGalleryActionFactory,
      messagesDataStore: MessagesDataStore,
    ): PhotoGalleryWorkerFactory = PhotoGalleryWorkerFactory(clock, actionFactory,
        messagesDataStore)
  }
}
