package com.squareup.ui.buyer.emv;

import com.squareup.ui.main.InBuyerScope;

/**
 * Base for screens that live inside an {@link EmvScope}; the EMV scope is used as the parent key.
 */
public abstract class InEmvScope extends InBuyerScope {
  public final EmvScope emvPath;

  /**
   * A null parent throws NullPointerException in the super call, before emvPath is set.
   */
  public InEmvScope(EmvScope parent) {
    super(parent.buyerPath);
    emvPath = parent;
  }

  /**
   * Final, so every screen here keeps its EmvScope as the parent key.
   */
  @Override public final Object getParentKey() {
    return emvPath;
  }
}
