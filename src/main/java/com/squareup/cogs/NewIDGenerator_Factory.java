/*
 * Supplies NewIDGenerator objects for Dagger.
 */
package com.squareup.cogs;

import dagger.internal.Factory;

public final class NewIDGenerator_Factory implements Factory<NewIDGenerator> {
  @Override
  public NewIDGenerator get() {
    return newInstance();
  }

  public static NewIDGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewIDGenerator newInstance() {
    return new NewIDGenerator();
  }

  /**
   * The holder class defers creating the shared factory until create() first runs, and JVM class
   * initialization makes that happen once. get() still builds a new NewIDGenerator on every call.
   */
  private static final class InstanceHolder {
    private static final NewIDGenerator_Factory INSTANCE = new NewIDGenerator_Factory();
  }
}
