package com.squareup.invoices.branding

/**
 * The style of logo we are showing, either framed or full width.
 */
sealed class LogoStyle {
  /**
   * Framed always reports index 0. FullWidth defaults to 1, but a caller can pass another index.
   */
  abstract val url: String?
  abstract val widthSelectionIndex: Int

  data class Framed(
    override val url: String? = null
  ) : LogoStyle() {
    /** Index of the logo width control selected for this style. */
    override val widthSelectionIndex: Int = 0
  }

  data class FullWidth(
    override val url: String? = null,

    /** Index of the control displaying the logo width that we select by default. */
    override val widthSelectionIndex: Int = 1
  ) : LogoStyle()
}
