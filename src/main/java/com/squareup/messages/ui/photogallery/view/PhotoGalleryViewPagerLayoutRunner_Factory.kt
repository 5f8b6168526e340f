/*
 * Builds layout runners from a binding passed in on each call, with Picasso taken from an injected
 * provider and fetched again on every get. create wraps the provider in a new factory, and
 * newInstance calls the runner's constructor directly.
 */
package com.squareup.messages.ui.photogallery.view

import com.squareup.messages.ui.photogallery.impl.databinding.PhotoGalleryDisplayingBinding
import com.squareup.picasso.Picasso
import javax.inject.Provider

internal class PhotoGalleryViewPagerLayoutRunner_Factory(
    private val picasso: Provider<Picasso>
) {
  public fun get(binding: PhotoGalleryDisplayingBinding): PhotoGalleryViewPagerLayoutRunner =
      newInstance(binding, picasso.get())

  public companion object {
    @JvmStatic
    public fun create(picasso: Provider<Picasso>): PhotoGalleryViewPagerLayoutRunner_Factory =
        PhotoGalleryViewPagerLayoutRunner_Factory(picasso)

    @JvmStatic
    public fun newInstance(binding: PhotoGalleryDisplayingBinding, picasso: Picasso):
        PhotoGalleryViewPagerLayoutRunner = PhotoGalleryViewPagerLayoutRunner(binding,
        picasso)
  }
}
