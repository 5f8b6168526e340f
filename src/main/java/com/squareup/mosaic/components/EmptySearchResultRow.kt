package com.squareup.mosaic.components

import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.market.ui.mosaic.row.marketRow
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.UiModelContext

/**
 * Adds a blueprint holding a single inset market row that displays [message].
 *
 * @param message displayed on the only line inside the row
 * @param horizontalInset horizontal inset for the row; defaults to 16dp
 */
public fun <P : Any> UiModelContext<P>.emptySearchResultRow(
  message: TextModel<CharSequence>,
  horizontalInset: DimenModel = 16.dp
) {
  // Style lookups happen here, in the outer context, and are passed into the row content as
  // values.
  val sheet = marketStylesheet()
  val labelTextStyle = labelStyle(MarketLabelType.PARAGRAPH_30).textStyle
  blueprint(wrapVertically = false) {
    inset {
      // The explicit this is required because the parameter shadows the inset property of the same
      // name.
      this.horizontalInset = horizontalInset
      marketRow {
        emptySearchResultRowContent(
          message = message,
          sheet = sheet,
          labelTextStyle = labelTextStyle
        )
      }
    }
  }
}
