/*
 * Builds the item-selection screen's header card as a function applied to a blueprint context. The
 * card is a market header titled for the selection flow type and compact on phones, and its
 * content stacks the table header row above one section per fulfillment.
 */
package com.squareup.ui.orderhub.order.itemselection

import com.squareup.orderhub.applet.R
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.ui.mosaic.marketHeaderContainer
import com.squareup.ui.mosaic.core.string
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper

class OrderItemSelectionHeaderBlock(
  private val rendering: OrderItemSelectionMosaicScreen,
  private val styleHelper: OrderManagerStyleHelper,
  private val isPhone: Boolean,
  private val input: OrderItemSelectionMosaicRenderingInput
) : (BlueprintContext<LinearBlock.Params>) -> Unit {

  /**
   * Receives the caller's context through extend, so the header card is laid out inside the
   * caller's vertical blueprint.
   */
  override fun invoke(extend: BlueprintContext<LinearBlock.Params>) {
    with(extend) {
      marketHeaderContainer {
        title = string(getTitleResource(rendering.selectionFlowType))
        compact = isPhone
        content {
          blueprint {
            vertical {
              createTableHeaderRow(rendering, styleHelper)
              createItemSelectionFulfillmentSections(input, rendering, styleHelper)
            }
          }
        }
      }
    }
  }
}
