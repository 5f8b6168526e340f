/*
 * Supplies EstimateLoader instances wired with a connectivity monitor, a scheduler, a thread
 * enforcer and a client estimate service helper. The constructor and create only keep the four
 * providers. get resolves them in field order, and newInstance passes them to the EstimateLoader
 * constructor.
 */
package com.squareup.invoices.estimates.history;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.invoices.estimates.ClientEstimateServiceHelper;
import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class EstimateLoader_Factory implements Factory<EstimateLoader> {
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  /**
   * Provides the same ClientEstimateServiceHelper type that the converter and workflow factories
   * inject. Whether they share one instance depends on how that binding is scoped.
   */
  private final Provider<ClientEstimateServiceHelper> estimateServiceProvider;

  public EstimateLoader_Factory(Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<ClientEstimateServiceHelper> estimateServiceProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
    this.estimateServiceProvider = estimateServiceProvider;
  }

  @Override
  public EstimateLoader get() {
    // A new EstimateLoader is built on each call. Any sharing of a single loader has to come from
    // scoping at the binding that uses this factory.
    return newInstance(connectivityMonitorProvider.get(), mainSchedulerProvider.get(), threadEnforcerProvider.get(), estimateServiceProvider.get());
  }

  public static EstimateLoader_Factory create(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<ClientEstimateServiceHelper> estimateServiceProvider) {
    return new EstimateLoader_Factory(connectivityMonitorProvider, mainSchedulerProvider, threadEnforcerProvider, estimateServiceProvider);
  }

  public static EstimateLoader newInstance(ConnectivityMonitor connectivityMonitor,
      Scheduler mainScheduler, ThreadEnforcer threadEnforcer,
      ClientEstimateServiceHelper estimateService) {
    // newInstance bypasses the providers entirely, so it can build a loader from values already in
    // hand.
    return new EstimateLoader(connectivityMonitor, mainScheduler, threadEnforcer, estimateService);
  }
}
