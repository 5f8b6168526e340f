/*
 * Lets Dagger build RealPhotoGalleryViewBuilder. The factory keeps a provider of the layout runner
 * factory, and each get pulls a value from it and passes that value to the constructor.
 */
package com.squareup.messages.ui.photogallery.view

import dagger.internal.Factory
import javax.inject.Provider

internal class RealPhotoGalleryViewBuilder_Factory(
  private val photoGalleryViewPagerLayoutFactory: Provider<PhotoGalleryViewPagerLayoutRunner.Factory>
) : Factory<RealPhotoGalleryViewBuilder> {
  override fun get(): RealPhotoGalleryViewBuilder {
    // The provider is queried on every call, so whether runner factories are shared depends on how
    // that provider is scoped.
    return newInstance(photoGalleryViewPagerLayoutFactory.get())
  }

  companion object {
    /**
     * JvmStatic makes these companion functions static methods for Java callers.
     */
    @JvmStatic
    fun create(
      photoGalleryViewPagerLayoutFactory: Provider<PhotoGalleryViewPagerLayoutRunner.Factory>
    ): RealPhotoGalleryViewBuilder_Factory {
      return RealPhotoGalleryViewBuilder_Factory(photoGalleryViewPagerLayoutFactory)
    }

    @JvmStatic
    fun newInstance(
      photoGalleryViewPagerLayoutFactory: PhotoGalleryViewPagerLayoutRunner.Factory
    ): RealPhotoGalleryViewBuilder {
      return RealPhotoGalleryViewBuilder(photoGalleryViewPagerLayoutFactory)
    }
  }
}
