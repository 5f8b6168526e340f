/*
 * Base for screen keys that sit under a BuyerScope; the given BuyerScope is stored and returned as
 * the parent key.
 */
package com.squareup.ui.main;

import com.squareup.ui.buyer.BuyerScope;
import com.squareup.ui.buyer.InBuyerFlow;

/**
 * A RegisterTreeKey contained within a {@link BuyerScope}.
 */
public abstract class InBuyerScope extends RegisterTreeKey implements InBuyerFlow {
  public final BuyerScope buyerPath;

  public InBuyerScope(BuyerScope buyerPath) {
    this.buyerPath = buyerPath;
  }

  @Override public Object getParentKey() {
    return buyerPath;
  }
}
