package com.squareup.ui.cart;

import com.squareup.container.Flows;
import com.squareup.orderentry.CartDropDownPresenter;

import flow.Flow;

import javax.inject.Inject;

/**
 * In the phone cart screen we want to go back. In the tablet we don't exactly go back - we hide
 * the cart drop down. Implementations of this interface perform the correct logic for each device
 * when finishing the cart screen.
 */
public interface CartScreenFinisher {
  void finishCartScreen();

  class Phone implements CartScreenFinisher {

    private final Flow flow;

    @Inject public Phone(Flow flow) {
      this.flow = flow;
    }

    @Override public void finishCartScreen() {
      // Phone leaves the cart by navigating back in the Flow history from CartContainerScreen.
      Flows.goBackFrom(flow, CartContainerScreen.class);
    }
  }

  /**
   * Tablet never touches the Flow history. It only hides the cart drop-down, so the back stack
   * stays as it was.
   */
  class Tablet implements CartScreenFinisher {

    private final CartDropDownPresenter cartDropDownPresenter;

    @Inject public Tablet(CartDropDownPresenter cartDropDownPresenter) {
      this.cartDropDownPresenter = cartDropDownPresenter;
    }

    @Override public void finishCartScreen() {
      cartDropDownPresenter.hideCart(true);
    }
  }
}
