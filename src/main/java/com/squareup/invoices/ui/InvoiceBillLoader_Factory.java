/*
 * A Dagger factory that builds InvoiceBillLoader from seven dependencies: the bill list service
 * helper, resources, void and comp settings, a failure message factory, feature flags, a String
 * user token and a catalog category factory. create stores the providers without resolving them.
 * get resolves each one in constructor order on every call and hands the values to newInstance,
 * which calls the loader's constructor. Every get builds a fresh loader. Whether the runner and
 * other users share one loader depends on how the graph binds and scopes the factory, not on this
 * class.
 */
package com.squareup.invoices.ui;

import com.squareup.receiving.FailureMessageFactory;
import com.squareup.server.bills.BillListServiceHelper;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceBillLoader_Factory implements Factory<InvoiceBillLoader> {
  private final Provider<BillListServiceHelper> billServiceProvider;
  private final Provider<Res> resProvider;
  private final Provider<VoidCompSettings> voidCompSettingsProvider;
  private final Provider<FailureMessageFactory> failureMessageFactoryProvider;
  private final Provider<Features> featuresProvider;
  /**
   * A plain String provider, so the user token comes from whatever String binding the graph
   * supplies here. It is read each time a loader is built, so a loader keeps the token current at
   * its construction.
   */
  private final Provider<String> userTokenProvider;
  private final Provider<CatalogModelCategoryFactory> categoryFactoryProvider;

  public InvoiceBillLoader_Factory(
      Provider<BillListServiceHelper> billServiceProvider,
      Provider<Res> resProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider,
      Provider<Features> featuresProvider,
      Provider<String> userTokenProvider,
      Provider<CatalogModelCategoryFactory> categoryFactoryProvider) {
    this.billServiceProvider = billServiceProvider;
    this.resProvider = resProvider;
    this.voidCompSettingsProvider = voidCompSettingsProvider;
    this.failureMessageFactoryProvider = failureMessageFactoryProvider;
    this.featuresProvider = featuresProvider;
    this.userTokenProvider = userTokenProvider;
    this.categoryFactoryProvider = categoryFactoryProvider;
  }

  @Override
  public InvoiceBillLoader get() {
    // Resolves all seven providers, including the user token, at each call, so the dependencies
    // are captured when the loader is built and not when the factory is created.
    return newInstance(
        billServiceProvider.get(),
        resProvider.get(),
        voidCompSettingsProvider.get(),
        failureMessageFactoryProvider.get(),
        featuresProvider.get(),
        userTokenProvider.get(),
        categoryFactoryProvider.get());
  }

  /**
   * Stores the providers without resolving any of them, so no service, settings or token lookup
   * happens until get.
   */
  public static InvoiceBillLoader_Factory create(
      Provider<BillListServiceHelper> billServiceProvider,
      Provider<Res> resProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider,
      Provider<Features> featuresProvider,
      Provider<String> userTokenProvider,
      Provider<CatalogModelCategoryFactory> categoryFactoryProvider) {
    return new InvoiceBillLoader_Factory(
        billServiceProvider,
        resProvider,
        voidCompSettingsProvider,
        failureMessageFactoryProvider,
        featuresProvider,
        userTokenProvider,
        categoryFactoryProvider);
  }

  /**
   * Builds a loader from values the caller already holds. get goes through here, so the argument
   * order must match the loader's constructor. Res and String are the only types that could be
   * confused with others, and both appear once.
   */
  public static InvoiceBillLoader newInstance(
      BillListServiceHelper billService,
      Res res,
      VoidCompSettings voidCompSettings,
      FailureMessageFactory failureMessageFactory,
      Features features,
      String userToken,
      CatalogModelCategoryFactory categoryFactory) {
    return new InvoiceBillLoader(
        billService,
        res,
        voidCompSettings,
        failureMessageFactory,
        features,
        userToken,
        categoryFactory);
  }
}
