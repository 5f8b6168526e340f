/*
 * Builds TaxDetailPresenter instances for Dagger from nine providers. get() calls each provider's
 * get() once and passes the values to newInstance in the presenter constructor's parameter order.
 * create is a static equivalent of the constructor, and newInstance calls the presenter's
 * package-private constructor directly with values that are already resolved.
 */
package com.squareup.ui.settings.taxes.tax;

import com.squareup.analytics.Analytics;
import com.squareup.catalog.online.CatalogAppliedLocationCountFetcher;
import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.FeesEditor;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class TaxDetailPresenter_Factory implements Factory<TaxDetailPresenter> {
  /**
   * One provider per constructor parameter, stored untouched until get() is called.
   */
  private final Provider<Res> resProvider;
  private final Provider<AccountStatusSettings> settingsProvider;
  private final Provider<TaxState> taxStateProvider;
  private final Provider<CatalogAppliedLocationCountFetcher> appliedLocationCountFetcherProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<FeesEditor> feesEditorProvider;
  private final Provider<Flow> flowProvider;
  private final Provider<TaxScopeRunner> taxScopeRunnerProvider;
  private final Provider<CatalogIntegrationController> catalogIntegrationControllerProvider;

  public TaxDetailPresenter_Factory(
      Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<TaxState> taxStateProvider,
      Provider<CatalogAppliedLocationCountFetcher> appliedLocationCountFetcherProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FeesEditor> feesEditorProvider,
      Provider<Flow> flowProvider,
      Provider<TaxScopeRunner> taxScopeRunnerProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider) {
    this.resProvider = resProvider;
    this.settingsProvider = settingsProvider;
    this.taxStateProvider = taxStateProvider;
    this.appliedLocationCountFetcherProvider = appliedLocationCountFetcherProvider;
    this.analyticsProvider = analyticsProvider;
    this.feesEditorProvider = feesEditorProvider;
    this.flowProvider = flowProvider;
    this.taxScopeRunnerProvider = taxScopeRunnerProvider;
    this.catalogIntegrationControllerProvider = catalogIntegrationControllerProvider;
  }

  /**
   * Values are requested in the constructor's parameter order; if any provider throws, get() fails
   * before a presenter is built.
   */
  @Override
  public TaxDetailPresenter get() {
    return newInstance(
        resProvider.get(),
        settingsProvider.get(),
        taxStateProvider.get(),
        appliedLocationCountFetcherProvider.get(),
        analyticsProvider.get(),
        feesEditorProvider.get(),
        flowProvider.get(),
        taxScopeRunnerProvider.get(),
        catalogIntegrationControllerProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same providers in the same order.
   */
  public static TaxDetailPresenter_Factory create(
      Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<TaxState> taxStateProvider,
      Provider<CatalogAppliedLocationCountFetcher> appliedLocationCountFetcherProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FeesEditor> feesEditorProvider,
      Provider<Flow> flowProvider,
      Provider<TaxScopeRunner> taxScopeRunnerProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider) {
    return new TaxDetailPresenter_Factory(
        resProvider,
        settingsProvider,
        taxStateProvider,
        appliedLocationCountFetcherProvider,
        analyticsProvider,
        feesEditorProvider,
        flowProvider,
        taxScopeRunnerProvider,
        catalogIntegrationControllerProvider);
  }

  /**
   * Builds a presenter from resolved values without going through providers. The argument order
   * must match the TaxDetailPresenter constructor, where appliedLocationCountFetcher comes fourth,
   * ahead of analytics.
   */
  public static TaxDetailPresenter newInstance(
      Res res,
      AccountStatusSettings settings,
      TaxState taxState,
      CatalogAppliedLocationCountFetcher appliedLocationCountFetcher,
      Analytics analytics,
      FeesEditor feesEditor,
      Flow flow,
      TaxScopeRunner taxScopeRunner,
      CatalogIntegrationController catalogIntegrationController) {
    return new TaxDetailPresenter(
        res,
        settings,
        taxState,
        appliedLocationCountFetcher,
        analytics,
        feesEditor,
        flow,
        taxScopeRunner,
        catalogIntegrationController);
  }
}
