/*
 * Dagger members injector that sets DiscountEntryMoneyView's presenter field, taking a new value
 * from its Provider on each injectMembers call.
 */
package com.squareup.ui.library;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscountEntryMoneyView_MembersInjector implements MembersInjector<DiscountEntryMoneyView> {
  private final Provider<DiscountEntryMoneyScreen.Presenter> presenterProvider;

  public DiscountEntryMoneyView_MembersInjector(Provider<DiscountEntryMoneyScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DiscountEntryMoneyView> create(Provider<DiscountEntryMoneyScreen.Presenter> presenterProvider) {
    return new DiscountEntryMoneyView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DiscountEntryMoneyView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Takes Object and casts it, so passing anything other than a Presenter fails with
   * ClassCastException.
   */
  public static void injectPresenter(DiscountEntryMoneyView instance, Object presenter) {
    instance.presenter = (DiscountEntryMoneyScreen.Presenter) presenter;
  }
}
