/*
 * Builds a SellerScopeWorkflow while postponing creation of its SeparatedPrintoutsWorkflow. get()
 * wraps the provider in DoubleCheck.lazy instead of calling it. The printouts workflow is
 * therefore created only when SellerScopeWorkflow first calls Lazy.get(), and that Lazy returns
 * the same instance on later calls.
 */
package com.squareup.ui.seller;

import com.squareup.separatedprintouts.api.SeparatedPrintoutsWorkflow;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SellerScopeWorkflow_Factory implements Factory<SellerScopeWorkflow> {
  private final Provider<SeparatedPrintoutsWorkflow> separatedPrintoutsWorkflowProvider;

  public SellerScopeWorkflow_Factory(
      Provider<SeparatedPrintoutsWorkflow> separatedPrintoutsWorkflowProvider) {
    this.separatedPrintoutsWorkflowProvider = separatedPrintoutsWorkflowProvider;
  }

  @Override
  public SellerScopeWorkflow get() {
    // A new Lazy wraps the provider on each call, so the caching holds per SellerScopeWorkflow;
    // workflows from two get() calls each resolve the provider separately.
    return newInstance(DoubleCheck.lazy(separatedPrintoutsWorkflowProvider));
  }

  public static SellerScopeWorkflow_Factory create(
      Provider<SeparatedPrintoutsWorkflow> separatedPrintoutsWorkflowProvider) {
    return new SellerScopeWorkflow_Factory(separatedPrintoutsWorkflowProvider);
  }

  public static SellerScopeWorkflow newInstance(
      Lazy<SeparatedPrintoutsWorkflow> separatedPrintoutsWorkflow) {
    return new SellerScopeWorkflow(separatedPrintoutsWorkflow);
  }
}
