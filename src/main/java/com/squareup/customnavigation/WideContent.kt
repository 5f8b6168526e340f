/*
 * Forwards a linear-block context to the wideContent extension with the screen and narrow-screen
 * flag, adding no layout of its own.
 */
package com.squareup.customnavigation

import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.LinearBlock

internal class WideContent(
  private val screen: CustomNavigationScreen,
  private val isNarrowScreen: Boolean
) : (BlueprintContext<LinearBlock.Params>) -> Unit {
  override fun invoke(wideContent: BlueprintContext<LinearBlock.Params>) {
    wideContent.wideContent(screen, isNarrowScreen)
  }
}
