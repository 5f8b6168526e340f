package com.squareup.ui.market.ui.mosaic

import com.squareup.ui.market.core.theme.styles.MarketLabelStyle
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.UiModelContext

/** [marketLabel] under the older name of its style, [resStyle]; null takes the paragraph style. */
@JvmName("marketLabelWithResStyle")
fun <P> UiModelContext<P>.marketLabel(
  text: TextModel<CharSequence>? = null,
  resStyle: MarketLabelStyle?,
  content: MarketLabel.Model<P>.() -> Unit = {}
) {
  marketLabel(text, resStyle ?: labelStyle(MarketLabelType.PARAGRAPH_30), content)
}

/**
 * [marketLabel] cut as [truncatingMode] says, at most [maxNumberOfLines] lines (no limit where
 * null).
 */
@JvmName("marketLabelTruncating")
fun <P> UiModelContext<P>.marketLabel(
  text: TextModel<CharSequence>? = null,
  style: MarketLabelStyle = labelStyle(MarketLabelType.PARAGRAPH_30),
  truncatingMode: MarketLabel.TruncatingMode,
  maxNumberOfLines: Int? = null,
  content: MarketLabel.Model<P>.() -> Unit = {}
) {
  add(
    MarketLabel.Model(createParams(), text, truncatingMode, maxNumberOfLines, style)
      .apply(content)
  )
}

/** [marketLabel] with its content under the older name [config]. */
@JvmName("marketLabelWithConfig")
fun <P> UiModelContext<P>.marketLabel(config: MarketLabel.Model<P>.() -> Unit) =
  marketLabel(content = config)
