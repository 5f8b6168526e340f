/*
 * Fills the three @Inject fields of TaxDetailView. injectMembers takes one value from each
 * provider and assigns presenter, res and analytics in that order through the static inject
 * methods. Those methods write the package-visible fields directly. This is what the view's
 * constructor triggers through component.inject.
 */
package com.squareup.ui.settings.taxes.tax;

import com.squareup.analytics.Analytics;
import com.squareup.util.Res;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaxDetailView_MembersInjector implements MembersInjector<TaxDetailView> {
  private final Provider<TaxDetailPresenter> presenterProvider;

  private final Provider<Res> resProvider;

  private final Provider<Analytics> analyticsProvider;

  public TaxDetailView_MembersInjector(
      Provider<TaxDetailPresenter> presenterProvider,
      Provider<Res> resProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.resProvider = resProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<TaxDetailView> create(
      Provider<TaxDetailPresenter> presenterProvider,
      Provider<Res> resProvider,
      Provider<Analytics> analyticsProvider) {
    return new TaxDetailView_MembersInjector(presenterProvider, resProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(TaxDetailView instance) {
    // Each call fetches from its provider, so whether instances are shared depends on how that
    // provider is bound.
    injectPresenter(instance, presenterProvider.get());
    injectRes(instance, resProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes the field directly, so TaxDetailView.presenter must not become private.
   */
  public static void injectPresenter(TaxDetailView instance, TaxDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRes(TaxDetailView instance, Res res) {
    instance.res = res;
  }

  public static void injectAnalytics(TaxDetailView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
