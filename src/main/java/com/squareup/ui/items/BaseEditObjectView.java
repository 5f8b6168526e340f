package com.squareup.ui.items;

/** A catalog object's edit view, which shows extra content when the merchant has many locations. */
public interface BaseEditObjectView {
  void showMultiUnitContent();
}
