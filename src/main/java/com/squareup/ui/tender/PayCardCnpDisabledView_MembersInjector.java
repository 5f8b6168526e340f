/*
 * Assigns PayCardCnpDisabledView's package-private presenter field, taking a new value from the
 * provider on every injectMembers call. The static injectPresenter performs the same single
 * assignment for a presenter already obtained.
 */
package com.squareup.ui.tender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayCardCnpDisabledView_MembersInjector
    implements MembersInjector<PayCardCnpDisabledView> {
  private final Provider<PayCardCnpDisabledScreen.Presenter> presenterProvider;

  public PayCardCnpDisabledView_MembersInjector(
      Provider<PayCardCnpDisabledScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayCardCnpDisabledView> create(
      Provider<PayCardCnpDisabledScreen.Presenter> presenterProvider) {
    return new PayCardCnpDisabledView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PayCardCnpDisabledView instance) {
    // No check is made on the provided value; whatever the provider returns is stored.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      PayCardCnpDisabledView instance,
      PayCardCnpDisabledScreen.Presenter presenter) {
    instance.presenter = presenter;
  }
}
