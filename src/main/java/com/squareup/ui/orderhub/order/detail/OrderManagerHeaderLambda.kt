/*
 * Supplies a header builder that passes detailHeader the order title, the fulfillment action
 * buttons list and the mark-as and back callbacks from the screen rendering, along with the inset,
 * stylesheet and style helper.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.mosaic.core.OneUiModelContext
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper

internal class OrderManagerHeaderLambda(
  private val insetSize: DimenModel,
  private val stylesheet: MarketStylesheet,
  private val rendering: OrderManagerDetailsScreen,
  private val styleHelper: OrderManagerStyleHelper,
) : (OneUiModelContext<Unit>) -> Unit {

  /**
   * The rendering's properties are read when this runs, not when the lambda is constructed.
   */
  override fun invoke(context: OneUiModelContext<Unit>) {
    context.detailHeader(
      insetSize,
      stylesheet,
      rendering.headerInformation.orderTitle,
      rendering.availableActions.fulfillmentActionButtonsList,
      rendering.onMarkAs,
      rendering.onBack,
      styleHelper
    )
  }
}
