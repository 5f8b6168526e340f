/*
 * Keeps the cart menu arrow's enabled state in step with whether the menu has any enabled option,
 * and turns its caret to follow the drop-down opening and hiding. Cart-change events from the bus
 * trigger re-checks for as long as the scope lives. The listener is installed on load and cleared
 * when the view is dropped. Clicks toggle the menu through the drop-down presenter.
 */
package com.squareup.ui.cart.menu;

import android.os.Bundle;
import android.view.View;

import com.squareup.badbus.BadBus;
import com.squareup.container.DropDownContainer;
import com.squareup.mortar.MortarScopes;
import com.squareup.payment.OrderEntryEvents;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

public class CartMenuArrowButtonPresenter extends ViewPresenter<CartMenuArrowButton> {

  private final BadBus bus;
  private final CartMenuDropDownPresenter menuPresenter;

  @Inject public CartMenuArrowButtonPresenter(BadBus bus, CartMenuDropDownPresenter menuPresenter) {
    this.bus = bus;
    this.menuPresenter = menuPresenter;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    // The subscription is disposed when the scope exits, not when the view drops. Events can
    // therefore arrive while no view is attached.
    MortarScopes.disposeOnExit(scope, bus.events(OrderEntryEvents.CartChanged.class)
        .subscribe(__ -> onCartUpdated()));
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    // Sets the initial enabled state before any cart event arrives.
    updateEnabledState();
    // The listener only references getView() when a callback fires. It is cleared in dropView, so
    // it does not outlive the view.
    menuPresenter.setDropDownListener(new DropDownContainer.DropDownListenerAdapter() {
      @Override public void onDropDownOpening(View dropDownContentContainer) {
        getView().animateArrowUp();
      }

      @Override public void onDropDownHiding(View dropDownContentContainer) {
        getView().animateArrowDown();
      }
    });
  }

  @Override public void dropView(CartMenuArrowButton view) {
    // Clears the listener first, so drop-down callbacks stop reaching a view that is going away.
    menuPresenter.setDropDownListener(null);
    super.dropView(view);
  }

  private void onCartUpdated() {
    // Cart events can come in between views, so the update is skipped when no view is attached.
    if (getView() == null) {
      return;
    }
    updateEnabledState();
  }

  public void updateEnabledState() {
    // Assumes a view is attached. Callers outside onLoad and onCartUpdated must check for one
    // first.
    getView().setEnabled(menuPresenter.hasAtLeastOneEnabledOption());
  }

  public void onClick() {
    // The drop-down presenter decides whether this opens or closes the menu.
    menuPresenter.toggle();
  }
}
