/*
 * Assembles AccountAndRoutingSectionWorkflow for Dagger from a Features instance and the Show and
 * Fetch account-and-routing workflows. get() resolves all three providers and passes them, in
 * constructor order, through newInstance(), which direct callers can also invoke with prebuilt
 * values; create() only wraps the providers.
 */
package com.squareup.ui.balance.accountandrouting;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountAndRoutingSectionWorkflow_Factory implements Factory<AccountAndRoutingSectionWorkflow> {
  private final Provider<Features> featuresProvider;

  private final Provider<ShowAccountAndRoutingWorkflow> showAccountAndRoutingWorkflowProvider;

  private final Provider<FetchAccountAndRoutingWorkflow> fetchAccountAndRoutingWorkflowProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public AccountAndRoutingSectionWorkflow_Factory(
      Provider<Features> featuresProvider,
      Provider<ShowAccountAndRoutingWorkflow> showAccountAndRoutingWorkflowProvider,
      Provider<FetchAccountAndRoutingWorkflow> fetchAccountAndRoutingWorkflowProvider) {
    this.featuresProvider = featuresProvider;
    this.showAccountAndRoutingWorkflowProvider = showAccountAndRoutingWorkflowProvider;
    this.fetchAccountAndRoutingWorkflowProvider = fetchAccountAndRoutingWorkflowProvider;
  }

  @Override
  public AccountAndRoutingSectionWorkflow get() {
    // All three dependencies are resolved eagerly on each get(). Unlike the applet factory,
    // nothing here is wrapped in Lazy, so any cost of building the Show and Fetch workflows is
    // paid when the section workflow is built.
    return newInstance(
        featuresProvider.get(),
        showAccountAndRoutingWorkflowProvider.get(),
        fetchAccountAndRoutingWorkflowProvider.get());
  }

  public static AccountAndRoutingSectionWorkflow_Factory create(
      Provider<Features> featuresProvider,
      Provider<ShowAccountAndRoutingWorkflow> showAccountAndRoutingWorkflowProvider,
      Provider<FetchAccountAndRoutingWorkflow> fetchAccountAndRoutingWorkflowProvider) {
    return new AccountAndRoutingSectionWorkflow_Factory(
        featuresProvider,
        showAccountAndRoutingWorkflowProvider,
        fetchAccountAndRoutingWorkflowProvider);
  }

  public static AccountAndRoutingSectionWorkflow newInstance(
      Features features,
      ShowAccountAndRoutingWorkflow showAccountAndRoutingWorkflow,
      FetchAccountAndRoutingWorkflow fetchAccountAndRoutingWorkflow) {
    return new AccountAndRoutingSectionWorkflow(
        features, showAccountAndRoutingWorkflow, fetchAccountAndRoutingWorkflow);
  }
}
