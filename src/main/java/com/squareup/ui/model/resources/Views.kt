/*
 * Applies a four-sided dimension model to a view's padding, converting each side with toOffset and
 * using 0 for any side that is null.
 */
package com.squareup.ui.model.resources

import android.view.View

fun View.setPadding(fourDimenModel: FourDimenModel) {
  val context = context
  setPadding(
    fourDimenModel.left(context)
        ?.toOffset(context) ?: 0,
    fourDimenModel.top
        ?.toOffset(context) ?: 0,
    fourDimenModel.right(context)
        ?.toOffset(context) ?: 0,
    fourDimenModel.bottom
        ?.toOffset(context) ?: 0,
  )
}
