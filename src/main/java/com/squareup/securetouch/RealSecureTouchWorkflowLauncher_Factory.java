/*
 * Supplies RealSecureTouchWorkflowLauncher with a Flow navigation object and the concrete
 * RealCurrentSecureTouchMode; get resolves both providers, Flow first, and hands them to
 * newInstance.
 */
package com.squareup.securetouch;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class RealSecureTouchWorkflowLauncher_Factory
    implements Factory<RealSecureTouchWorkflowLauncher> {
  private final Provider<Flow> flowProvider;

  /**
   * Bound to the concrete RealCurrentSecureTouchMode type rather than an abstraction. Whether the
   * launcher shares this mode state with other classes depends on how that binding is scoped.
   */
  private final Provider<RealCurrentSecureTouchMode> currentSecureTouchModeProvider;

  public RealSecureTouchWorkflowLauncher_Factory(Provider<Flow> flowProvider,
      Provider<RealCurrentSecureTouchMode> currentSecureTouchModeProvider) {
    this.flowProvider = flowProvider;
    this.currentSecureTouchModeProvider = currentSecureTouchModeProvider;
  }

  @Override
  public RealSecureTouchWorkflowLauncher get() {
    return newInstance(flowProvider.get(), currentSecureTouchModeProvider.get());
  }

  public static RealSecureTouchWorkflowLauncher_Factory create(Provider<Flow> flowProvider,
      Provider<RealCurrentSecureTouchMode> currentSecureTouchModeProvider) {
    return new RealSecureTouchWorkflowLauncher_Factory(flowProvider, currentSecureTouchModeProvider);
  }

  public static RealSecureTouchWorkflowLauncher newInstance(Flow flow,
      RealCurrentSecureTouchMode currentSecureTouchMode) {
    return new RealSecureTouchWorkflowLauncher(flow, currentSecureTouchMode);
  }
}
