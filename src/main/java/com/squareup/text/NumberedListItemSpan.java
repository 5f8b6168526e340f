package com.squareup.text;

/**
 * A list item span with its number, as in an ordered list.
 */
public class NumberedListItemSpan extends ListItemSpan {
  private final int number;

  public NumberedListItemSpan(int number, int indent) {
    super(indent);
    this.number = number;
  }

  /**
   * The marker is a space followed by the number and a period.
   */
  @Override protected String getListMarker() {
    return " " + number + ".";
  }
}
