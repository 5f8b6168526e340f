/*
 * Size setting for rows, with two levels and no large size.
 */
package com.squareup.ui.market.core.components.properties

public object Row {
  public enum class Size {
    SMALL,
    MEDIUM,
  }
}
