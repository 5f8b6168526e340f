package com.squareup.ui.market.core.components.properties

public object InlineSectionHeader {
  // 'variant' is used as a way to select the font style.
  public enum class Variant {
    /**
     * Each value names the heading font style it selects.
     */
    HEADING_10,
    HEADING_20,
    HEADING_30,
  }
}
