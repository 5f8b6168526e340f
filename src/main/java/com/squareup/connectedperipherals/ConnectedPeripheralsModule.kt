/*
 * Gathers the four peripheral providers into one injectable set.
 */
package com.squareup.connectedperipherals

import dagger.Module
import dagger.Provides

/** The peripherals a payment logs: card readers, cash drawers, printers and barcode scanners. */
@Module
abstract class ConnectedPeripheralsModule {
  companion object {
    /**
     * JvmSuppressWildcards keeps the Java type as Set<ConnectedPeripheralsLoggingProvider>, so
     * injection points asking for that exact type match; setOf keeps this insertion order when
     * iterated.
     */
    @Provides
    fun provideConnectedPeripheralsLoggingProviders(
      connectedCardReadersLoggingProvider: ConnectedCardReadersLoggingProvider,
      cashDrawersLoggingProvider: ConnectedCashDrawersLoggingProvider,
      connectedPrintersLoggingProvider: ConnectedPrintersLoggingProvider,
      connectedBarcodeScannersLoggingProvider: ConnectedBarcodeScannersLoggingProvider
    ): Set<@JvmSuppressWildcards ConnectedPeripheralsLoggingProvider> = setOf(
      connectedCardReadersLoggingProvider,
      cashDrawersLoggingProvider,
      connectedPrintersLoggingProvider,
      connectedBarcodeScannersLoggingProvider
    )
  }
}
