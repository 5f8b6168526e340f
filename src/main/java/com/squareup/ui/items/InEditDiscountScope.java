/*
 * Base key for screens under the discount editor. Every subclass reports the single
 * EditDiscountScope.INSTANCE as its parent.
 */
package com.squareup.ui.items;

import com.squareup.ui.main.RegisterTreeKey;

public abstract class InEditDiscountScope extends RegisterTreeKey {

  @Override public final Object getParentKey() {
    return EditDiscountScope.INSTANCE;
  }
}
