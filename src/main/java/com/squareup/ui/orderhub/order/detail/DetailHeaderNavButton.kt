/*
 * Builds the detail header's navigation icon button inside a model context, using the fixed
 * NavIconDrawable as its icon.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.marketIconButton
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.OneUiModelContext
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper

internal class DetailHeaderNavButton(
  private val stylesheet: MarketStylesheet,
  private val styleHelper: OrderManagerStyleHelper,
  private val onBack: () -> Unit
) : (OneUiModelContext<Unit>) -> Unit {
  override fun invoke(navIconButton: OneUiModelContext<Unit>) {
    // A new NavButtonClickHandler is built from the stylesheet, style helper and onBack on each
    // invocation and wired as the click action.
    navIconButton.marketIconButton(
        drawable = DrawableModels.drawable(NavIconDrawable),
        onClick = NavButtonClickHandler(stylesheet, styleHelper, onBack)
    )
  }
}
