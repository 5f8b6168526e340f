/*
 * Builds BulkAdjustRunner instances from ten injected providers, one for each constructor
 * dependency of the runner. The constructor and the static create method only store the providers.
 * No dependency is resolved until get() runs. Each get() call asks every provider for a value in a
 * fixed order and passes the results to newInstance, which calls the BulkAdjustRunner constructor.
 * The factory keeps no state besides its final provider fields, so whether two runners share a
 * dependency depends only on what each provider returns.
 */
package com.squareup.ui.activity;

import com.squareup.analytics.Analytics;
import com.squareup.bill.history.tips.CanSaveTipsWithoutSettling;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.papersignature.TenderStatusManager;
import com.squareup.papersignature.TenderTipAdjuster;
import com.squareup.papersignature.TendersAwaitingTipCountScheduler;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class BulkAdjustRunner_Factory implements Factory<BulkAdjustRunner> {
  private final Provider<TendersAwaitingTipLoader> tendersLoaderProvider;

  private final Provider<TenderTipAdjuster> tenderAdjusterProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<Res> resProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AdjustTipConnectivityUtils> adjustTipConnectivityUtilsProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<TendersAwaitingTipCountScheduler> tendersAwaitingTipCountSchedulerProvider;

  private final Provider<TenderStatusManager> tenderStatusManagerProvider;

  private final Provider<CanSaveTipsWithoutSettling> canSaveTipsWithoutSettlingProvider;

  /**
   * Keeps the providers without calling them, so building the factory never creates any
   * dependency; creation is deferred until get() is called.
   */
  public BulkAdjustRunner_Factory(Provider<TendersAwaitingTipLoader> tendersLoaderProvider,
      Provider<TenderTipAdjuster> tenderAdjusterProvider, Provider<Flow> flowProvider,
      Provider<Res> resProvider, Provider<Analytics> analyticsProvider,
      Provider<AdjustTipConnectivityUtils> adjustTipConnectivityUtilsProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<TendersAwaitingTipCountScheduler> tendersAwaitingTipCountSchedulerProvider,
      Provider<TenderStatusManager> tenderStatusManagerProvider,
      Provider<CanSaveTipsWithoutSettling> canSaveTipsWithoutSettlingProvider) {
    this.tendersLoaderProvider = tendersLoaderProvider;
    this.tenderAdjusterProvider = tenderAdjusterProvider;
    this.flowProvider = flowProvider;
    this.resProvider = resProvider;
    this.analyticsProvider = analyticsProvider;
    this.adjustTipConnectivityUtilsProvider = adjustTipConnectivityUtilsProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.tendersAwaitingTipCountSchedulerProvider = tendersAwaitingTipCountSchedulerProvider;
    this.tenderStatusManagerProvider = tenderStatusManagerProvider;
    this.canSaveTipsWithoutSettlingProvider = canSaveTipsWithoutSettlingProvider;
  }

  @Override
  public BulkAdjustRunner get() {
    // Each call resolves all ten providers again and builds a new runner. The argument order must
    // match newInstance's parameter order: tendersLoader, tenderAdjuster, flow, res, analytics,
    // connectivity utils, connectivity monitor, count scheduler, status manager, then the
    // save-without-settling check.
    return newInstance(tendersLoaderProvider.get(), tenderAdjusterProvider.get(), flowProvider.get(), resProvider.get(), analyticsProvider.get(), adjustTipConnectivityUtilsProvider.get(), connectivityMonitorProvider.get(), tendersAwaitingTipCountSchedulerProvider.get(), tenderStatusManagerProvider.get(), canSaveTipsWithoutSettlingProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameter order; it adds no checks or
   * caching.
   */
  public static BulkAdjustRunner_Factory create(
      Provider<TendersAwaitingTipLoader> tendersLoaderProvider,
      Provider<TenderTipAdjuster> tenderAdjusterProvider, Provider<Flow> flowProvider,
      Provider<Res> resProvider, Provider<Analytics> analyticsProvider,
      Provider<AdjustTipConnectivityUtils> adjustTipConnectivityUtilsProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<TendersAwaitingTipCountScheduler> tendersAwaitingTipCountSchedulerProvider,
      Provider<TenderStatusManager> tenderStatusManagerProvider,
      Provider<CanSaveTipsWithoutSettling> canSaveTipsWithoutSettlingProvider) {
    return new BulkAdjustRunner_Factory(tendersLoaderProvider, tenderAdjusterProvider, flowProvider, resProvider, analyticsProvider, adjustTipConnectivityUtilsProvider, connectivityMonitorProvider, tendersAwaitingTipCountSchedulerProvider, tenderStatusManagerProvider, canSaveTipsWithoutSettlingProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies build a runner directly, with no
   * providers involved; get() routes through here as well.
   */
  public static BulkAdjustRunner newInstance(TendersAwaitingTipLoader tendersLoader,
      TenderTipAdjuster tenderAdjuster, Flow flow, Res res, Analytics analytics,
      AdjustTipConnectivityUtils adjustTipConnectivityUtils,
      ConnectivityMonitor connectivityMonitor,
      TendersAwaitingTipCountScheduler tendersAwaitingTipCountScheduler,
      TenderStatusManager tenderStatusManager,
      CanSaveTipsWithoutSettling canSaveTipsWithoutSettling) {
    return new BulkAdjustRunner(tendersLoader, tenderAdjuster, flow, res, analytics, adjustTipConnectivityUtils, connectivityMonitor, tendersAwaitingTipCountScheduler, tenderStatusManager, canSaveTipsWithoutSettling);
  }
}
