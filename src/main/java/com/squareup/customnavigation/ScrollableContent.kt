/*
 * Supplies the scrollable body of the header container by passing the screen and narrow-screen
 * flag to narrowContent.
 */
package com.squareup.customnavigation

import com.squareup.ui.mosaic.core.OneUiModelContext

internal class ScrollableContent(
  private val screen: CustomNavigationScreen,
  private val isNarrowScreen: Boolean
) : (OneUiModelContext<Unit>) -> Unit {
  override fun invoke(oneUiModelContext: OneUiModelContext<Unit>) {
    oneUiModelContext.narrowContent(screen, isNarrowScreen)
  }
}
