/*
 * Sets the presenter field of a PriceEntryView: injectMembers takes one presenter from the
 * provider per call and hands it to injectPresenter.
 */
package com.squareup.ui.library;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceEntryView_MembersInjector implements MembersInjector<PriceEntryView> {
  private final Provider<PriceEntryScreen.Presenter> presenterProvider;

  public PriceEntryView_MembersInjector(Provider<PriceEntryScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PriceEntryView> create(
      Provider<PriceEntryScreen.Presenter> presenterProvider) {
    return new PriceEntryView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PriceEntryView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Accepts Object and casts it, so a value that is not a Presenter fails with ClassCastException
   * at run time rather than at compile time.
   */
  public static void injectPresenter(PriceEntryView instance, Object presenter) {
    instance.presenter = (PriceEntryScreen.Presenter) presenter;
  }
}
