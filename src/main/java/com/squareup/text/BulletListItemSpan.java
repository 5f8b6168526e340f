package com.squareup.text;

/**
 * A list item span with a bullet character.
 */
public class BulletListItemSpan extends ListItemSpan {

  public BulletListItemSpan(int indent) {
    super(indent);
  }

  /**
   * The marker is a space followed by a bullet character.
   */
  @Override protected String getListMarker() {
    return " \u2022";
  }
}
