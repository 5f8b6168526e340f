/*
 * Supplies IposNotificationSettingsUpdater objects by pairing a ClientInvoiceServiceHelper with a
 * Scheduler. The static create method only stores the two providers, so nothing is resolved until
 * get runs. get then pulls one value from each provider and hands them to newInstance, which calls
 * the updater's constructor directly.
 */
package com.squareup.invoices.settings.notifications;

import com.squareup.invoices.ClientInvoiceServiceHelper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class IposNotificationSettingsUpdater_Factory
    implements Factory<IposNotificationSettingsUpdater> {
  private final Provider<ClientInvoiceServiceHelper> invoiceServiceProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public IposNotificationSettingsUpdater_Factory(
      Provider<ClientInvoiceServiceHelper> invoiceServiceProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.invoiceServiceProvider = invoiceServiceProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public IposNotificationSettingsUpdater get() {
    // Each call builds a new updater. Whether the helper and scheduler are shared between updaters
    // depends on how their own providers are scoped.
    return newInstance(invoiceServiceProvider.get(), mainSchedulerProvider.get());
  }

  public static IposNotificationSettingsUpdater_Factory create(
      Provider<ClientInvoiceServiceHelper> invoiceServiceProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new IposNotificationSettingsUpdater_Factory(invoiceServiceProvider, mainSchedulerProvider);
  }

  public static IposNotificationSettingsUpdater newInstance(
      ClientInvoiceServiceHelper invoiceService, Scheduler mainScheduler) {
    return new IposNotificationSettingsUpdater(invoiceService, mainScheduler);
  }
}
