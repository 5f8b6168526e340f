/*
 * Creates IposAppFeedbackNavigationHandler objects for Dagger, passing each one the Flow that the
 * stored provider returns at the moment get() runs.
 */
package com.squareup.invoices.feedback;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class IposAppFeedbackNavigationHandler_Factory implements Factory<IposAppFeedbackNavigationHandler> {
  private final Provider<Flow> flowProvider;

  public IposAppFeedbackNavigationHandler_Factory(Provider<Flow> flowProvider) {
    this.flowProvider = flowProvider;
  }

  @Override
  public IposAppFeedbackNavigationHandler get() {
    return newInstance(flowProvider.get());
  }

  public static IposAppFeedbackNavigationHandler_Factory create(Provider<Flow> flowProvider) {
    return new IposAppFeedbackNavigationHandler_Factory(flowProvider);
  }

  /**
   * Static route that skips the provider, for callers that already hold a Flow.
   */
  public static IposAppFeedbackNavigationHandler newInstance(Flow flow) {
    return new IposAppFeedbackNavigationHandler(flow);
  }
}
