/*
 * Describes an inverted-mask drawable as two nested drawable models, filled in through the
 * delegate and mask builders. It hands drawable creation to InvertedMaskedDrawableRef.
 */
package com.squareup.messages.ui.common.views.components

import android.content.Context
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.DrawableRef

/**
 * [DrawableModel] for producing an [InvertedMaskedDrawable].
 */
data class InvertedMaskedDrawableModel(
  var delegate: DrawableModel? = null,
  var mask: DrawableModel? = null
) : DrawableModel() {

  override fun createDrawableRef(context: Context): DrawableRef<*, *> {
    // That ref needs both delegate and mask to be set; if either is null, building the drawable
    // fails.
    return InvertedMaskedDrawableRef(context)
  }

  /** Represents the delegate drawable. */
  fun delegate(block: DrawableModelContext.() -> Unit) {
    delegate = DrawableModels.drawable(block)
  }

  /** Represents the mask drawable. */
  fun mask(block: DrawableModelContext.() -> Unit) {
    mask = DrawableModels.drawable(block)
  }
}
