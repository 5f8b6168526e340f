package com.squareup.ui.main;

import com.squareup.checkoutflow.workflowrunner.CheckoutWorkflowRunner;
import com.squareup.ui.tender.TenderScope;

import javax.inject.Inject;

/**
 * Common POS {@link CheckoutWorkflowRunner.CheckoutScopeParentProvider} implementation,
 * which uses {@link TenderScope} as the parent scope of checkout.
 */
public class CommonPosMainWorkflowCheckoutScopeParentProvider
    implements CheckoutWorkflowRunner.CheckoutScopeParentProvider {

  @Inject CommonPosMainWorkflowCheckoutScopeParentProvider() {
  }

  @Override
  public RegisterTreeKey getCheckoutScopeParent() {
    // Always the same scope instance, so every checkout started through this provider nests under
    // TenderScope.
    return TenderScope.INSTANCE;
  }
}
