/*
 * Builds RealInvoicesTransactionsHistoryRefundHelper for Dagger. get resolves the stored Res and
 * InvoiceBillLoader providers and passes them to the helper's constructor through newInstance.
 */
package com.squareup.invoices;

import com.squareup.invoices.ui.InvoiceBillLoader;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealInvoicesTransactionsHistoryRefundHelper_Factory implements Factory<RealInvoicesTransactionsHistoryRefundHelper> {
  private final Provider<Res> resProvider;

  private final Provider<InvoiceBillLoader> invoiceBillLoaderProvider;

  public RealInvoicesTransactionsHistoryRefundHelper_Factory(Provider<Res> resProvider,
      Provider<InvoiceBillLoader> invoiceBillLoaderProvider) {
    this.resProvider = resProvider;
    this.invoiceBillLoaderProvider = invoiceBillLoaderProvider;
  }

  @Override
  public RealInvoicesTransactionsHistoryRefundHelper get() {
    // Resolves both providers on every call, so each get returns a new helper; any sharing of the
    // bill loader comes from that loader's own binding.
    return newInstance(resProvider.get(), invoiceBillLoaderProvider.get());
  }

  public static RealInvoicesTransactionsHistoryRefundHelper_Factory create(
      Provider<Res> resProvider, Provider<InvoiceBillLoader> invoiceBillLoaderProvider) {
    return new RealInvoicesTransactionsHistoryRefundHelper_Factory(resProvider, invoiceBillLoaderProvider);
  }

  /**
   * Builds the helper directly from resolved values, without going through providers.
   */
  public static RealInvoicesTransactionsHistoryRefundHelper newInstance(Res res,
      InvoiceBillLoader invoiceBillLoader) {
    return new RealInvoicesTransactionsHistoryRefundHelper(res, invoiceBillLoader);
  }
}
