package com.squareup.ui.model.resources

import android.content.Context

/**
 * Type surfaced as `this` for [calculateExact] and [calculate], for translating dimens to flattened
 * pixel values in the same function where arithmetic is performed. For example:
 *
 * ```
 * calculate {
 *   someDimen.offset + 6.dp.offset + 8.dp.offset
 * }
 * ```
 */
class DimenCalculation(val context: Context) {
  /**
   * Each accessor resolves against the calculation's context, so every term shares one display
   * density.
   */
  val DimenModel.offset get() = toOffset(context)
  val DimenModel.size get() = toSize(context)
  val DimenModel.float get() = toFloat(context)
}
