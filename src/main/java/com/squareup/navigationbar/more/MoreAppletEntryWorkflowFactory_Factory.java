/*
 * Builds MoreAppletEntryWorkflowFactory objects for dependency injection: the factory holds a
 * Provider of MoreAppletWorkflow, and each get() pulls one workflow from it and passes it through
 * newInstance to the constructor.
 */
package com.squareup.navigationbar.more;

import com.squareup.moreappletworkflow.MoreAppletWorkflow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreAppletEntryWorkflowFactory_Factory
    implements Factory<MoreAppletEntryWorkflowFactory> {
  /**
   * Read on every get() rather than at construction, so the provider's own scoping decides whether
   * successive results share a workflow.
   */
  private final Provider<MoreAppletWorkflow> moreAppletFeatureWorkflowProvider;

  public MoreAppletEntryWorkflowFactory_Factory(
      Provider<MoreAppletWorkflow> moreAppletFeatureWorkflowProvider) {
    this.moreAppletFeatureWorkflowProvider = moreAppletFeatureWorkflowProvider;
  }

  @Override
  public MoreAppletEntryWorkflowFactory get() {
    return newInstance(moreAppletFeatureWorkflowProvider.get());
  }

  public static MoreAppletEntryWorkflowFactory_Factory create(
      Provider<MoreAppletWorkflow> moreAppletFeatureWorkflowProvider) {
    return new MoreAppletEntryWorkflowFactory_Factory(moreAppletFeatureWorkflowProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a workflow.
   */
  public static MoreAppletEntryWorkflowFactory newInstance(
      MoreAppletWorkflow moreAppletFeatureWorkflow) {
    return new MoreAppletEntryWorkflowFactory(moreAppletFeatureWorkflow);
  }
}
