/*
 * Builds PrinterStationScopeRunner instances for Dagger from three providers: a printer station
 * state, a Flow and a SettingsBackHandler. Each get call resolves all three providers again, so
 * whether these instances are shared depends on how those bindings are scoped.
 */
package com.squareup.ui.settings.printerstations.station;

import com.squareup.settingsv2.legacy.SettingsBackHandler;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class PrinterStationScopeRunner_Factory implements Factory<PrinterStationScopeRunner> {
  /**
   * Supplies the PrinterStationState that the runner receives as its builder state.
   */
  private final Provider<PrinterStationScope.PrinterStationState> builderStateProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<SettingsBackHandler> settingsBackHandlerProvider;

  public PrinterStationScopeRunner_Factory(
      Provider<PrinterStationScope.PrinterStationState> builderStateProvider,
      Provider<Flow> flowProvider,
      Provider<SettingsBackHandler> settingsBackHandlerProvider) {
    this.builderStateProvider = builderStateProvider;
    this.flowProvider = flowProvider;
    this.settingsBackHandlerProvider = settingsBackHandlerProvider;
  }

  @Override
  public PrinterStationScopeRunner get() {
    return newInstance(builderStateProvider.get(), flowProvider.get(), settingsBackHandlerProvider.get());
  }

  public static PrinterStationScopeRunner_Factory create(
      Provider<PrinterStationScope.PrinterStationState> builderStateProvider,
      Provider<Flow> flowProvider, Provider<SettingsBackHandler> settingsBackHandlerProvider) {
    return new PrinterStationScopeRunner_Factory(builderStateProvider, flowProvider, settingsBackHandlerProvider);
  }

  /**
   * The state arrives as Object and is cast here, so passing anything other than a
   * PrinterStationState throws a ClassCastException at this call.
   */
  public static PrinterStationScopeRunner newInstance(
      Object builderState, Flow flow,
      SettingsBackHandler settingsBackHandler) {
    return new PrinterStationScopeRunner((PrinterStationScope.PrinterStationState) builderState, flow,
        settingsBackHandler);
  }
}
