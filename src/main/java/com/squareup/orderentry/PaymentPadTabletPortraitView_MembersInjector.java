/*
 * Fills the presenter field of a PaymentPadTabletPortraitView, calling the provider once on each
 * injectMembers call.
 */
package com.squareup.orderentry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentPadTabletPortraitView_MembersInjector
    implements MembersInjector<PaymentPadTabletPortraitView> {
  private final Provider<PaymentPadTabletPortraitPresenter> presenterProvider;

  public PaymentPadTabletPortraitView_MembersInjector(
      Provider<PaymentPadTabletPortraitPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentPadTabletPortraitView> create(
      Provider<PaymentPadTabletPortraitPresenter> presenterProvider) {
    return new PaymentPadTabletPortraitView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentPadTabletPortraitView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-visible field directly, so it works without an injector instance.
   */
  public static void injectPresenter(
      PaymentPadTabletPortraitView instance,
      PaymentPadTabletPortraitPresenter presenter) {
    instance.presenter = presenter;
  }
}
