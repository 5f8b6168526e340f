/*
 * Keeps the older parameter name subtext for callers of marketRow, passing every argument on
 * unchanged with subtext as the secondary text; the JvmName gives this overload its own name on
 * the JVM.
 */
package com.squareup.ui.market.ui.mosaic.row

import com.squareup.ui.market.core.theme.styles.MarketRowStyle
import com.squareup.ui.market.ui.mosaic.row.MarketRow.LeadingAccessory
import com.squareup.ui.market.ui.mosaic.row.MarketRow.Model
import com.squareup.ui.market.ui.mosaic.row.MarketRow.TrailingAccessory
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.UiModelContext

/** [marketRow] under the older name of its secondary text, [subtext]. */
@JvmName("marketRowWithSubtext")
fun <P> UiModelContext<P>.marketRow(
  leadingAccessory: LeadingAccessory = LeadingAccessory.NONE,
  title: TextModel<out CharSequence> = TextModel.empty,
  subtext: TextModel<out CharSequence>?,
  trailingAccessory: TrailingAccessory = TrailingAccessory.NONE,
  style: MarketRowStyle,
  onClick: (() -> Unit)? = null,
  block: Model<P>.() -> Unit = {},
) {
  // Subtext has no default, so every call here passes it; it becomes secondaryText, and block
  // still runs on the row's model.
  marketRow(
    leadingAccessory = leadingAccessory,
    title = title,
    secondaryText = subtext,
    trailingAccessory = trailingAccessory,
    style = style,
    onClick = onClick,
    block = block
  )
}
