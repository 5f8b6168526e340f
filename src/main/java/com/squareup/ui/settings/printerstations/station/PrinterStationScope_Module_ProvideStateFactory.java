/*
 * Supplies the PrinterStationScope.PrinterStationState for the scope by passing the configuration
 * builder's bundle key and the selected printer station to the module's provideState. The key
 * comes from the state key binding in this package and the station comes from the printer station
 * binding, so both are resolved before the state is built. The PrinterStationScopeRunner factory
 * then takes this state as its builder state.
 */
package com.squareup.ui.settings.printerstations.station;

import com.squareup.BundleKey;
import com.squareup.print.PrinterStation;
import com.squareup.print.PrinterStationConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrinterStationScope_Module_ProvideStateFactory implements Factory<PrinterStationScope.PrinterStationState> {
  private final PrinterStationScope.Module module;

  /**
   * Typed key for a PrinterStationConfiguration.Builder, produced by the state key binding.
   */
  private final Provider<BundleKey<PrinterStationConfiguration.Builder>> builderBundleKeyProvider;

  private final Provider<PrinterStation> selectedPrinterStationProvider;

  public PrinterStationScope_Module_ProvideStateFactory(PrinterStationScope.Module module,
      Provider<BundleKey<PrinterStationConfiguration.Builder>> builderBundleKeyProvider,
      Provider<PrinterStation> selectedPrinterStationProvider) {
    this.module = module;
    this.builderBundleKeyProvider = builderBundleKeyProvider;
    this.selectedPrinterStationProvider = selectedPrinterStationProvider;
  }

  @Override
  public PrinterStationScope.PrinterStationState get() {
    return provideState(module, builderBundleKeyProvider.get(), selectedPrinterStationProvider.get());
  }

  public static PrinterStationScope_Module_ProvideStateFactory create(PrinterStationScope.Module module,
      Provider<BundleKey<PrinterStationConfiguration.Builder>> builderBundleKeyProvider,
      Provider<PrinterStation> selectedPrinterStationProvider) {
    return new PrinterStationScope_Module_ProvideStateFactory(module, builderBundleKeyProvider, selectedPrinterStationProvider);
  }

  public static PrinterStationScope.PrinterStationState provideState(PrinterStationScope.Module instance,
      BundleKey<PrinterStationConfiguration.Builder> builderBundleKey, PrinterStation selectedPrinterStation) {
    // A null state from the module is rejected here with a NullPointerException instead of being
    // handed to the runner.
    return Preconditions.checkNotNullFromProvides(instance.provideState(builderBundleKey, selectedPrinterStation));
  }
}
