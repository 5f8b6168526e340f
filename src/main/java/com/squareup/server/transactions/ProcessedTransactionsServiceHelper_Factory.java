/*
 * Builds a ProcessedTransactionsServiceHelper for injection: get() pulls a
 * ProcessedTransactionsService from its provider and passes it to the helper's constructor, so
 * each call yields a new helper.
 */
package com.squareup.server.transactions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessedTransactionsServiceHelper_Factory implements Factory<ProcessedTransactionsServiceHelper> {
  private final Provider<ProcessedTransactionsService> serviceProvider;

  public ProcessedTransactionsServiceHelper_Factory(
      Provider<ProcessedTransactionsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ProcessedTransactionsServiceHelper get() {
    return newInstance(serviceProvider.get());
  }

  public static ProcessedTransactionsServiceHelper_Factory create(
      Provider<ProcessedTransactionsService> serviceProvider) {
    return new ProcessedTransactionsServiceHelper_Factory(serviceProvider);
  }

  /**
   * Static route for callers that already hold a service; unlike the provides-style factories in
   * this package, it applies no null check to the result.
   */
  public static ProcessedTransactionsServiceHelper newInstance(ProcessedTransactionsService service) {
    return new ProcessedTransactionsServiceHelper(service);
  }
}
