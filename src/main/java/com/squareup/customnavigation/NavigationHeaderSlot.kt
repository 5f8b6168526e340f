/*
 * Renders the screen's navigation header into a single-model context, with stickyToScroll enabled.
 */
package com.squareup.customnavigation

import com.squareup.ui.mosaic.core.OneUiModelContext

internal class NavigationHeaderSlot(
  private val screen: CustomNavigationScreen
) : (OneUiModelContext<Unit>) -> Unit {
  override fun invoke(oneUiModelContext: OneUiModelContext<Unit>) {
    oneUiModelContext.navigationHeader(screen, stickyToScroll = true)
  }
}
