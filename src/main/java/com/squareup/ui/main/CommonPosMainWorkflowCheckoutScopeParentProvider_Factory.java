/*
 * Supplies new CommonPosMainWorkflowCheckoutScopeParentProvider objects to Dagger; because that
 * class takes no dependencies, the factory is stateless.
 */
package com.squareup.ui.main;

import dagger.internal.Factory;

public final class CommonPosMainWorkflowCheckoutScopeParentProvider_Factory
    implements Factory<CommonPosMainWorkflowCheckoutScopeParentProvider> {
  @Override
  public CommonPosMainWorkflowCheckoutScopeParentProvider get() {
    return newInstance();
  }

  public static CommonPosMainWorkflowCheckoutScopeParentProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommonPosMainWorkflowCheckoutScopeParentProvider newInstance() {
    return new CommonPosMainWorkflowCheckoutScopeParentProvider();
  }

  /**
   * One shared factory is enough. The holder class is initialized on the first create() call, and
   * JVM class initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final CommonPosMainWorkflowCheckoutScopeParentProvider_Factory INSTANCE =
        new CommonPosMainWorkflowCheckoutScopeParentProvider_Factory();
  }
}
