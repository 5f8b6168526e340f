package com.squareup.mosaic.components

import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketTextStyle
import com.squareup.ui.market.ui.mosaic.row.MarketRow
import com.squareup.ui.model.resources.TextModel

/**
 * The only line of [emptySearchResultRow]: [message] as the row's title, in [labelTextStyle] and
 * the secondary text colour of [sheet].
 */
internal fun MarketRow.Model<*>.emptySearchResultRowContent(
  message: TextModel<CharSequence>,
  sheet: MarketStylesheet,
  labelTextStyle: MarketTextStyle
) {
  title = message
  style = style.copy(
    elementsStyle = style.elementsStyle.copy(
      titleTextStyle = labelTextStyle,
      titleColor = MarketStateColors(sheet.colors.text20)
    )
  )
}
