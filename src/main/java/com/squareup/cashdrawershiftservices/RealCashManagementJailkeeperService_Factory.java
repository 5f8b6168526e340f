/*
 * Supplies RealCashManagementJailkeeperService instances for dependency injection, built from a
 * single CashDrawerShiftManagerFactory provider. create wraps the provider, get() resolves it on
 * each call, and newInstance does the construction.
 */
package com.squareup.cashdrawershiftservices;

import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCashManagementJailkeeperService_Factory implements Factory<RealCashManagementJailkeeperService> {
  private final Provider<CashDrawerShiftManagerFactory> cashDrawersShiftManagerFactoryProvider;

  public RealCashManagementJailkeeperService_Factory(
      Provider<CashDrawerShiftManagerFactory> cashDrawersShiftManagerFactoryProvider) {
    this.cashDrawersShiftManagerFactoryProvider = cashDrawersShiftManagerFactoryProvider;
  }

  @Override
  public RealCashManagementJailkeeperService get() {
    // The shift manager factory is looked up again on every get() and is not cached here.
    return newInstance(cashDrawersShiftManagerFactoryProvider.get());
  }

  public static RealCashManagementJailkeeperService_Factory create(
      Provider<CashDrawerShiftManagerFactory> cashDrawersShiftManagerFactoryProvider) {
    return new RealCashManagementJailkeeperService_Factory(cashDrawersShiftManagerFactoryProvider);
  }

  /**
   * Direct construction path that skips the provider entirely.
   */
  public static RealCashManagementJailkeeperService newInstance(
      CashDrawerShiftManagerFactory cashDrawersShiftManagerFactory) {
    return new RealCashManagementJailkeeperService(cashDrawersShiftManagerFactory);
  }
}
