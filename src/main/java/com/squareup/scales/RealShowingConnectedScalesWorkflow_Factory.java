/*
 * Supplies RealShowingConnectedScalesWorkflow, which needs no arguments, from one factory object
 * that create() always returns.
 */
package com.squareup.scales;

import dagger.internal.Factory;

public final class RealShowingConnectedScalesWorkflow_Factory implements Factory<RealShowingConnectedScalesWorkflow> {
  @Override
  public RealShowingConnectedScalesWorkflow get() {
    return newInstance();
  }

  public static RealShowingConnectedScalesWorkflow_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealShowingConnectedScalesWorkflow newInstance() {
    return new RealShowingConnectedScalesWorkflow();
  }

  /**
   * This holder is initialized on first access to INSTANCE, and the JVM runs that initialization
   * only once even across threads, so one factory is built, lazily.
   */
  private static final class InstanceHolder {
    private static final RealShowingConnectedScalesWorkflow_Factory INSTANCE = new RealShowingConnectedScalesWorkflow_Factory();
  }
}
