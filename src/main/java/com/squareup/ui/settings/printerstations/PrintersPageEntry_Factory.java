/*
 * Dagger Factory for PrintersPageEntry. It holds five providers: the legacy settings workflow
 * factory, the printer stations workflow, the view builder, the printer stations and the features.
 * create stores the providers without reading any of them, so nothing is resolved until get().
 * get() reads each provider once per call, in constructor order, and hands the values to
 * newInstance, which calls the five-argument constructor.
 */
package com.squareup.ui.settings.printerstations;

import com.squareup.cdx.printerstations.PrinterStationsViewBuilder;
import com.squareup.cdx.printerstations.PrinterStationsWorkflow;
import com.squareup.print.PrinterStations;
import com.squareup.settings.server.Features;
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrintersPageEntry_Factory implements Factory<PrintersPageEntry> {
  private final Provider<SettingsLegacyWorkflowFactory> factoryProvider;

  private final Provider<PrinterStationsWorkflow> printerStationsWorkflowProvider;

  /**
   * Supplies the PrinterStationsViewBuilder, which newInstance passes as its third argument under
   * the parameter name printerStationsViewFactory.
   */
  private final Provider<PrinterStationsViewBuilder> printerStationsViewFactoryProvider;

  private final Provider<PrinterStations> printerStationsProvider;

  /**
   * Features is passed last, matching the constructor's final parameter.
   */
  private final Provider<Features> featuresProvider;

  public PrintersPageEntry_Factory(Provider<SettingsLegacyWorkflowFactory> factoryProvider,
      Provider<PrinterStationsWorkflow> printerStationsWorkflowProvider,
      Provider<PrinterStationsViewBuilder> printerStationsViewFactoryProvider,
      Provider<PrinterStations> printerStationsProvider, Provider<Features> featuresProvider) {
    this.factoryProvider = factoryProvider;
    this.printerStationsWorkflowProvider = printerStationsWorkflowProvider;
    this.printerStationsViewFactoryProvider = printerStationsViewFactoryProvider;
    this.printerStationsProvider = printerStationsProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public PrintersPageEntry get() {
    // The arguments are positional, so this call's order must match the PrintersPageEntry
    // constructor's parameters.
    return newInstance(factoryProvider.get(), printerStationsWorkflowProvider.get(), printerStationsViewFactoryProvider.get(), printerStationsProvider.get(), featuresProvider.get());
  }

  public static PrintersPageEntry_Factory create(
      Provider<SettingsLegacyWorkflowFactory> factoryProvider,
      Provider<PrinterStationsWorkflow> printerStationsWorkflowProvider,
      Provider<PrinterStationsViewBuilder> printerStationsViewFactoryProvider,
      Provider<PrinterStations> printerStationsProvider, Provider<Features> featuresProvider) {
    // Only wraps the providers; none is read until get().
    return new PrintersPageEntry_Factory(factoryProvider, printerStationsWorkflowProvider, printerStationsViewFactoryProvider, printerStationsProvider, featuresProvider);
  }

  public static PrintersPageEntry newInstance(SettingsLegacyWorkflowFactory factory,
      PrinterStationsWorkflow printerStationsWorkflow,
      PrinterStationsViewBuilder printerStationsViewFactory, PrinterStations printerStations,
      Features features) {
    // Builds the entry directly from ready values, skipping the providers.
    return new PrintersPageEntry(factory, printerStationsWorkflow, printerStationsViewFactory, printerStations, features);
  }
}
