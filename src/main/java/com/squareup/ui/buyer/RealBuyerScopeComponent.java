package com.squareup.ui.buyer;

import com.squareup.dagger.SingleIn;
import com.squareup.pinpad.dialog.PinPadWorkflowRunner;

import dagger.Subcomponent;

/**
 * The Dagger subcomponent behind {@link BuyerScopeComponent}; one per buyer scope. The EMV scope
 * under it takes the activity's PIN pad runner from it.
 */
@SingleIn(BuyerScope.class)
@Subcomponent
public interface RealBuyerScopeComponent
    extends BuyerScopeComponent, PinPadWorkflowRunner.ParentComponent {
  /** A component whose scopes can hold the buyer scope. */
  interface ParentComponent {
    RealBuyerScopeComponent buyerScope();
  }
}
