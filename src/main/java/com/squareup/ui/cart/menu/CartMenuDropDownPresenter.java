/*
 * Drives the cart menu drop-down container. It refreshes the menu options before opening and lets
 * the menu presenter close the drop-down. It holds a drop-down listener that can be set before a
 * view exists and applies it on load. The arrow button presenter talks to the menu only through
 * this class.
 */
package com.squareup.ui.cart.menu;

import android.os.Bundle;

import com.squareup.container.DropDownContainer;

import javax.inject.Inject;

import mortar.ViewPresenter;

public class CartMenuDropDownPresenter extends ViewPresenter<CartMenuDropDownContainer> {

  private final CartMenuPresenter cartMenuPresenter;
  /**
   * Holds a listener set while no view was attached, until onLoad hands it to the view.
   */
  private DropDownContainer.DropDownListener dropDownListener;

  @Inject CartMenuDropDownPresenter(final CartMenuPresenter cartMenuPresenter) {
    this.cartMenuPresenter = cartMenuPresenter;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    final CartMenuDropDownContainer view = getView();
    // Gives the menu presenter a way to close this drop-down, for example after an option is
    // chosen. The reference is bound to the current view.
    cartMenuPresenter.setListener(view::closeDropDown);

    // Applies a listener that arrived before the view existed. A null value leaves the view's
    // listener untouched.
    if (dropDownListener != null) {
      view.setDropDownListener(dropDownListener);
    }
  }

  public void toggle() {
    // Options are refreshed only when the drop-down is about to open, so closing skips the
    // refresh.
    if (!getView().isDropDownVisible()) {
      cartMenuPresenter.updateOptions();
    }
    getView().toggleDropDown();
  }

  public void close() {
    getView().closeDropDown();
  }

  /**
   * Delegates entirely to the menu presenter. The arrow presenter uses it to enable or disable the
   * button.
   */
  public boolean hasAtLeastOneEnabledOption() {
    return cartMenuPresenter.hasAtLeastOneEnabledOption();
  }

  /**
   * With a view attached, the listener goes straight to the view and the stored field is left as
   * it was. Otherwise the listener is kept for the next onLoad.
   */
  public void setDropDownListener(DropDownContainer.DropDownListener dropDownListener) {
    if (hasView()) {
      getView().setDropDownListener(dropDownListener);
    } else {
      this.dropDownListener = dropDownListener;
    }
  }
}
