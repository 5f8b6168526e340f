package com.squareup.ui.market.core.theme.styles

import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.model.resources.DimenModel

/** How a market header lays out its text, sub text, nav button and action buttons. */
data class MarketHeaderLayoutStyle(
  val topPadding: DimenModel,
  val bottomPadding: DimenModel,
  val textHorizontalSpace: DimenModel,
  val textParentTopMargin: DimenModel,
  val textNavButtonVerticalSpace: DimenModel,
  val textSubTextVerticalSpace: DimenModel,
  val subTextNavButtonVerticalSpace: DimenModel,
  val topTextHorizontalSpace: DimenModel,
  val topTextMinWidth: DimenModel,
  /** The header's own padding at its sides; null keeps [textHorizontalSpace]. */
  val horizontalPadding: DimenModel? = null,
) {
  /**
   * A copy whose horizontal inset, [textHorizontalSpace], is given under an older name:
   * [insetSize], [contentLeftRightMargins] or [edgeInsetSize].
   */
  fun copy(
    insetSize: DimenModel? = null,
    contentLeftRightMargins: DimenModel? = null,
    edgeInsetSize: DimenModel? = null
  ): MarketHeaderLayoutStyle =
    copy(
      textHorizontalSpace = insetSize ?: contentLeftRightMargins ?: edgeInsetSize ?: textHorizontalSpace
    )
}

/**
 * How a market header looks: its [layout], texts and the group of its action buttons, whose text
 * is [actionButtonTextStyle] ([actionButtonTextStyleDisabled] when disabled).
 * [includeBackNavElements] is false where the caller puts the only back control in the header's
 * nav button; this header adds no back control of its own.
 */
data class MarketHeaderStyle(
  val layout: MarketHeaderLayoutStyle,
  val textStyle: MarketTextStyle,
  val textColor: MarketStateColors,
  val topTextStyle: MarketTextStyle,
  val subTextStyle: MarketTextStyle,
  val subTextColor: MarketStateColors,
  val subTextAllCaps: Boolean,
  val topTextFadeDuration: Long,
  val buttonGroupStyle: MarketButtonGroupStyle,
  val actionButtonTextStyle: MarketTextStyle = textStyle,
  val actionButtonTextStyleDisabled: MarketTextStyle = actionButtonTextStyle,
  val includeBackNavElements: Boolean = true,
)

/** How a group of buttons spaces them. */
data class MarketButtonGroupStyle(
  val spacing: DimenModel,
)
