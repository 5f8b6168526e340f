/*
 * Lambda that applies content insets taken from dimension resources to an inset block. It then
 * nests the vertical applet content inside, passing on the rendering and the narrow-screen flag
 * unchanged.
 */
package com.squareup.customnavigation

import com.squareup.customnavigation.impl.R
import com.squareup.ui.blueprint.InsetBlock
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.mosaic.core.dimen

/**
 * Set up a horizontal+vertical inset screen.
 */
internal class WideContentInsetLambda(
  private val rendering: CustomNavigationScreen,
  private val isNarrowScreen: Boolean
) : (InsetBlock<Unit>) -> Unit {
  override fun invoke(inset: InsetBlock<Unit>) {
    with(inset) {
      horizontalInset = dimen(R.dimen.custom_nav_content_horizontal_inset)
      verticalInset = dimen(R.dimen.custom_nav_content_vertical_inset)

      // The vertical block is built inside the inset, so the insets above pad all of the list
      // content.
      vertical(WideContentVerticalLambda(rendering, isNarrowScreen))
    }
  }
}
