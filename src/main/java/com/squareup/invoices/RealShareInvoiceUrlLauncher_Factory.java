/*
 * Builds RealShareInvoiceUrlLauncher for Dagger from three providers: resources, account status
 * settings and InvoiceUrlHelper. get resolves all three on every call and passes them, in that
 * order, to the launcher constructor through newInstance.
 */
package com.squareup.invoices;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealShareInvoiceUrlLauncher_Factory implements Factory<RealShareInvoiceUrlLauncher> {
  private final Provider<Res> resProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  /**
   * Like the other two providers, held unresolved until get is called.
   */
  private final Provider<InvoiceUrlHelper> invoiceUrlHelperProvider;

  public RealShareInvoiceUrlLauncher_Factory(Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<InvoiceUrlHelper> invoiceUrlHelperProvider) {
    this.resProvider = resProvider;
    this.settingsProvider = settingsProvider;
    this.invoiceUrlHelperProvider = invoiceUrlHelperProvider;
  }

  @Override
  public RealShareInvoiceUrlLauncher get() {
    // Nothing is cached: each call builds a new launcher from freshly resolved values.
    return newInstance(resProvider.get(), settingsProvider.get(), invoiceUrlHelperProvider.get());
  }

  public static RealShareInvoiceUrlLauncher_Factory create(Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<InvoiceUrlHelper> invoiceUrlHelperProvider) {
    return new RealShareInvoiceUrlLauncher_Factory(resProvider, settingsProvider, invoiceUrlHelperProvider);
  }

  /**
   * Construction path for callers that already hold the three dependencies.
   */
  public static RealShareInvoiceUrlLauncher newInstance(Res res,
      AccountStatusSettings settings, InvoiceUrlHelper invoiceUrlHelper) {
    return new RealShareInvoiceUrlLauncher(res, settings, invoiceUrlHelper);
  }
}
