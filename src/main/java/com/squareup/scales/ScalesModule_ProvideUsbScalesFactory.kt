/*
 * Produces a SerialUsbScaleDiscoverer by resolving seven providers on each get and handing the
 * values to ScalesModule.provideUsbScales on the stored module. The static provideUsbScales is the
 * only path to the module, and it adds a null check on the result.
 */
package com.squareup.scales

import com.squareup.cdx.analytics.ScaleAnalyticsLogger
import com.squareup.hardware.usb.UsbManager
import com.squareup.settings.server.Features
import com.squareup.thread.executor.MainThread
import com.squareup.usb.UsbDiscoverer
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

/**
 * Fields hold providers rather than values, so the UsbManager and the other dependencies are
 * looked up only when get runs, not when the factory is built.
 */
public class ScalesModule_ProvideUsbScalesFactory(
  private val module: ScalesModule,
  private val usbDiscoverer: Provider<UsbDiscoverer>,
  private val manager: Provider<UsbManager>,
  private val realScaleTracker: Provider<RealScaleTracker>,
  private val usbScaleInterpreter: Provider<UsbScaleInterpreter>,
  private val mainThread: Provider<MainThread>,
  private val features: Provider<Features>,
  private val scaleAnalytics: Provider<ScaleAnalyticsLogger>
) : Factory<SerialUsbScaleDiscoverer> {
  /**
   * Each call asks the module again; with the flag on, that creates a new cached thread pool in
   * ScalesModule, so how often get runs decides how many pools exist.
   */
  public override fun `get`(): SerialUsbScaleDiscoverer = provideUsbScales(module,
      usbDiscoverer.get(), manager.get(), realScaleTracker.get(), usbScaleInterpreter.get(),
      mainThread.get(), features.get(), scaleAnalytics.get())

  public companion object {
    @JvmStatic
    public fun create(
      module: ScalesModule,
      usbDiscoverer: Provider<UsbDiscoverer>,
      manager: Provider<UsbManager>,
      realScaleTracker: Provider<RealScaleTracker>,
      usbScaleInterpreter: Provider<UsbScaleInterpreter>,
      mainThread: Provider<MainThread>,
      features: Provider<Features>,
      scaleAnalytics: Provider<ScaleAnalyticsLogger>
    ): ScalesModule_ProvideUsbScalesFactory = ScalesModule_ProvideUsbScalesFactory(module,
        usbDiscoverer, manager, realScaleTracker, usbScaleInterpreter, mainThread, features,
        scaleAnalytics)

    // Throws NullPointerException with the given message if the module returns null, so get never
    // returns a null discoverer.
    @JvmStatic
    public fun provideUsbScales(
      module: ScalesModule,
      usbDiscoverer: UsbDiscoverer,
      manager: UsbManager,
      realScaleTracker: RealScaleTracker,
      usbScaleInterpreter: UsbScaleInterpreter,
      mainThread: MainThread,
      features: Features,
      scaleAnalytics: ScaleAnalyticsLogger
    ): SerialUsbScaleDiscoverer =
        Preconditions.checkNotNull(module.provideUsbScales(usbDiscoverer, manager,
        realScaleTracker, usbScaleInterpreter, mainThread, features, scaleAnalytics),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
