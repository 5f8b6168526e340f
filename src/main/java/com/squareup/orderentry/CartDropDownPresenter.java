/*
 * Mortar presenter that forwards cart drop-down commands to a CartDropDownView. Each command does
 * nothing while no view is attached. A listener set before attachment is held in a field and
 * applied in onLoad.
 */
package com.squareup.orderentry;

import android.os.Bundle;

import com.squareup.container.DropDownContainer;

import javax.inject.Inject;

import mortar.ViewPresenter;

@SuppressWarnings("ConstantConditions")
public class CartDropDownPresenter extends ViewPresenter<CartDropDownView> {
  private DropDownContainer.DropDownListener dropDownListener;

  @Inject public CartDropDownPresenter() {
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    if (dropDownListener != null) {
      setDropDownListener(dropDownListener);
    }
  }

  /**
   * With a view attached, the listener goes straight to the view; otherwise it is stored, and
   * onLoad applies it once a view is taken.
   */
  public void setDropDownListener(DropDownContainer.DropDownListener dropDownListener) {
    if (hasView()) {
      getView().setDropDownListener(dropDownListener);
    } else {
      this.dropDownListener = dropDownListener;
    }
  }

  public void hideCart(boolean isAnimated) {
    if (!hasView()) return;
    if (isAnimated) {
      getView().closeDropDown();
    } else {
      getView().setDropDownClosed();
    }
  }

  public void toggleCart() {
    if (!hasView()) return;

    getView().toggleDropDown();
  }

  public void closeCart() {
    if (!hasView()) return;

    if (getView().isDropDownVisible()) {
      getView().closeDropDown();
    }
  }

  /**
   * Reports only whether a view is attached, not whether the drop-down is open; isShowing checks
   * both.
   */
  public boolean isVisible() {
    return hasView();
  }

  public boolean isShowing() {
    return hasView() && getView().isDropDownVisible();
  }
}
