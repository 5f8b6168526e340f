/*
 * Supplies PhotoGalleryActionFactory to Dagger. create returns this single object, and each get()
 * builds a new, dependency-free instance.
 */
package com.squareup.messages.ui.photogallery.actions

import dagger.internal.Factory

import kotlin.jvm.JvmStatic

public object PhotoGalleryActionFactory_Factory :
    Factory<PhotoGalleryActionFactory> {
  public override fun `get`(): PhotoGalleryActionFactory = newInstance()

  @JvmStatic
  public fun create(): PhotoGalleryActionFactory_Factory = this

  @JvmStatic
  public fun newInstance(): PhotoGalleryActionFactory = PhotoGalleryActionFactory()
}
