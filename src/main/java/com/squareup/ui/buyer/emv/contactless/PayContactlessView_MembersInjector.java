/*
 * Injects the contactless view's presenter field for Dagger: it takes one presenter provider,
 * resolves it once per injection, and writes the result straight into the view's package-private
 * field.
 */
package com.squareup.ui.buyer.emv.contactless;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayContactlessView_MembersInjector implements MembersInjector<PayContactlessView> {
  private final Provider<PayContactlessScreen.Presenter> presenterProvider;

  public PayContactlessView_MembersInjector(Provider<PayContactlessScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayContactlessView> create(
      Provider<PayContactlessScreen.Presenter> presenterProvider) {
    return new PayContactlessView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PayContactlessView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PayContactlessView instance, PayContactlessScreen.Presenter presenter) {
    // Writes the field directly, which works only because the field is package-private and this
    // class lives in the same package as the view.
    instance.presenter = presenter;
  }
}
