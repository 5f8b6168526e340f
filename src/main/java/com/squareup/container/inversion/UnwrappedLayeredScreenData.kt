package com.squareup.container.inversion

import com.squareup.workflow1.ui.backstack.BackStackScreen

/**
 * The renderings of a legacy layered screen, one back stack per layer: the [bodyScreens], and the
 * inner cards, sheets and outer cards over it, each null when the layer shows nothing.
 */
data class UnwrappedLayeredScreen(
  val bodyScreens: BackStackScreen<Any>,
  val innerCardScreens: BackStackScreen<Any>?,
  val sheetScreens: BackStackScreen<Any>?,
  val outerCardScreens: BackStackScreen<Any>?
)
