/*
 * Creates the BundleKey for PrinterStationConfiguration.Builder by passing a Gson instance to the
 * module's provideStateKey. The state factory in this package takes this key as its
 * builderBundleKey. The Gson instance is resolved from its provider on each get call.
 */
package com.squareup.ui.settings.printerstations.station;

import com.google.gson.Gson;
import com.squareup.BundleKey;
import com.squareup.print.PrinterStationConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrinterStationScope_Module_ProvideStateKeyFactory implements Factory<BundleKey<PrinterStationConfiguration.Builder>> {
  private final PrinterStationScope.Module module;

  private final Provider<Gson> gsonProvider;

  public PrinterStationScope_Module_ProvideStateKeyFactory(PrinterStationScope.Module module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BundleKey<PrinterStationConfiguration.Builder> get() {
    return provideStateKey(module, gsonProvider.get());
  }

  public static PrinterStationScope_Module_ProvideStateKeyFactory create(PrinterStationScope.Module module,
      Provider<Gson> gsonProvider) {
    return new PrinterStationScope_Module_ProvideStateKeyFactory(module, gsonProvider);
  }

  public static BundleKey<PrinterStationConfiguration.Builder> provideStateKey(PrinterStationScope.Module instance, Gson gson) {
    // Throws a NullPointerException if the module returns no key, so state construction never
    // receives a null key.
    return Preconditions.checkNotNullFromProvides(instance.provideStateKey(gson));
  }
}
