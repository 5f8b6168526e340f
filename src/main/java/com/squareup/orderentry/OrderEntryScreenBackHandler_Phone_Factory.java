/*
 * Builds the phone back handler for Dagger from providers of its three dependencies. get()
 * resolves every provider on each call and hands the results to newInstance, which calls the Phone
 * constructor directly. create only wraps the factory constructor, so code can build either the
 * factory or a handler without calling get().
 */
package com.squareup.orderentry;

import com.squareup.librarylist.LibraryListStateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderEntryScreenBackHandler_Phone_Factory
    implements Factory<OrderEntryScreenBackHandler.Phone> {
  /**
   * Each provider is queried only inside get(), never when the factory is built.
   */
  private final Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider;

  private final Provider<LibraryListStateManager> libraryStateProvider;

  private final Provider<CategoryDropDownPresenter> categoryDropDownPresenterProvider;

  public OrderEntryScreenBackHandler_Phone_Factory(
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<LibraryListStateManager> libraryStateProvider,
      Provider<CategoryDropDownPresenter> categoryDropDownPresenterProvider) {
    this.orderEntryScreenStateProvider = orderEntryScreenStateProvider;
    this.libraryStateProvider = libraryStateProvider;
    this.categoryDropDownPresenterProvider = categoryDropDownPresenterProvider;
  }

  @Override
  public OrderEntryScreenBackHandler.Phone get() {
    // Each call resolves the three providers in constructor order and returns a new Phone; nothing
    // is cached between calls.
    return newInstance(
        orderEntryScreenStateProvider.get(),
        libraryStateProvider.get(),
        categoryDropDownPresenterProvider.get());
  }

  public static OrderEntryScreenBackHandler_Phone_Factory create(
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<LibraryListStateManager> libraryStateProvider,
      Provider<CategoryDropDownPresenter> categoryDropDownPresenterProvider) {
    return new OrderEntryScreenBackHandler_Phone_Factory(
        orderEntryScreenStateProvider, libraryStateProvider, categoryDropDownPresenterProvider);
  }

  /**
   * The argument order must match the Phone constructor: screen state, then library state, then
   * category drop-down presenter.
   */
  public static OrderEntryScreenBackHandler.Phone newInstance(
      LegacyOrderEntryScreenState orderEntryScreenState,
      LibraryListStateManager libraryState,
      CategoryDropDownPresenter categoryDropDownPresenter) {
    return new OrderEntryScreenBackHandler.Phone(
        orderEntryScreenState, libraryState, categoryDropDownPresenter);
  }
}
