package com.squareup.ui.orderhub.order.fulfillmentaction

import com.squareup.debounce.onClickDebounced
import com.squareup.orderhub.applet.R
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.blueprint.horizontal
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper
import com.squareup.ui.orderhub.util.getStyleHelper
import com.squareup.workflow.pos.mosaic.marketBinding

val orderManagerShipItemsActionRendering =
  marketBinding<OrderManagerShipItemsActionScreen> { rendering, _ ->

    backHandler = { rendering.onClose() }

    marketTheme {
      // This lookup runs inside marketTheme, which supplies the locals it reads.
      val stylesheet = locals[marketContextKey].stylesheet(MarketStylesheet::class)
      val styleHelper = stylesheet.getStyleHelper(rendering.features)

      blueprint(wrapVertically = false) {
        inset(
          dimen(R.dimen.orderhub_detail_fulfillment_action_inset),
          dimen(R.dimen.orderhub_detail_fulfillment_action_inset),
        ) {
          vertical {
            shipItemsLayout(rendering, stylesheet, styleHelper)
          }
        }
      }
    }
  }

fun VerticalBlock<Unit>.shipItemsLayout(
  rendering: OrderManagerShipItemsActionScreen,
  stylesheet: MarketStylesheet,
  styleHelper: OrderManagerStyleHelper,
) {
  val itemSelection = rendering.itemSelection
  // One flag drives both the label style and whether the label is clickable, so its look and
  // behavior stay in step.
  val isEnabled = itemSelection is ItemSelection.CanSelectItems

  horizontal {
    marketLabel(rendering.itemsText, styleHelper.itemsLabelStyle(stylesheet, isEnabled)) {
      // Only a selectable item list makes the label open the item picker.
      if (isEnabled) {
        // The later cast is needed because the type check sits in isEnabled, which does not
        // smart-cast; this block runs only when isEnabled is true.
        custom {
          onClickDebounced {
            (itemSelection as ItemSelection.CanSelectItems).onSelectItems()
          }
        }
      }
    }
  }
}
