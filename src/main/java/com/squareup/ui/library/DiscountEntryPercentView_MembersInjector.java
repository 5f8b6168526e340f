/*
 * Gives a DiscountEntryPercentView its presenter. injectMembers takes one Presenter from the
 * provider and stores it through injectPresenter.
 */
package com.squareup.ui.library;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscountEntryPercentView_MembersInjector
    implements MembersInjector<DiscountEntryPercentView> {
  private final Provider<DiscountEntryPercentScreen.Presenter> presenterProvider;

  public DiscountEntryPercentView_MembersInjector(Provider<DiscountEntryPercentScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DiscountEntryPercentView> create(Provider<DiscountEntryPercentScreen.Presenter> presenterProvider) {
    return new DiscountEntryPercentView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DiscountEntryPercentView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Takes Object and casts it, so passing anything other than a Presenter throws
   * ClassCastException. It writes the view's presenter field directly.
   */
  public static void injectPresenter(DiscountEntryPercentView instance, Object presenter) {
    instance.presenter = (DiscountEntryPercentScreen.Presenter) presenter;
  }
}
