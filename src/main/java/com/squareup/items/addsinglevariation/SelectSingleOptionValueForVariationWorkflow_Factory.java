/*
 * Dagger factory for SelectSingleOptionValueForVariationWorkflow, which has no dependencies, so
 * each get call builds a new workflow through newInstance.
 */
package com.squareup.items.addsinglevariation;

import dagger.internal.Factory;

public final class SelectSingleOptionValueForVariationWorkflow_Factory implements Factory<SelectSingleOptionValueForVariationWorkflow> {
  @Override
  public SelectSingleOptionValueForVariationWorkflow get() {
    return newInstance();
  }

  public static SelectSingleOptionValueForVariationWorkflow_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectSingleOptionValueForVariationWorkflow newInstance() {
    return new SelectSingleOptionValueForVariationWorkflow();
  }

  /**
   * The holder delays building the shared factory until create first reads INSTANCE. Because JVM
   * class initialization runs only once, every create call returns the same factory.
   */
  private static final class InstanceHolder {
    private static final SelectSingleOptionValueForVariationWorkflow_Factory INSTANCE = new SelectSingleOptionValueForVariationWorkflow_Factory();
  }
}
