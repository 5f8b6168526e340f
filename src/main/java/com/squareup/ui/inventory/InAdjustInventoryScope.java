/*
 * Abstract base key for screens nested under an AdjustInventoryScope. The scope given to the
 * constructor is returned as the parent key, and analytics report these screens under the
 * edit-item view name.
 */
package com.squareup.ui.inventory;

import com.squareup.analytics.RegisterViewName;
import com.squareup.ui.main.RegisterTreeKey;

/**
 * Base for screens whose parent key is an {@link AdjustInventoryScope}.
 */
public abstract class InAdjustInventoryScope extends RegisterTreeKey {
  public final AdjustInventoryScope adjustInventoryScope;

  protected InAdjustInventoryScope(AdjustInventoryScope adjustInventoryScope) {
    this.adjustInventoryScope = adjustInventoryScope;
  }

  @Override public final Object getParentKey() {
    return adjustInventoryScope;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.ITEMS_APPLET_EDIT_ITEM;
  }
}
