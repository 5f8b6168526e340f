/*
 * Supplies the set of ConnectedPeripheralsLoggingProvider values by delegating to
 * ConnectedPeripheralsModule.Companion.provideConnectedPeripheralsLoggingProviders. It passes that
 * function four specific logging providers: card readers, cash drawers, printers and barcode
 * scanners. create stores the four providers, and get reads each one once in that order. The
 * static method then passes them to the module function and rejects a null result. The returned
 * value has the same Set type that ConnectedPeripheralsLogger_Factory reads from its first
 * provider.
 */
package com.squareup.connectedperipherals;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class ConnectedPeripheralsModule_Companion_ProvideConnectedPeripheralsLoggingProvidersFactory implements Factory<Set<ConnectedPeripheralsLoggingProvider>> {
  private final Provider<ConnectedCardReadersLoggingProvider> connectedCardReadersLoggingProvider;

  private final Provider<ConnectedCashDrawersLoggingProvider> cashDrawersLoggingProvider;

  private final Provider<ConnectedPrintersLoggingProvider> connectedPrintersLoggingProvider;

  private final Provider<ConnectedBarcodeScannersLoggingProvider> connectedBarcodeScannersLoggingProvider;

  public ConnectedPeripheralsModule_Companion_ProvideConnectedPeripheralsLoggingProvidersFactory(
      Provider<ConnectedCardReadersLoggingProvider> connectedCardReadersLoggingProvider,
      Provider<ConnectedCashDrawersLoggingProvider> cashDrawersLoggingProvider,
      Provider<ConnectedPrintersLoggingProvider> connectedPrintersLoggingProvider,
      Provider<ConnectedBarcodeScannersLoggingProvider> connectedBarcodeScannersLoggingProvider) {
    this.connectedCardReadersLoggingProvider = connectedCardReadersLoggingProvider;
    this.cashDrawersLoggingProvider = cashDrawersLoggingProvider;
    this.connectedPrintersLoggingProvider = connectedPrintersLoggingProvider;
    this.connectedBarcodeScannersLoggingProvider = connectedBarcodeScannersLoggingProvider;
  }

  @Override
  public Set<ConnectedPeripheralsLoggingProvider> get() {
    // Each call reads all four providers and calls the module function again, so the factory keeps
    // no set of its own between calls.
    return provideConnectedPeripheralsLoggingProviders(connectedCardReadersLoggingProvider.get(), cashDrawersLoggingProvider.get(), connectedPrintersLoggingProvider.get(), connectedBarcodeScannersLoggingProvider.get());
  }

  public static ConnectedPeripheralsModule_Companion_ProvideConnectedPeripheralsLoggingProvidersFactory create(
      Provider<ConnectedCardReadersLoggingProvider> connectedCardReadersLoggingProvider,
      Provider<ConnectedCashDrawersLoggingProvider> cashDrawersLoggingProvider,
      Provider<ConnectedPrintersLoggingProvider> connectedPrintersLoggingProvider,
      Provider<ConnectedBarcodeScannersLoggingProvider> connectedBarcodeScannersLoggingProvider) {
    return new ConnectedPeripheralsModule_Companion_ProvideConnectedPeripheralsLoggingProvidersFactory(connectedCardReadersLoggingProvider, cashDrawersLoggingProvider, connectedPrintersLoggingProvider, connectedBarcodeScannersLoggingProvider);
  }

  /**
   * Static so the module function can be called with ready-made logging providers. The argument
   * order is card readers, cash drawers, printers, then barcode scanners, matching the order in
   * which they are passed to the module function here.
   */
  public static Set<ConnectedPeripheralsLoggingProvider> provideConnectedPeripheralsLoggingProviders(
      ConnectedCardReadersLoggingProvider connectedCardReadersLoggingProvider,
      ConnectedCashDrawersLoggingProvider cashDrawersLoggingProvider,
      ConnectedPrintersLoggingProvider connectedPrintersLoggingProvider,
      ConnectedBarcodeScannersLoggingProvider connectedBarcodeScannersLoggingProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module function returns null,
    // and otherwise returns the set unchanged. Callers therefore never receive null from this
    // factory.
    return Preconditions.checkNotNullFromProvides(ConnectedPeripheralsModule.Companion.provideConnectedPeripheralsLoggingProviders(connectedCardReadersLoggingProvider, cashDrawersLoggingProvider, connectedPrintersLoggingProvider, connectedBarcodeScannersLoggingProvider));
  }
}
