/*
 * Binds the fulfillment action screen to a Mosaic view. Back presses dismiss the screen. The
 * content is built inside the Market theme, using the theme's stylesheet and a style helper
 * derived from that stylesheet and the screen's features. The content is stacked vertically inside
 * an inset.
 */
package com.squareup.ui.orderhub.order.fulfillmentaction

import com.squareup.orderhub.applet.R
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.orderhub.util.getStyleHelper
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow1.ui.ViewEnvironment

private object FulfillmentActionBinding :
  (MosaicBindingContext, OrderManagerFulfillmentActionScreen, ViewEnvironment) -> Unit {
  override fun invoke(
    bindingContext: MosaicBindingContext,
    screen: OrderManagerFulfillmentActionScreen,
    viewEnv: ViewEnvironment
  ) {
    // The back handler goes on the binding context itself, outside the themed content.
    bindingContext.setBackHandler { screen.onDismiss() }

    bindingContext.marketTheme {
      // The stylesheet comes from the theme's locals, so this lookup only works inside the
      // marketTheme block.
      val stylesheet = locals.get(marketContextKey).stylesheet(MarketStylesheet::class)
      val styleHelper = getStyleHelper(stylesheet, screen.features)

      blueprint(allowCardOutsideKeyboard = false) {
        // The same dimension is passed for both inset arguments, so both sides get equal padding.
        inset(
          dimen(R.dimen.orderhub_detail_fulfillment_action_inset),
          dimen(R.dimen.orderhub_detail_fulfillment_action_inset)
        ) {
          vertical {
            // The same stylesheet and style helper are handed down, so the content shares this
            // binding's styling.
            contentLayout(screen, stylesheet, styleHelper)
          }
        }
      }
    }
  }
}
