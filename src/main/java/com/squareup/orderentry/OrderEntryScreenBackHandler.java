/*
 * Decides what the Back button does on the order entry screen, with one handler per device layout
 * chosen by injection. Each handler checks its open UI in a fixed order and returns true once one
 * step has consumed the press. Returning false leaves the press to the caller. Both handlers end
 * edit mode the same way, and while the mode change is animating they still consume the press
 * without acting.
 */
package com.squareup.orderentry;

import com.squareup.librarylist.LibraryListState;
import com.squareup.librarylist.LibraryListStateManager;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public interface OrderEntryScreenBackHandler extends HandlesBack {
  /**
   * Tablets have a drop-down cart.
   */
  class Tablet implements OrderEntryScreenBackHandler {

    private final LegacyOrderEntryScreenState orderEntryScreenState;
    private final CartDropDownPresenter cartDropDownPresenter;
    private final LibraryListStateManager libraryState;

    @Inject Tablet(LegacyOrderEntryScreenState orderEntryScreenState,
        CartDropDownPresenter cartDropDownPresenter,
        @LegacyCheckoutLibraryList LibraryListStateManager libraryState) {

      this.orderEntryScreenState = orderEntryScreenState;
      this.cartDropDownPresenter = cartDropDownPresenter;
      this.libraryState = libraryState;
    }

    @Override
    public boolean onBackPressed() {
      // An open cart drop-down is closed first, so Back never reaches the library list or edit
      // mode while the cart is showing.
      if (cartDropDownPresenter.isShowing()) {
        cartDropDownPresenter.hideCart(true);
        return true;
      }

      // The library list gets the next chance; when goBack() reports it moved back, the press
      // stops here.
      if (libraryState.goBack()) {
        return true;
      }

      if (orderEntryScreenState.getInteractionMode() == LegacyOrderEntryScreenState.InteractionMode.EDIT) {
        // Take no action while animating, but still consume the event.
        if (!orderEntryScreenState.isInteractionModeAnimating()) {
          orderEntryScreenState.endEditing();
        }
        return true;
      }

      // With no open cart, no library step taken and edit mode off, the press is left unhandled.
      return false;
    }
  }

  /**
   * Phone has a drop-down category list instead of a cart.
   */
  class Phone implements OrderEntryScreenBackHandler {

    private final LegacyOrderEntryScreenState orderEntryScreenState;
    private final LibraryListStateManager libraryState;
    private final CategoryDropDownPresenter categoryDropDownPresenter;

    @Inject Phone(LegacyOrderEntryScreenState orderEntryScreenState,
        @LegacyCheckoutLibraryList LibraryListStateManager libraryState,
        CategoryDropDownPresenter categoryDropDownPresenter) {

      this.orderEntryScreenState = orderEntryScreenState;
      this.libraryState = libraryState;
      this.categoryDropDownPresenter = categoryDropDownPresenter;
    }

    @Override
    public boolean onBackPressed() {
      // Phones treat the filter that shows every category as impossible, so reaching it stops with
      // an AssertionError instead of returning.
      if (libraryState.getLibraryFilter() == LibraryListState.Filter.ALL_CATEGORIES) {
        throw new AssertionError("All categories should never be visible on phone");
      }

      // An open category drop-down is closed by toggling it, and nothing else happens on that
      // press. Unlike the tablet handler, this one never asks the library list to go back.
      if (categoryDropDownPresenter.isDropDownOpen()) {
        categoryDropDownPresenter.toggle();
        return true;
      }

      if (orderEntryScreenState.getInteractionMode()
          == LegacyOrderEntryScreenState.InteractionMode.EDIT) {
        // Take no action while animating, but still consume the event.
        if (!orderEntryScreenState.isInteractionModeAnimating()) {
          orderEntryScreenState.endEditing();
        }
        return true;
      }

      // Returning false passes the press on when no drop-down is open and edit mode is off.
      return false;
    }
  }
}
