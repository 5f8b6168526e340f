/*
 * Dagger members injector that fills the view's presenter field. injectMembers asks the Provider
 * for a presenter on every call. The static injectPresenter takes an Object and casts it, throwing
 * ClassCastException for any other type.
 */
package com.squareup.ui.crm.cards.filters;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisitFrequencyFilterContentView_MembersInjector implements MembersInjector<VisitFrequencyFilterContentView> {
  private final Provider<VisitFrequencyFilterContentPresenter> presenterProvider;

  public VisitFrequencyFilterContentView_MembersInjector(
      Provider<VisitFrequencyFilterContentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VisitFrequencyFilterContentView> create(
      Provider<VisitFrequencyFilterContentPresenter> presenterProvider) {
    return new VisitFrequencyFilterContentView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VisitFrequencyFilterContentView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(VisitFrequencyFilterContentView instance, Object presenter) {
    // The field is package-private, so it can be written from here because the injector is in the
    // same package.
    instance.presenter = (VisitFrequencyFilterContentPresenter) presenter;
  }
}
