/*
 * Builds BluetoothPrinterScoutShim instances for Dagger from three providers. The result cache and
 * the flag provider are resolved on every get. The set of PrinterScoutV2 scouts is wrapped in
 * DoubleCheck.lazy, so it is not resolved until the shim first asks for it. create only stores the
 * providers, and newInstance builds a shim from values that are already resolved; get delegates to
 * newInstance.
 */
package com.squareup.print;

import com.squareup.printers.PrinterScoutV2;
import com.squareup.printers.PrintersV2FlagProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class BluetoothPrinterScoutShim_Factory implements Factory<BluetoothPrinterScoutShim> {
  private final Provider<PrinterScoutResultCache> printerScoutResultCacheProvider;

  /**
   * Supplies the scout set. It is never called directly here; get only wraps it in
   * DoubleCheck.lazy.
   */
  private final Provider<Set<PrinterScoutV2>> printerScoutsLazyProvider;

  private final Provider<PrintersV2FlagProvider> printersV2FlagProvider;

  public BluetoothPrinterScoutShim_Factory(
      Provider<PrinterScoutResultCache> printerScoutResultCacheProvider,
      Provider<Set<PrinterScoutV2>> printerScoutsLazyProvider,
      Provider<PrintersV2FlagProvider> printersV2FlagProvider) {
    this.printerScoutResultCacheProvider = printerScoutResultCacheProvider;
    this.printerScoutsLazyProvider = printerScoutsLazyProvider;
    this.printersV2FlagProvider = printersV2FlagProvider;
  }

  @Override
  public BluetoothPrinterScoutShim get() {
    // A new Lazy is made on each get call, so each shim memoizes its own scout set instead of
    // sharing one with other shims.
    return newInstance(printerScoutResultCacheProvider.get(), DoubleCheck.lazy(printerScoutsLazyProvider), printersV2FlagProvider.get());
  }

  public static BluetoothPrinterScoutShim_Factory create(
      Provider<PrinterScoutResultCache> printerScoutResultCacheProvider,
      Provider<Set<PrinterScoutV2>> printerScoutsLazyProvider,
      Provider<PrintersV2FlagProvider> printersV2FlagProvider) {
    return new BluetoothPrinterScoutShim_Factory(printerScoutResultCacheProvider, printerScoutsLazyProvider, printersV2FlagProvider);
  }

  public static BluetoothPrinterScoutShim newInstance(
      PrinterScoutResultCache printerScoutResultCache, Lazy<Set<PrinterScoutV2>> printerScoutsLazy,
      PrintersV2FlagProvider printersV2FlagProvider) {
    return new BluetoothPrinterScoutShim(printerScoutResultCache, printerScoutsLazy, printersV2FlagProvider);
  }
}
