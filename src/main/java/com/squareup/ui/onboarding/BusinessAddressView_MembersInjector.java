/*
 * A Dagger members injector that fills BusinessAddressView's package-visible presenter field:
 * injectMembers takes a presenter from the provider and hands it to the static injectPresenter,
 * which overwrites the field.
 */
package com.squareup.ui.onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessAddressView_MembersInjector
    implements MembersInjector<BusinessAddressView> {
  private final Provider<BusinessAddressPresenter> presenterProvider;

  public BusinessAddressView_MembersInjector(
      Provider<BusinessAddressPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BusinessAddressView> create(
      Provider<BusinessAddressPresenter> presenterProvider) {
    return new BusinessAddressView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BusinessAddressView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, which is possible because the field is package-private and this
   * class is in the same package.
   */
  public static void injectPresenter(
      BusinessAddressView instance, BusinessAddressPresenter presenter) {
    instance.presenter = presenter;
  }
}
