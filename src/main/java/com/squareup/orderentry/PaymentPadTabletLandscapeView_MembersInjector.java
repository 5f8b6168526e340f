/*
 * Sets the presenter field of a PaymentPadTabletLandscapeView. injectMembers fetches one presenter
 * per call and delegates to the static injectPresenter, which also serves callers that already
 * hold a presenter.
 */
package com.squareup.orderentry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentPadTabletLandscapeView_MembersInjector implements MembersInjector<PaymentPadTabletLandscapeView> {
  private final Provider<PaymentPadTabletLandscapePresenter> presenterProvider;

  public PaymentPadTabletLandscapeView_MembersInjector(
      Provider<PaymentPadTabletLandscapePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentPadTabletLandscapeView> create(
      Provider<PaymentPadTabletLandscapePresenter> presenterProvider) {
    return new PaymentPadTabletLandscapeView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentPadTabletLandscapeView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PaymentPadTabletLandscapeView instance,
      PaymentPadTabletLandscapePresenter presenter) {
    // This is a direct field write, which works because the field is package-visible and this
    // class shares its package.
    instance.presenter = presenter;
  }
}
