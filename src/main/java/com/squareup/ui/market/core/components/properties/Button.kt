package com.squareup.ui.market.core.components.properties

/**
 * Namespace only; callers write Button.Rank, Button.Size and Button.Variant. Button has LARGE size
 * and three ranks.
 */
public object Button {
  /**
   * Specifies how prominently the button should be themed when being displayed.
   */
  public enum class Rank {
    PRIMARY,
    SECONDARY,
    TERTIARY,
  }

  /**
   * Specifies how large or small the button should be when being displayed.
   */
  public enum class Size {
    SMALL,
    MEDIUM,
    LARGE,
  }

  /**
   * Specifies varied different themes to indicate how the button should be displayed.
   */
  public enum class Variant {
    /**
     * Normal button, typically used for informational purposes.
     */
    NORMAL,

    /**
     * Button intended for destructive operations (e.g. delete) - displays red colors.
     */
    DESTRUCTIVE,
  }
}
