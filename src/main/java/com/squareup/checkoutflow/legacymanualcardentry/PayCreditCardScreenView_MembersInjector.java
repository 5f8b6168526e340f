/*
 * Sets the presenter field of PayCreditCardScreenView from a provider. injectMembers resolves the
 * provider and delegates to injectPresenter.
 */
package com.squareup.checkoutflow.legacymanualcardentry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayCreditCardScreenView_MembersInjector implements MembersInjector<PayCreditCardScreenView> {
  private final Provider<PayCreditCardPresenter> presenterProvider;

  public PayCreditCardScreenView_MembersInjector(
      Provider<PayCreditCardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayCreditCardScreenView> create(
      Provider<PayCreditCardPresenter> presenterProvider) {
    return new PayCreditCardScreenView_MembersInjector(presenterProvider);
  }

  @Override
   public void injectMembers(PayCreditCardScreenView instance) {
    // The provider is asked again on each call, so whether two views share a presenter depends on
    // how that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PayCreditCardScreenView instance,
      PayCreditCardPresenter presenter) {
    // This writes the field directly, which works only because presenter in
    // PayCreditCardScreenView is not private and both classes are in the same package.
    instance.presenter = presenter;
  }
}
