/*
 * Builds IposNotificationsWorkflow objects from a Res, a ClientInvoiceServiceHelper, a
 * FailureMessageFactory and an IposNotificationSettingsUpdater. create only stores the four
 * providers. get resolves them and passes them to newInstance, which calls the workflow
 * constructor with the arguments in the same order.
 */
package com.squareup.invoices.settings.notifications;

import com.squareup.invoices.ClientInvoiceServiceHelper;
import com.squareup.receiving.FailureMessageFactory;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IposNotificationsWorkflow_Factory implements Factory<IposNotificationsWorkflow> {
  private final Provider<Res> resProvider;

  /**
   * The workflow receives the invoice helper directly and also through the updater, whose factory
   * takes its own ClientInvoiceServiceHelper provider. Both refer to the same instance only if
   * that binding is scoped.
   */
  private final Provider<ClientInvoiceServiceHelper> invoiceServiceProvider;

  private final Provider<FailureMessageFactory> failureMessageFactoryProvider;

  /**
   * Can be backed by IposNotificationSettingsUpdater_Factory, since its type matches what that
   * factory supplies.
   */
  private final Provider<IposNotificationSettingsUpdater> updaterProvider;

  public IposNotificationsWorkflow_Factory(Provider<Res> resProvider,
      Provider<ClientInvoiceServiceHelper> invoiceServiceProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider,
      Provider<IposNotificationSettingsUpdater> updaterProvider) {
    this.resProvider = resProvider;
    this.invoiceServiceProvider = invoiceServiceProvider;
    this.failureMessageFactoryProvider = failureMessageFactoryProvider;
    this.updaterProvider = updaterProvider;
  }

  @Override
  public IposNotificationsWorkflow get() {
    return newInstance(resProvider.get(), invoiceServiceProvider.get(),
        failureMessageFactoryProvider.get(), updaterProvider.get());
  }

  public static IposNotificationsWorkflow_Factory create(Provider<Res> resProvider,
      Provider<ClientInvoiceServiceHelper> invoiceServiceProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider,
      Provider<IposNotificationSettingsUpdater> updaterProvider) {
    return new IposNotificationsWorkflow_Factory(resProvider, invoiceServiceProvider, failureMessageFactoryProvider, updaterProvider);
  }

  public static IposNotificationsWorkflow newInstance(Res res,
      ClientInvoiceServiceHelper invoiceService, FailureMessageFactory failureMessageFactory,
      IposNotificationSettingsUpdater updater) {
    return new IposNotificationsWorkflow(res, invoiceService, failureMessageFactory, updater);
  }
}
