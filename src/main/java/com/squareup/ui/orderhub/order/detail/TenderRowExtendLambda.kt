/*
 * Fills the extending slot of a tender row with a vertical block built by TenderRowDetailsLambda.
 * The data and formatting dependencies are passed through unchanged.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper
import com.squareup.ui.orderhub.util.text.DateAndTimeFormatter

internal class TenderRowExtendLambda(
  private val data: TenderInformation.FullTenderInformation,
  private val styleHelper: OrderManagerStyleHelper,
  private val styleSheet: MarketStylesheet,
  private val dateTimeFormatter: DateAndTimeFormatter
) : (BlueprintContext<LinearBlock.Params>) -> Unit {
  override fun invoke(extend: BlueprintContext<LinearBlock.Params>) {
    // TenderRowHorizontalLambda adds this through horizontal.extend, between the optional image
    // and the trailing amount or pill.
    extend.vertical(TenderRowDetailsLambda(data, styleHelper, styleSheet, dateTimeFormatter))
  }
}
