/*
 * Supplies TendersAwaitingTipLoader instances for Dagger by pulling each constructor dependency
 * from its Provider. Each get() call builds a new loader. create wraps a set of providers in a
 * factory, and newInstance builds a loader straight from instances the caller already holds.
 */
package com.squareup.ui.activity;

import com.squareup.papersignature.TenderTipLister;
import com.squareup.permissions.Employees;
import com.squareup.settings.server.Features;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TendersAwaitingTipLoader_Factory implements Factory<TendersAwaitingTipLoader> {
  private final Provider<TenderTipLister> tenderListerProvider;

  private final Provider<Res> resProvider;

  private final Provider<Employees> employeesProvider;

  private final Provider<Features> featuresProvider;

  public TendersAwaitingTipLoader_Factory(Provider<TenderTipLister> tenderListerProvider,
      Provider<Res> resProvider,
      Provider<Employees> employeesProvider,
      Provider<Features> featuresProvider) {
    this.tenderListerProvider = tenderListerProvider;
    this.resProvider = resProvider;
    this.employeesProvider = employeesProvider;
    this.featuresProvider = featuresProvider;
  }

  /**
   * Each provider is resolved on every call, in the constructor's argument order.
   */
  @Override public TendersAwaitingTipLoader get() {
    return newInstance(tenderListerProvider.get(), resProvider.get(), employeesProvider.get(), featuresProvider.get());
  }

  public static TendersAwaitingTipLoader_Factory create(
      Provider<TenderTipLister> tenderListerProvider,
      Provider<Res> resProvider,
      Provider<Employees> employeesProvider,
      Provider<Features> featuresProvider) {
    return new TendersAwaitingTipLoader_Factory(tenderListerProvider, resProvider, employeesProvider, featuresProvider);
  }

  /**
   * Static, so callers that already hold the four dependencies can construct a loader without
   * going through providers.
   */
  public static TendersAwaitingTipLoader newInstance(TenderTipLister tenderLister, Res res,
      Employees employees, Features features) {
    return new TendersAwaitingTipLoader(tenderLister, res, employees, features);
  }
}
