/*
 * Base key for screens in the items applet. Every subclass reports the single
 * ItemsAppletScope.INSTANCE as its parent.
 */
package com.squareup.ui.items;

import com.squareup.ui.main.RegisterTreeKey;

public abstract class InItemsAppletScope extends RegisterTreeKey {
  @Override
  public final Object getParentKey() {
    return ItemsAppletScope.INSTANCE;
  }
}
