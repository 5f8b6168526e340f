/*
 * Builds PrintErrorPopupPresenter instances for Dagger by holding one Provider per constructor
 * dependency and resolving them only when get() is called. create() and the public constructor
 * only store the providers. get() pulls a value from each provider and hands the eleven values to
 * newInstance(), which calls the presenter constructor directly. newInstance() can also be called
 * on its own when the dependencies are already in hand. Because nothing is resolved at
 * construction, a provider that fails does so only when get() is called.
 */
package com.squareup.ui.print;

import com.squareup.analytics.Analytics;
import com.squareup.print.PrintSpooler;
import com.squareup.print.PrintTargetRouter;
import com.squareup.print.PrinterStations;
import com.squareup.printers.HardwarePrinterTrackerV2;
import com.squareup.thread.executor.MainThread;
import com.squareup.ui.buyer.BuyerFlowStarter;
import com.squareup.ui.main.PosContainer;
import com.squareup.util.Device;
import com.squareup.util.Res;
import com.squareup.util.ToastFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory contract, so the graph asks this object for a presenter through
 * get() instead of constructing one itself.
 */
public final class PrintErrorPopupPresenter_Factory implements Factory<PrintErrorPopupPresenter> {
  private final Provider<PrinterStations> printerStationsProvider;

  private final Provider<PrintSpooler> printSpoolerProvider;

  private final Provider<PosContainer> mainContainerProvider;

  private final Provider<HardwarePrinterTrackerV2> hardwarePrinterTrackerProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<PrintTargetRouter> routerProvider;

  private final Provider<Res> resProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ToastFactory> toastFactoryProvider;

  private final Provider<BuyerFlowStarter> buyerFlowStarterProvider;

  /**
   * Stores the providers without calling them. The parameter order matches the presenter
   * constructor, and create() passes the providers through in that same order.
   */
  public PrintErrorPopupPresenter_Factory(
      Provider<PrinterStations> printerStationsProvider,
      Provider<PrintSpooler> printSpoolerProvider,
      Provider<PosContainer> mainContainerProvider,
      Provider<HardwarePrinterTrackerV2> hardwarePrinterTrackerProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<PrintTargetRouter> routerProvider,
      Provider<Res> resProvider,
      Provider<Device> deviceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ToastFactory> toastFactoryProvider,
      Provider<BuyerFlowStarter> buyerFlowStarterProvider) {
    this.printerStationsProvider = printerStationsProvider;
    this.printSpoolerProvider = printSpoolerProvider;
    this.mainContainerProvider = mainContainerProvider;
    this.hardwarePrinterTrackerProvider = hardwarePrinterTrackerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.routerProvider = routerProvider;
    this.resProvider = resProvider;
    this.deviceProvider = deviceProvider;
    this.analyticsProvider = analyticsProvider;
    this.toastFactoryProvider = toastFactoryProvider;
    this.buyerFlowStarterProvider = buyerFlowStarterProvider;
  }

  @Override
  public PrintErrorPopupPresenter get() {
    // Each call asks every provider for a value and builds a new presenter. Whether presenters
    // share dependencies therefore depends on how each provider is scoped, not on this factory.
    return newInstance(
        printerStationsProvider.get(),
        printSpoolerProvider.get(),
        mainContainerProvider.get(),
        hardwarePrinterTrackerProvider.get(),
        mainThreadProvider.get(),
        routerProvider.get(),
        resProvider.get(),
        deviceProvider.get(),
        analyticsProvider.get(),
        toastFactoryProvider.get(),
        buyerFlowStarterProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same providers in the same order.
   */
  public static PrintErrorPopupPresenter_Factory create(
      Provider<PrinterStations> printerStationsProvider,
      Provider<PrintSpooler> printSpoolerProvider,
      Provider<PosContainer> mainContainerProvider,
      Provider<HardwarePrinterTrackerV2> hardwarePrinterTrackerProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<PrintTargetRouter> routerProvider,
      Provider<Res> resProvider,
      Provider<Device> deviceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ToastFactory> toastFactoryProvider,
      Provider<BuyerFlowStarter> buyerFlowStarterProvider) {
    return new PrintErrorPopupPresenter_Factory(
        printerStationsProvider,
        printSpoolerProvider,
        mainContainerProvider,
        hardwarePrinterTrackerProvider,
        mainThreadProvider,
        routerProvider,
        resProvider,
        deviceProvider,
        analyticsProvider,
        toastFactoryProvider,
        buyerFlowStarterProvider);
  }

  /**
   * Passes its arguments to the presenter constructor by position. Reordering one list without the
   * other is caught at compile time only because every parameter here has a distinct type.
   */
  public static PrintErrorPopupPresenter newInstance(
      PrinterStations printerStations,
      PrintSpooler printSpooler,
      PosContainer mainContainer,
      HardwarePrinterTrackerV2 hardwarePrinterTracker,
      MainThread mainThread,
      PrintTargetRouter router,
      Res res,
      Device device,
      Analytics analytics,
      ToastFactory toastFactory,
      BuyerFlowStarter buyerFlowStarter) {
    return new PrintErrorPopupPresenter(
        printerStations,
        printSpooler,
        mainContainer,
        hardwarePrinterTracker,
        mainThread,
        router,
        res,
        device,
        analytics,
        toastFactory,
        buyerFlowStarter);
  }
}
