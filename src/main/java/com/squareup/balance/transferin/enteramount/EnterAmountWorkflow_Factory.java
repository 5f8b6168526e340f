/*
 * Supplies EnterAmountWorkflow, which takes no dependencies, so create() hands every caller one
 * shared factory, while get() still constructs a new workflow each time.
 */
package com.squareup.balance.transferin.enteramount;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class EnterAmountWorkflow_Factory implements Factory<EnterAmountWorkflow> {
  @Override
  public EnterAmountWorkflow get() {
    return newInstance();
  }

  public static EnterAmountWorkflow_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EnterAmountWorkflow newInstance() {
    return new EnterAmountWorkflow();
  }

  private static final class InstanceHolder {
    private static final EnterAmountWorkflow_Factory INSTANCE = new EnterAmountWorkflow_Factory();
  }
}
