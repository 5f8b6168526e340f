/*
 * Builds HardwarePrinterTracker instances for Dagger. The factory keeps two providers; each get()
 * asks both for a value and passes them to newInstance, which calls the tracker's constructor.
 * create() wraps the providers into a factory, and newInstance can be called directly with ready
 * values instead.
 */
package com.squareup.print;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.analytics.Analytics;
import com.squareup.printers.HardwarePrinter;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class HardwarePrinterTracker_Factory implements Factory<HardwarePrinterTracker> {
  private final Provider<Preference<Map<String, HardwarePrinter.HardwareInfo>>>
      cachedHardwareInfosStorageProvider;

  private final Provider<Analytics> analyticsProvider;

  public HardwarePrinterTracker_Factory(
      Provider<Preference<Map<String, HardwarePrinter.HardwareInfo>>> cachedHardwareInfosStorageProvider,
      Provider<Analytics> analyticsProvider) {
    this.cachedHardwareInfosStorageProvider = cachedHardwareInfosStorageProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public HardwarePrinterTracker get() {
    // Both providers are asked again on every call and a new tracker is built each time. Whether
    // the preference and analytics objects are shared depends on how those providers are scoped,
    // since this factory caches nothing.
    return newInstance(cachedHardwareInfosStorageProvider.get(), analyticsProvider.get());
  }

  public static HardwarePrinterTracker_Factory create(
      Provider<Preference<Map<String, HardwarePrinter.HardwareInfo>>> cachedHardwareInfosStorageProvider,
      Provider<Analytics> analyticsProvider) {
    return new HardwarePrinterTracker_Factory(
        cachedHardwareInfosStorageProvider, analyticsProvider);
  }

  public static HardwarePrinterTracker newInstance(
      Preference<Map<String, HardwarePrinter.HardwareInfo>> cachedHardwareInfosStorage,
      Analytics analytics) {
    return new HardwarePrinterTracker(cachedHardwareInfosStorage, analytics);
  }
}
