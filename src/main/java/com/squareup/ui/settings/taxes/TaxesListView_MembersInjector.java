/*
 * Fills the presenter and analytics fields of TaxesListView from two providers. injectMembers asks
 * each provider for a value on every call, presenter first. The static inject methods can also be
 * called on their own.
 */
package com.squareup.ui.settings.taxes;

import com.squareup.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaxesListView_MembersInjector implements MembersInjector<TaxesListView> {
  private final Provider<TaxesListScreen.Presenter> presenterProvider;
  private final Provider<Analytics> analyticsProvider;

  public TaxesListView_MembersInjector(Provider<TaxesListScreen.Presenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<TaxesListView> create(
      Provider<TaxesListScreen.Presenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new TaxesListView_MembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(TaxesListView instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(TaxesListView instance, Object presenter) {
    // The presenter arrives as Object and is cast here, so a value of the wrong type fails with
    // ClassCastException at injection.
    instance.presenter = (TaxesListScreen.Presenter) presenter;
  }

  public static void injectAnalytics(TaxesListView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
