/*
 * Size and rank choices for icon buttons; rank has just two levels.
 */
package com.squareup.ui.market.core.components.properties

public object IconButton {
  public enum class Size {
    SMALL,
    MEDIUM,
    LARGE,
  }

  public enum class Rank {
    PRIMARY,
    SECONDARY,
  }
}
