/*
 * Lays out one tender row from left to right: an optional centered tender image, the details
 * column, then either a status pill with the amount or the amount alone. The image and its spacer
 * appear only when a tender type is present. The ORDERHUB_CAN_SHOW_UNPAID_ORDERS flag is checked
 * on each invocation to choose the trailing content.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.money.MoneyFormatter
import com.squareup.money.v2.toMoneyV1
import com.squareup.orderhub.applet.R
import com.squareup.settings.server.Features
import com.squareup.ui.blueprint.HorizontalBlock
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.components.defaults.LabelDefaults
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper
import com.squareup.ui.orderhub.util.text.DateAndTimeFormatter

/**
 * Contents of the row displaying tender information.
 */
internal class TenderRowHorizontalLambda(
  private val data: TenderInformation.FullTenderInformation,
  private val features: Features,
  private val styleSheet: MarketStylesheet,
  private val moneyFormatter: MoneyFormatter,
  private val styleHelper: OrderManagerStyleHelper,
  private val dateTimeFormatter: DateAndTimeFormatter
) : (HorizontalBlock<Unit>) -> Unit {
  override fun invoke(horizontal: HorizontalBlock<Unit>) {
    // Without a tender type, neither the image nor its leading spacer is added, so the details
    // column comes first.
    if (data.tenderType != null) {
      horizontal.center(TenderRowImageLambda(data))
      horizontal.spacing(horizontal.dimen(R.dimen.orderhub_detail_small_spacing_size))
    }
    horizontal.extend(TenderRowExtendLambda(data, styleHelper, styleSheet, dateTimeFormatter))
    // This spacer is added in both branches and separates the details from the trailing content.
    horizontal.spacing(horizontal.dimen(R.dimen.orderhub_detail_small_spacing_size))
    if (features.isEnabled(Features.Feature.ORDERHUB_CAN_SHOW_UNPAID_ORDERS)) {
      // textAndPill maps the tender status to both the pill's text and its style.
      val (text, pillStyle) = data.status.textAndPill(styleSheet)
      horizontal.vertical(TenderRowPillLambda(text, pillStyle, styleHelper, moneyFormatter, data))
    } else {
      horizontal.marketLabel(
          model = FixedText(
              moneyFormatter.format(data.amount?.toProto()?.toMoneyV1())
          ),
          styleOverride = styleHelper.modifyLabelStyle(horizontal.labelStyle(LabelDefaults.type))
      )
    }
  }
}
