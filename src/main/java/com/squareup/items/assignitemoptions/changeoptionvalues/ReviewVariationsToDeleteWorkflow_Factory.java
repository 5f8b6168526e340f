/*
 * Supplies ReviewVariationsToDeleteWorkflow, which needs no dependencies. create() returns one
 * shared factory, while get() and newInstance build a new workflow on each call.
 */
package com.squareup.items.assignitemoptions.changeoptionvalues;

import dagger.internal.Factory;

public final class ReviewVariationsToDeleteWorkflow_Factory implements Factory<ReviewVariationsToDeleteWorkflow> {
  @Override
  public ReviewVariationsToDeleteWorkflow get() {
    return newInstance();
  }

  public static ReviewVariationsToDeleteWorkflow_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReviewVariationsToDeleteWorkflow newInstance() {
    return new ReviewVariationsToDeleteWorkflow();
  }

  /**
   * The JVM initialises INSTANCE once, on the first create() call, through class initialisation,
   * which the language makes thread-safe.
   */
  private static final class InstanceHolder {
    private static final ReviewVariationsToDeleteWorkflow_Factory INSTANCE = new ReviewVariationsToDeleteWorkflow_Factory();
  }
}
