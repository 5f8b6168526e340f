/*
 * Injects PaymentErrorView's presenter field. injectMembers takes a presenter from the provider,
 * and injectPresenter assigns it straight to the package-private field, a direct write that works
 * because both classes share a package.
 */
package com.squareup.ui.buyer.error;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentErrorView_MembersInjector implements MembersInjector<PaymentErrorView> {
  private final Provider<PaymentErrorPresenter> presenterProvider;

  public PaymentErrorView_MembersInjector(Provider<PaymentErrorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentErrorView> create(
      Provider<PaymentErrorPresenter> presenterProvider) {
    return new PaymentErrorView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentErrorView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      PaymentErrorView instance, PaymentErrorPresenter presenter) {
    instance.presenter = presenter;
  }
}
