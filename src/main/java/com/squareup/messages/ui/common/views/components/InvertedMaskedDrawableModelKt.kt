@file:JvmName("InvertedMaskedDrawableModelKt")

package com.squareup.messages.ui.common.views.components

import com.squareup.ui.mosaic.core.DrawableModelContext

/**
 * Creates an [InvertedMaskedDrawableModel] and adds it to this [DrawableModelContext].
 *
 * Usage:
 *
 * ```
 * invertedMasked {
 *   delegate { would be masked drawable here }
 *   mask { mask drawable here }
 * }
 * ```
 */
fun DrawableModelContext.invertedMasked(
  block: InvertedMaskedDrawableModel.() -> Unit
) {
  val model = InvertedMaskedDrawableModel()
  // The block must set both delegate and mask, or creating the drawable throws.
  model.block()
  add(model)
}
