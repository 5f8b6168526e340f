package com.squareup.ui.buyer;

import com.squareup.dagger.SingleIn;

import dagger.Subcomponent;

/** The Dagger subcomponent behind {@link BuyerScopeComponent}; one per buyer scope. */
@SingleIn(BuyerScope.class)
@Subcomponent
public interface RealBuyerScopeComponent extends BuyerScopeComponent {
  /** A component whose scopes can hold the buyer scope. */
  interface ParentComponent {
    RealBuyerScopeComponent buyerScope();
  }
}
