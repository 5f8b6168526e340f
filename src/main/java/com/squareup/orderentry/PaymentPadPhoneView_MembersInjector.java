/*
 * Sets the presenter field of a PaymentPadPhoneView from its provider, calling get once per
 * injection.
 */
package com.squareup.orderentry;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentPadPhoneView_MembersInjector implements MembersInjector<PaymentPadPhoneView> {
  private final Provider<PaymentPadPhonePresenter> presenterProvider;

  public PaymentPadPhoneView_MembersInjector(Provider<PaymentPadPhonePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentPadPhoneView> create(Provider<PaymentPadPhonePresenter> presenterProvider) {
    return new PaymentPadPhoneView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentPadPhoneView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  // Writes the field directly. The view's constructor reads presenter right after injecting, so
  // the field must be set by then.
  public static void injectPresenter(PaymentPadPhoneView instance,
      PaymentPadPhonePresenter presenter) {
    instance.presenter = presenter;
  }
}
