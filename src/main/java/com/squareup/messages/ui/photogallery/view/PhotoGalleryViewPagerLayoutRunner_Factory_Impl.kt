/*
 * Adapts the runner's Factory interface to PhotoGalleryViewPagerLayoutRunner_Factory, with create
 * forwarding the binding to delegateFactory.get. The companion's create wraps one such adapter in
 * an InstanceFactory, so that provider returns the same instance every time.
 */
package com.squareup.messages.ui.photogallery.view

import com.squareup.messages.ui.photogallery.impl.databinding.PhotoGalleryDisplayingBinding
import dagger.internal.InstanceFactory
import javax.inject.Provider

internal class PhotoGalleryViewPagerLayoutRunner_Factory_Impl(
    private val delegateFactory: PhotoGalleryViewPagerLayoutRunner_Factory
) : PhotoGalleryViewPagerLayoutRunner.Factory {
  public override fun create(binding: PhotoGalleryDisplayingBinding):
      PhotoGalleryViewPagerLayoutRunner = delegateFactory.get(binding)

  public companion object {
    @JvmStatic
    public fun create(delegateFactory: PhotoGalleryViewPagerLayoutRunner_Factory):
        Provider<PhotoGalleryViewPagerLayoutRunner.Factory> = InstanceFactory.create(PhotoGalleryViewPagerLayoutRunner_Factory_Impl(delegateFactory))
  }
}
