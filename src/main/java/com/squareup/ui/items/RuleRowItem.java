/*
 * Immutable key and value pair with an optional color strip color, compared by value over all
 * three fields.
 */
package com.squareup.ui.items;

import java.util.Objects;

public class RuleRowItem {
  /**
   * Marks a row without a strip; the two-argument constructor uses it.
   */
  public static final int NO_COLOR_STRIP = -1;
  final int colorStripColor;
  final String key;
  final String value;

  public RuleRowItem(String key, String value) {
    this.key = key;
    this.value = value;
    this.colorStripColor = NO_COLOR_STRIP;
  }

  /**
   * The caller passes the strip color directly; passing -1 gives the same row as the two-argument
   * constructor.
   */
  public RuleRowItem(int colorStripColor, String key, String value) {
    this.colorStripColor = colorStripColor;
    this.key = key;
    this.value = value;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RuleRowItem ruleRowItem = (RuleRowItem) o;
    // Null keys and values are allowed: Objects.equals treats two nulls as equal, and hashCode
    // uses the same three fields, so equal rows hash alike.
    return colorStripColor == ruleRowItem.colorStripColor
        && Objects.equals(key, ruleRowItem.key)
        && Objects.equals(value, ruleRowItem.value);
  }

  @Override
  public int hashCode() {
    return Objects.hash(colorStripColor, key, value);
  }
}
