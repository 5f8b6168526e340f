/*
 * Supplies the StoredPaymentsMonitor by reading the current StoredPaymentsQueue from its provider
 * and handing it to the module method. The module method picks the monitor by queue type. A null
 * result is rejected.
 */
package com.squareup.queue;

import com.squareup.queue.sqlite.StoredPaymentsMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoredPaymentsLoggedInQueueModule_ProvideStoredPaymentsMonitorFactory implements Factory<StoredPaymentsMonitor> {
  private final Provider<StoredPaymentsQueue> storedPaymentsQueueProvider;

  public StoredPaymentsLoggedInQueueModule_ProvideStoredPaymentsMonitorFactory(
      Provider<StoredPaymentsQueue> storedPaymentsQueueProvider) {
    this.storedPaymentsQueueProvider = storedPaymentsQueueProvider;
  }

  @Override
  public StoredPaymentsMonitor get() {
    // The queue is fetched anew on each get and is not cached here.
    return provideStoredPaymentsMonitor(storedPaymentsQueueProvider.get());
  }

  public static StoredPaymentsLoggedInQueueModule_ProvideStoredPaymentsMonitorFactory create(
      Provider<StoredPaymentsQueue> storedPaymentsQueueProvider) {
    return new StoredPaymentsLoggedInQueueModule_ProvideStoredPaymentsMonitorFactory(storedPaymentsQueueProvider);
  }

  public static StoredPaymentsMonitor provideStoredPaymentsMonitor(
      StoredPaymentsQueue storedPaymentsQueue) {
    // A null monitor from the module ends in NullPointerException; an unknown queue type has
    // already thrown IllegalStateException inside the module.
    return Preconditions.checkNotNullFromProvides(StoredPaymentsLoggedInQueueModule.provideStoredPaymentsMonitor(storedPaymentsQueue));
  }
}
