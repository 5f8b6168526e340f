/*
 * Builds RealInvoicesCdpLogger instances for Dagger injection from a merchant token String and a
 * CdpClient. Each get() call asks both providers for a value and hands them to newInstance, which
 * callers can also use directly with values they already hold.
 */
package com.squareup.invoices.analytics;

import com.squareup.cdp.CdpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealInvoicesCdpLogger_Factory implements Factory<RealInvoicesCdpLogger> {
  private final Provider<String> merchantTokenProvider;

  private final Provider<CdpClient> cdpClientProvider;

  public RealInvoicesCdpLogger_Factory(Provider<String> merchantTokenProvider,
      Provider<CdpClient> cdpClientProvider) {
    this.merchantTokenProvider = merchantTokenProvider;
    this.cdpClientProvider = cdpClientProvider;
  }

  @Override
  public RealInvoicesCdpLogger get() {
    // Java evaluates arguments left to right, so the merchant token provider is queried before the
    // client provider.
    return newInstance(merchantTokenProvider.get(), cdpClientProvider.get());
  }

  public static RealInvoicesCdpLogger_Factory create(Provider<String> merchantTokenProvider,
      Provider<CdpClient> cdpClientProvider) {
    return new RealInvoicesCdpLogger_Factory(merchantTokenProvider, cdpClientProvider);
  }

  public static RealInvoicesCdpLogger newInstance(String merchantToken, CdpClient cdpClient) {
    return new RealInvoicesCdpLogger(merchantToken, cdpClient);
  }
}
