/*
 * Fills DelegateLockoutView's package-private presenter field with an instance fetched from a
 * Provider.
 */
package com.squareup.ui.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DelegateLockoutView_MembersInjector implements MembersInjector<DelegateLockoutView> {
  private final Provider<DelegateLockoutScreen.Presenter> presenterProvider;

  public DelegateLockoutView_MembersInjector(Provider<DelegateLockoutScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DelegateLockoutView> create(
      Provider<DelegateLockoutScreen.Presenter> presenterProvider) {
    return new DelegateLockoutView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DelegateLockoutView instance) {
    // Asks the provider for a presenter on each call, so whether views share one Presenter depends
    // on the provider.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, which works only because the field is not private.
   */
  public static void injectPresenter(DelegateLockoutView instance, DelegateLockoutScreen.Presenter presenter) {
    instance.presenter = presenter;
  }
}
