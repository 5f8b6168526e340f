/*
 * Stacks a small status pill above the formatted tender amount. TenderRowHorizontalLambda uses it
 * as the trailing column when the unpaid-orders feature is enabled. The pill text and style arrive
 * already derived from the tender status, while the amount is read from the tender data.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.money.MoneyFormatter
import com.squareup.money.v2.toMoneyV1
import com.squareup.orderhub.applet.R
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.market.core.components.defaults.LabelDefaults
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper
import com.squareup.ui.orderhub.util.mosaicextensions.PillSize
import com.squareup.ui.orderhub.util.mosaicextensions.PillStyle
import com.squareup.ui.orderhub.util.mosaicextensions.pill

internal class TenderRowPillLambda(
  private val text: TextModel<CharSequence>,
  private val pillStyle: PillStyle,
  private val styleHelper: OrderManagerStyleHelper,
  private val moneyFormatter: MoneyFormatter,
  private val data: TenderInformation.FullTenderInformation
) : (VerticalBlock<LinearBlock.Params>) -> Unit {
  override fun invoke(vertical: VerticalBlock<LinearBlock.Params>) {
    // Every pill built here carries the same id, orderhub_tender_status_pill, whichever tender it
    // belongs to.
    vertical.pill(
        text,
        pillStyle,
        size = PillSize.Small,
        id = R.id.orderhub_tender_status_pill,
        styleHelper = styleHelper,
    )
    vertical.marketLabel(
        FixedText(
            moneyFormatter.format(data.amount?.toProto()?.toMoneyV1())
        ),
        styleOverride = styleHelper.modifyLabelStyle(vertical.labelStyle(LabelDefaults.type))
    )
  }
}
