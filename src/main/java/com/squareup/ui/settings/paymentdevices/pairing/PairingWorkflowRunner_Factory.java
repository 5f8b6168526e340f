/*
 * Builds PairingWorkflowRunner instances from three providers: a PosContainer, a
 * PairingStarterWorkflow and a PairingViewBuilder. get() reads each provider once per call, in
 * that order, and passes the values to newInstance, which calls the constructor. create() only
 * wraps the providers in a new factory without calling them.
 */
package com.squareup.ui.settings.paymentdevices.pairing;

import com.squareup.cdx.blepairing.PairingStarterWorkflow;
import com.squareup.cdx.blepairing.PairingViewBuilder;
import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairingWorkflowRunner_Factory implements Factory<PairingWorkflowRunner> {
  private final Provider<PosContainer> containerProvider;

  private final Provider<PairingStarterWorkflow> workflowProvider;

  private final Provider<PairingViewBuilder> pairingViewFactoryProvider;

  public PairingWorkflowRunner_Factory(
      Provider<PosContainer> containerProvider,
      Provider<PairingStarterWorkflow> workflowProvider,
      Provider<PairingViewBuilder> pairingViewFactoryProvider) {
    this.containerProvider = containerProvider;
    this.workflowProvider = workflowProvider;
    this.pairingViewFactoryProvider = pairingViewFactoryProvider;
  }

  @Override
  public PairingWorkflowRunner get() {
    return newInstance(containerProvider.get(), workflowProvider.get(), pairingViewFactoryProvider.get());
  }

  public static PairingWorkflowRunner_Factory create(Provider<PosContainer> containerProvider,
      Provider<PairingStarterWorkflow> workflowProvider,
      Provider<PairingViewBuilder> pairingViewFactoryProvider) {
    return new PairingWorkflowRunner_Factory(containerProvider, workflowProvider, pairingViewFactoryProvider);
  }

  /**
   * Used when the dependency values are already at hand. No providers are involved, so any scoping
   * they would apply has no effect on runners built here.
   */
  public static PairingWorkflowRunner newInstance(PosContainer container,
      PairingStarterWorkflow workflow, PairingViewBuilder pairingViewFactory) {
    return new PairingWorkflowRunner(container, workflow, pairingViewFactory);
  }
}
