package com.squareup.ui.seller;

import com.squareup.ui.main.RegisterTreeKey;

/** A key that should be shown inside the {@link SellerScope}. */
public abstract class InSellerScope extends RegisterTreeKey {
  /**
   * Final, so every subclass is shown directly inside SellerScope.
   */
  @Override public final Object getParentKey() {
    return SellerScope.INSTANCE;
  }
}
