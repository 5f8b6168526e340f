/*
 * Builds the tablet back handler for Dagger from providers of its three dependencies. get()
 * resolves the providers and passes the results through newInstance to the Tablet constructor.
 * create and newInstance let callers build the factory or a handler without going through get().
 */
package com.squareup.orderentry;

import com.squareup.librarylist.LibraryListStateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderEntryScreenBackHandler_Tablet_Factory
    implements Factory<OrderEntryScreenBackHandler.Tablet> {
  private final Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider;

  /**
   * This cart presenter takes the place held by the category presenter in the phone factory.
   */
  private final Provider<CartDropDownPresenter> cartDropDownPresenterProvider;

  private final Provider<LibraryListStateManager> libraryStateProvider;

  public OrderEntryScreenBackHandler_Tablet_Factory(
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<CartDropDownPresenter> cartDropDownPresenterProvider,
      Provider<LibraryListStateManager> libraryStateProvider) {
    this.orderEntryScreenStateProvider = orderEntryScreenStateProvider;
    this.cartDropDownPresenterProvider = cartDropDownPresenterProvider;
    this.libraryStateProvider = libraryStateProvider;
  }

  @Override
  public OrderEntryScreenBackHandler.Tablet get() {
    // Every call resolves each provider again and constructs a fresh Tablet; nothing is kept
    // between calls.
    return newInstance(
        orderEntryScreenStateProvider.get(),
        cartDropDownPresenterProvider.get(),
        libraryStateProvider.get());
  }

  public static OrderEntryScreenBackHandler_Tablet_Factory create(
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<CartDropDownPresenter> cartDropDownPresenterProvider,
      Provider<LibraryListStateManager> libraryStateProvider) {
    return new OrderEntryScreenBackHandler_Tablet_Factory(
        orderEntryScreenStateProvider, cartDropDownPresenterProvider, libraryStateProvider);
  }

  /**
   * Parameters follow the Tablet constructor order, with the cart presenter second and the library
   * state third. The phone factory uses a different order.
   */
  public static OrderEntryScreenBackHandler.Tablet newInstance(
      LegacyOrderEntryScreenState orderEntryScreenState,
      CartDropDownPresenter cartDropDownPresenter,
      LibraryListStateManager libraryState) {
    return new OrderEntryScreenBackHandler.Tablet(
        orderEntryScreenState, cartDropDownPresenter, libraryState);
  }
}
