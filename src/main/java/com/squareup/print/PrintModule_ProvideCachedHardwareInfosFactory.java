/*
 * Dagger factory for the cached hardware info preference. It fetches a Gson and an
 * RxSharedPreferences from their providers on each get() and forwards them to
 * PrintModule.provideCachedHardwareInfos. The static helper throws a NullPointerException if that
 * module method returns null, so injection sites never receive null.
 */
package com.squareup.print;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.squareup.printers.HardwarePrinter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class PrintModule_ProvideCachedHardwareInfosFactory
    implements Factory<Preference<Map<String, HardwarePrinter.HardwareInfo>>> {
  /**
   * The providers are stored unresolved; no value is fetched until get() runs.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public PrintModule_ProvideCachedHardwareInfosFactory(
      Provider<Gson> gsonProvider, Provider<RxSharedPreferences> preferencesProvider) {
    this.gsonProvider = gsonProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<Map<String, HardwarePrinter.HardwareInfo>> get() {
    // The Gson provider is fetched first, matching the module method's parameter order.
    return provideCachedHardwareInfos(gsonProvider.get(), preferencesProvider.get());
  }

  public static PrintModule_ProvideCachedHardwareInfosFactory create(
      Provider<Gson> gsonProvider, Provider<RxSharedPreferences> preferencesProvider) {
    // The static entry point a component uses to build this factory; it only wraps the two
    // providers.
    return new PrintModule_ProvideCachedHardwareInfosFactory(gsonProvider, preferencesProvider);
  }

  public static Preference<Map<String, HardwarePrinter.HardwareInfo>> provideCachedHardwareInfos(
      Gson gson, RxSharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(
        PrintModule.provideCachedHardwareInfos(gson, preferences));
  }
}
