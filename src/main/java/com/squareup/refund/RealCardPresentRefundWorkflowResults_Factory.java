/*
 * Produces RealCardPresentRefundWorkflowResults, whose constructor takes no arguments, so this
 * factory stores no providers.
 */
package com.squareup.refund;

import dagger.internal.Factory;

public final class RealCardPresentRefundWorkflowResults_Factory implements Factory<RealCardPresentRefundWorkflowResults> {
  @Override
  public RealCardPresentRefundWorkflowResults get() {
    return newInstance();
  }

  public static RealCardPresentRefundWorkflowResults_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealCardPresentRefundWorkflowResults newInstance() {
    return new RealCardPresentRefundWorkflowResults();
  }

  /**
   * The JVM loads the holder class only on the first create() and runs its initializer once, so
   * every create() returns this same factory.
   */
  private static final class InstanceHolder {
    private static final RealCardPresentRefundWorkflowResults_Factory INSTANCE = new RealCardPresentRefundWorkflowResults_Factory();
  }
}
