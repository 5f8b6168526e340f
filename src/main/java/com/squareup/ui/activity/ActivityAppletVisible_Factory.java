/*
 * Supplies ActivityAppletVisible instances: create always returns one shared factory, and both get
 * and newInstance build a new ActivityAppletVisible on each call.
 */
package com.squareup.ui.activity;

import dagger.internal.Factory;

public final class ActivityAppletVisible_Factory implements Factory<ActivityAppletVisible> {
  @Override
  public ActivityAppletVisible get() {
    return newInstance();
  }

  public static ActivityAppletVisible_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActivityAppletVisible newInstance() {
    return new ActivityAppletVisible();
  }

  /**
   * The holder class delays building the shared factory until create is first called, and class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final ActivityAppletVisible_Factory INSTANCE =
        new ActivityAppletVisible_Factory();
  }
}
