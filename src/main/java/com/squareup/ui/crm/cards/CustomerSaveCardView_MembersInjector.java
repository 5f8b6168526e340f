/*
 * Dagger members injector for CustomerSaveCardView. Each injectMembers call takes one presenter
 * from the provider and stores it in the view's package-private presenter field through
 * injectPresenter.
 */
package com.squareup.ui.crm.cards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerSaveCardView_MembersInjector
    implements MembersInjector<CustomerSaveCardView> {
  private final Provider<CustomerSaveCardScreen.Presenter> presenterProvider;

  public CustomerSaveCardView_MembersInjector(
      Provider<CustomerSaveCardScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomerSaveCardView> create(
      Provider<CustomerSaveCardScreen.Presenter> presenterProvider) {
    return new CustomerSaveCardView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomerSaveCardView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Takes an Object and casts it to CustomerSaveCardScreen.Presenter, so any other type throws a
   * ClassCastException.
   */
  public static void injectPresenter(CustomerSaveCardView instance, Object presenter) {
    instance.presenter = (CustomerSaveCardScreen.Presenter) presenter;
  }
}
