package com.squareup.orderentry;

/**
 * A tile that can look disabled while staying touchable, so that it can still be long-pressed
 * and dragged while the page is being edited.
 */
public interface HasEnabledLook {
  void setLooksEnabled(boolean enabled);

  boolean looksEnabled();
}
