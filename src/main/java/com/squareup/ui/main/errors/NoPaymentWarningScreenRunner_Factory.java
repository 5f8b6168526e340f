/*
 * Builds a NoPaymentWarningScreenRunner for Dagger. On each get() it resolves the
 * ButtonFlowStarter and initial WarningScreenData providers and passes both to the runner's
 * constructor through newInstance.
 */
package com.squareup.ui.main.errors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoPaymentWarningScreenRunner_Factory implements Factory<NoPaymentWarningScreenRunner> {
  private final Provider<ButtonFlowStarter> buttonFlowStarterProvider;

  private final Provider<WarningScreenData> initialViewDataProvider;

  public NoPaymentWarningScreenRunner_Factory(
      Provider<ButtonFlowStarter> buttonFlowStarterProvider,
      Provider<WarningScreenData> initialViewDataProvider) {
    this.buttonFlowStarterProvider = buttonFlowStarterProvider;
    this.initialViewDataProvider = initialViewDataProvider;
  }

  @Override
  public NoPaymentWarningScreenRunner get() {
    // Each call creates a new runner, seeded with whatever WarningScreenData the provider returns
    // at that moment.
    return newInstance(buttonFlowStarterProvider.get(), initialViewDataProvider.get());
  }

  public static NoPaymentWarningScreenRunner_Factory create(
      Provider<ButtonFlowStarter> buttonFlowStarterProvider,
      Provider<WarningScreenData> initialViewDataProvider) {
    return new NoPaymentWarningScreenRunner_Factory(buttonFlowStarterProvider, initialViewDataProvider);
  }

  public static NoPaymentWarningScreenRunner newInstance(ButtonFlowStarter buttonFlowStarter,
      WarningScreenData initialViewData) {
    // The two arguments keep the constructor's order: flow starter first, then initial data.
    return new NoPaymentWarningScreenRunner(buttonFlowStarter, initialViewData);
  }
}
