/*
 * Wraps the tender row content in an inset block. It adds one horizontal block built by
 * TenderRowHorizontalLambda and forwards all six dependencies to it in constructor order.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.money.MoneyFormatter
import com.squareup.settings.server.Features
import com.squareup.ui.blueprint.InsetBlock
import com.squareup.ui.blueprint.horizontal
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper
import com.squareup.ui.orderhub.util.text.DateAndTimeFormatter

internal class TenderRowInsetLambda(
  private val data: TenderInformation.FullTenderInformation,
  private val features: Features,
  private val styleSheet: MarketStylesheet,
  private val moneyFormatter: MoneyFormatter,
  private val styleHelper: OrderManagerStyleHelper,
  private val dateTimeFormatter: DateAndTimeFormatter
) : (InsetBlock<Unit>) -> Unit {
  override fun invoke(inset: InsetBlock<Unit>) {
    // No inset amount is set here. Spacing inside the row comes only from the horizontal lambda's
    // dimen spacers.
    inset.horizontal(
        TenderRowHorizontalLambda(
            data,
            features,
            styleSheet,
            moneyFormatter,
            styleHelper,
            dateTimeFormatter
        )
    )
  }
}
