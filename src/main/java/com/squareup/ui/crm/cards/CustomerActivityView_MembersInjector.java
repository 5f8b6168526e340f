/*
 * Dagger members injector for CustomerActivityView. injectMembers takes a value from the provider
 * on each call and passes it to injectPresenter, which casts it and writes the package-visible
 * presenter field.
 */
package com.squareup.ui.crm.cards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerActivityView_MembersInjector
    implements MembersInjector<CustomerActivityView> {
  private final Provider<CustomerActivityScreen.Presenter> presenterProvider;

  public CustomerActivityView_MembersInjector(
      Provider<CustomerActivityScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomerActivityView> create(
      Provider<CustomerActivityScreen.Presenter> presenterProvider) {
    return new CustomerActivityView_MembersInjector(presenterProvider);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void injectMembers(CustomerActivityView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @SuppressWarnings("unchecked")
  public static void injectPresenter(
      CustomerActivityView instance, Object presenter) {
    // The parameter is typed as Object and cast here, so a provider of the wrong type fails only
    // at this cast.
    instance.presenter = (CustomerActivityScreen.Presenter) presenter;
  }
}
