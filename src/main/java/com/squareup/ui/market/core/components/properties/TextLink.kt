package com.squareup.ui.market.core.components.properties

/**
 * Sizes stop at MEDIUM, unlike Button; Variant mirrors Button.Variant.
 */
public object TextLink {
  /**
   * Specifies how large or small the Text Link should be when being displayed.
   */
  public enum class Size {
    SMALL,
    MEDIUM,
  }

  /**
   * Specifies varied different themes to indicate how the Text Link should be displayed.
   */
  public enum class Variant {
    /**
     * Normal Text Link, typically used for informational purposes.
     */
    NORMAL,

    /**
     * Text Link intended for destructive operations (e.g. delete) - displays red colors.
     */
    DESTRUCTIVE,
  }
}
