/*
 * Adds the navigation close button: a Market icon button showing the 16 dp close icon and
 * configured by closeIconButtonContent.
 */
package com.squareup.customnavigation

import com.squareup.ui.market.ui.mosaic.marketIconButton
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.OneUiModelContext

internal fun navigationIconButtonContent(
  rendering: CustomNavigationScreen
): OneUiModelContext<Unit>.() -> Unit =
  {
    marketIconButton(
      DrawableModels.drawable(closeIconIntrinsicSize()),
      init = closeIconButtonContent(rendering)
    )
  }
