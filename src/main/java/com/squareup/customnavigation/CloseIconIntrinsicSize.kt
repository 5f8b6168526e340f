/*
 * Wraps the close icon drawable in a fixed 16 by 16 dp intrinsic size for the navigation icon
 * button.
 */
package com.squareup.customnavigation

import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.drawables.intrinsicSize

internal fun closeIconIntrinsicSize(): DrawableModelContext.() -> Unit = {
  intrinsicSize(16.dp, 16.dp, closeIconDrawable())
}
