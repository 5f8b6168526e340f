/*
 * Builds the Android view for a hairline model: an ImageView showing the noho hairline divider
 * drawable, with no child view refs.
 */
package com.squareup.mosaic.components

import android.content.Context
import android.widget.ImageView
import com.squareup.noho.R
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.ViewRef

internal class HairlineViewRef(context: Context) : StandardViewRef<HairlineUiModel<*>, ImageView>(context) {
  override val children: Sequence<ViewRef<*, *>> = emptySequence()

  override fun createView(context: Context, model: HairlineUiModel<*>): ImageView {
    return ImageView(context).apply {
      setImageResource(R.drawable.noho_divider_both_hairline)
      // FIT_XY stretches the drawable to fill the view's bounds, ignoring aspect ratio.
      scaleType = ImageView.ScaleType.FIT_XY
    }
  }
}
