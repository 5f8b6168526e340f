/*
 * Registers the view builder that shows a PhotoGalleryViewPagerRendering. The rendering class is
 * the screen key, and PhotoGalleryDisplayingBinding inflates the layout. Each binding is wrapped
 * in a LayoutRunnerCoordinator, which gets the screens and hints and a lambda that builds the
 * layout runner from that binding through the injected factory.
 */
package com.squareup.messages.ui.photogallery.view

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.messages.ui.photogallery.PhotoGalleryViewBuilder
import com.squareup.messages.ui.photogallery.impl.databinding.PhotoGalleryDisplayingBinding
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import javax.inject.Inject

/**
 * Anvil binds this class as the PhotoGalleryViewBuilder within ActivityScope, so code that injects
 * that interface receives it.
 */
@ContributesBinding(ActivityScope::class, boundType = PhotoGalleryViewBuilder::class)
class RealPhotoGalleryViewBuilder @Inject internal constructor(
  private val photoGalleryViewPagerLayoutFactory: PhotoGalleryViewPagerLayoutRunner.Factory
) : BasePosViewBuilder(
  BasePosViewBuilder.RealAndroidViewBindingLayoutBinding(
    PhotoGalleryViewPagerRendering::class.asLegacyScreenKey(),
    PhotoGalleryDisplayingBinding::inflate,
    ScreenHint(),
    { binding, screens, hints ->
      LayoutRunnerCoordinator(
        screens,
        { photoGalleryViewPagerLayoutFactory.create(binding) },
        hints
      )
    }
  )
), PhotoGalleryViewBuilder
