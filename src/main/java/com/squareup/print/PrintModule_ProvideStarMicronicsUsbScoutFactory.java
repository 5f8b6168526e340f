/*
 * Dagger factory that supplies StarMicronicsUsbScout instances. It fetches eight dependencies from
 * their providers and passes them to PrintModule.provideStarMicronicsUsbScout. get() fetches every
 * provider again on each call and forwards to the static helper, which throws a
 * NullPointerException if the module method returns null. The module method builds a new scout and
 * a new executor per call, so each get() yields a fresh scout.
 */
package com.squareup.print;

import android.app.Application;

import com.squareup.analytics.Analytics;
import com.squareup.hardware.usb.UsbManager;
import com.squareup.printers.PrintersV2FlagProvider;
import com.squareup.settings.server.Features;
import com.squareup.thread.executor.MainThread;
import com.squareup.usb.UsbPortMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrintModule_ProvideStarMicronicsUsbScoutFactory
    implements Factory<StarMicronicsUsbScout> {
  /**
   * Each field holds a provider, not a value. Nothing is fetched until get() runs, so building the
   * factory does no work beyond storing references.
   */
  private final Provider<Application> contextProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<UsbManager> usbManagerProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<UsbPortMapper> usbPortMapperProvider;

  private final Provider<StarMicronicsPrinter.Factory> starMironicsPrinterFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * This field shares its name with the constructor parameter, which the assignment below tells
   * apart with this.
   */
  private final Provider<PrintersV2FlagProvider> printersV2FlagProvider;

  /**
   * The parameter order mirrors the module method's parameter list, and get() forwards the
   * resolved values in that same order.
   */
  public PrintModule_ProvideStarMicronicsUsbScoutFactory(
      Provider<Application> contextProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<UsbManager> usbManagerProvider,
      Provider<Features> featuresProvider,
      Provider<UsbPortMapper> usbPortMapperProvider,
      Provider<StarMicronicsPrinter.Factory> starMironicsPrinterFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<PrintersV2FlagProvider> printersV2FlagProvider) {
    this.contextProvider = contextProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.usbManagerProvider = usbManagerProvider;
    this.featuresProvider = featuresProvider;
    this.usbPortMapperProvider = usbPortMapperProvider;
    this.starMironicsPrinterFactoryProvider = starMironicsPrinterFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.printersV2FlagProvider = printersV2FlagProvider;
  }

  @Override
  public StarMicronicsUsbScout get() {
    // Resolves each provider in declaration order at call time and then forwards the values. Any
    // of these providers may itself build a new object on each call.
    return provideStarMicronicsUsbScout(
        contextProvider.get(),
        mainThreadProvider.get(),
        usbManagerProvider.get(),
        featuresProvider.get(),
        usbPortMapperProvider.get(),
        starMironicsPrinterFactoryProvider.get(),
        analyticsProvider.get(),
        printersV2FlagProvider.get());
  }

  /**
   * The static entry point a component uses to build the factory; it stores the eight providers
   * and calls none of them.
   */
  public static PrintModule_ProvideStarMicronicsUsbScoutFactory create(
      Provider<Application> contextProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<UsbManager> usbManagerProvider,
      Provider<Features> featuresProvider,
      Provider<UsbPortMapper> usbPortMapperProvider,
      Provider<StarMicronicsPrinter.Factory> starMironicsPrinterFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<PrintersV2FlagProvider> printersV2FlagProvider) {
    return new PrintModule_ProvideStarMicronicsUsbScoutFactory(
        contextProvider,
        mainThreadProvider,
        usbManagerProvider,
        featuresProvider,
        usbPortMapperProvider,
        starMironicsPrinterFactoryProvider,
        analyticsProvider,
        printersV2FlagProvider);
  }

  public static StarMicronicsUsbScout provideStarMicronicsUsbScout(
      Application context,
      MainThread mainThread,
      UsbManager usbManager,
      Features features,
      UsbPortMapper usbPortMapper,
      StarMicronicsPrinter.Factory starMironicsPrinterFactory,
      Analytics analytics,
      PrintersV2FlagProvider printersV2FlagProvider) {
    // Calls the module method and throws a NullPointerException if it returned null, so a null
    // scout never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(
        PrintModule.provideStarMicronicsUsbScout(
            context,
            mainThread,
            usbManager,
            features,
            usbPortMapper,
            starMironicsPrinterFactory,
            analytics,
            printersV2FlagProvider));
  }
}
