/*
 * Copies a presenter and an analytics instance from their providers into a TaxApplicableView's
 * injected fields. The presenter goes in first, and each provider's get() is called once per
 * injection.
 */
package com.squareup.ui.settings.taxes.tax;

import com.squareup.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaxApplicableView_MembersInjector implements MembersInjector<TaxApplicableView> {
  private final Provider<TaxApplicableScreen.Presenter> presenterProvider;
  private final Provider<Analytics> analyticsProvider;

  public TaxApplicableView_MembersInjector(
      Provider<TaxApplicableScreen.Presenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<TaxApplicableView> create(
      Provider<TaxApplicableScreen.Presenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new TaxApplicableView_MembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(TaxApplicableView instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Takes Object and casts it, so any argument that is not a TaxApplicableScreen.Presenter fails
   * here with ClassCastException.
   */
  public static void injectPresenter(
      TaxApplicableView instance, Object presenter) {
    instance.presenter = (TaxApplicableScreen.Presenter) presenter;
  }

  public static void injectAnalytics(TaxApplicableView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
