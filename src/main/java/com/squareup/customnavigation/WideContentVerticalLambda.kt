/*
 * Lambda that fills a vertical block with the rendering's secondary applets as an applet list,
 * shaped by the narrow-screen flag.
 */
package com.squareup.customnavigation

import com.squareup.ui.blueprint.VerticalBlock

/**
 * Set up the vertical wide content screen.
 */
internal class WideContentVerticalLambda(
  private val rendering: CustomNavigationScreen,
  private val isNarrowScreen: Boolean
) : (VerticalBlock<Unit>) -> Unit {
  override fun invoke(vertical: VerticalBlock<Unit>) {
    with(vertical) {
      // When there are no secondary applets, no list is added and the block stays empty.
      if (rendering.secondaryApplets.isNotEmpty()) {
        val list = rendering.secondaryApplets
          .toCustomNavDataSource(isNarrowScreen)

        appletList(list, isNarrowScreen = isNarrowScreen)
      }
    }
  }
}
