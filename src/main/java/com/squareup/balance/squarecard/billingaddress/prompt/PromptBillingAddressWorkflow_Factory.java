/*
 * Builds PromptBillingAddressWorkflow for Dagger from an AddressWorkflow provider and a
 * CheckingRebrand provider. Both providers are kept as given and are called only when get() runs,
 * so building the factory itself looks nothing up.
 */
package com.squareup.balance.squarecard.billingaddress.prompt;

import com.squareup.address.workflow.AddressWorkflow;
import com.squareup.balance.core.checking.CheckingRebrand;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromptBillingAddressWorkflow_Factory implements Factory<PromptBillingAddressWorkflow> {
  private final Provider<AddressWorkflow> addressWorkflowProvider;

  private final Provider<CheckingRebrand> checkingRebrandProvider;

  public PromptBillingAddressWorkflow_Factory(Provider<AddressWorkflow> addressWorkflowProvider,
      Provider<CheckingRebrand> checkingRebrandProvider) {
    this.addressWorkflowProvider = addressWorkflowProvider;
    this.checkingRebrandProvider = checkingRebrandProvider;
  }

  @Override
  public PromptBillingAddressWorkflow get() {
    // Each call resolves both providers once and passes the results to newInstance, producing a
    // new workflow per call.
    return newInstance(addressWorkflowProvider.get(), checkingRebrandProvider.get());
  }

  public static PromptBillingAddressWorkflow_Factory create(
      Provider<AddressWorkflow> addressWorkflowProvider,
      Provider<CheckingRebrand> checkingRebrandProvider) {
    return new PromptBillingAddressWorkflow_Factory(addressWorkflowProvider, checkingRebrandProvider);
  }

  /**
   * Lets a caller that already holds both instances build the workflow directly, without going
   * through providers.
   */
  public static PromptBillingAddressWorkflow newInstance(AddressWorkflow addressWorkflow,
      CheckingRebrand checkingRebrand) {
    return new PromptBillingAddressWorkflow(addressWorkflow, checkingRebrand);
  }
}
