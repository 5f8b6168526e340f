/*
 * Creates IposAppFeedbackSubmitter objects for Dagger. create stores a provider of
 * ClientInvoiceServiceHelper, and each get() resolves it and passes the helper to newInstance,
 * which calls the constructor.
 */
package com.squareup.invoices.feedback;

import com.squareup.invoices.ClientInvoiceServiceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IposAppFeedbackSubmitter_Factory implements Factory<IposAppFeedbackSubmitter> {
  private final Provider<ClientInvoiceServiceHelper> clientInvoiceServiceHelperProvider;

  public IposAppFeedbackSubmitter_Factory(
      Provider<ClientInvoiceServiceHelper> clientInvoiceServiceHelperProvider) {
    this.clientInvoiceServiceHelperProvider = clientInvoiceServiceHelperProvider;
  }

  @Override
  public IposAppFeedbackSubmitter get() {
    // The helper is looked up on every get(), not when the factory is built, so the provider is
    // first touched only when a submitter is requested.
    return newInstance(clientInvoiceServiceHelperProvider.get());
  }

  public static IposAppFeedbackSubmitter_Factory create(
      Provider<ClientInvoiceServiceHelper> clientInvoiceServiceHelperProvider) {
    return new IposAppFeedbackSubmitter_Factory(clientInvoiceServiceHelperProvider);
  }

  public static IposAppFeedbackSubmitter newInstance(
      ClientInvoiceServiceHelper clientInvoiceServiceHelper) {
    return new IposAppFeedbackSubmitter(clientInvoiceServiceHelper);
  }
}
