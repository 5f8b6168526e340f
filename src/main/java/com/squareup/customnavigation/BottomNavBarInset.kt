/*
 * Sets the bottom navigation bar's horizontal and vertical insets from dimension resources, then
 * centers the bar's content through BottomNavBarCenter.
 */
package com.squareup.customnavigation

import com.squareup.customnavigation.impl.R
import com.squareup.ui.blueprint.InsetBlock
import com.squareup.ui.blueprint.center
import com.squareup.ui.mosaic.core.dimen

internal class BottomNavBarInset(
  private val screen: CustomNavigationScreen,
  private val isNarrowScreen: Boolean
) : (InsetBlock<Unit>) -> Unit {
  override fun invoke(insetBlock: InsetBlock<Unit>) {
    insetBlock.horizontalInset = insetBlock.dimen(R.dimen.custom_nav_content_horizontal_inset)
    // The vertical inset takes its value from the horizontal gutter dimension, so both spacings
    // change together with that resource.
    insetBlock.verticalInset = insetBlock.dimen(R.dimen.custom_nav_horizontal_gutter)

    insetBlock.center(block = BottomNavBarCenter(screen, isNarrowScreen))
  }
}
