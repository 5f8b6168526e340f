/*
 * Pill size presets that pair a label text type with horizontal and vertical padding dimension
 * resources. The sealed class allows only the Small and Large objects, so code that reads a
 * PillSize can only get one of these two fixed combinations.
 */
package com.squareup.ui.orderhub.util.mosaicextensions

import com.squareup.orderhub.applet.R
import com.squareup.ui.market.core.theme.styles.MarketLabelType

/** Sizes supported for pill UI elements. */
internal sealed class PillSize {
  /**
   * pill passes this to labelStyle to choose the text style before the style helper adjusts it.
   */
  abstract val type: MarketLabelType
  /**
   * These hold dimension resource IDs, not pixel sizes; pill wraps each one in ResourceDimen for
   * its inset.
   */
  abstract val horizontalPaddingRes: Int
  abstract val verticalPaddingRes: Int

  /** A small pill. */
  object Small : PillSize() {
    override val type = MarketLabelType.EMPHASIS_10
    override val horizontalPaddingRes = R.dimen.orderhub_pill_padding_horizontal_small
    override val verticalPaddingRes = R.dimen.orderhub_pill_padding_vertical_small
  }

  /** A large pill. */
  object Large : PillSize() {
    override val type = MarketLabelType.EMPHASIS_30
    override val horizontalPaddingRes = R.dimen.orderhub_pill_padding_horizontal_large
    override val verticalPaddingRes = R.dimen.orderhub_pill_padding_vertical_large
  }
}
