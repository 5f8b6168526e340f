/*
 * Builds the details column of a tender row as two stacked labels. The first is the tender type's
 * detail text in an emphasis style. The second is the tender date, formatted by the date-time
 * formatter and styled like a medium row's secondary text.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.market.core.components.properties.Row
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.RowStyleInputs
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.string
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper
import com.squareup.ui.orderhub.util.text.DateAndTimeFormatter

/**
 * Shows the readable name of the tender type and the formatted tender date.
 */
internal class TenderRowDetailsLambda(
  private val data: TenderInformation.FullTenderInformation,
  private val styleHelper: OrderManagerStyleHelper,
  private val styleSheet: MarketStylesheet,
  private val dateTimeFormatter: DateAndTimeFormatter
) : (VerticalBlock<LinearBlock.Params>) -> Unit {
  override fun invoke(vertical: VerticalBlock<LinearBlock.Params>) {
    // A null tender type gives an empty text model, so this label is still added but shows no
    // text.
    vertical.marketLabel(
        model = data.tenderType?.detailTextModel()
            ?: TextModel.empty,
        styleOverride = styleHelper.modifyLabelStyle(styleSheet.textStyles[MarketLabelType.EMPHASIS_30]),
    )
    // The PARAGRAPH_30 style is kept, apart from its text style and color, which come from the
    // medium row's secondary elements. Only the text style goes through the style helper; the
    // color is used as is.
    vertical.marketLabel(
        model = vertical.string(dateTimeFormatter.format(data.date)),
        styleOverride = styleSheet.textStyles[MarketLabelType.PARAGRAPH_30].copy(
            textStyle = styleHelper.modifyTextStyle(
                styleSheet.rowStyle[RowStyleInputs(Row.Size.MEDIUM)].elementsStyle.secondaryTextStyle
            ),
            color = styleSheet.rowStyle[RowStyleInputs(Row.Size.MEDIUM)].elementsStyle.secondaryTextColor
        )
    )
  }
}
