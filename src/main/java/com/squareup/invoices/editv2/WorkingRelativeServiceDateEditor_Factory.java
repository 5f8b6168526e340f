/*
 * Factory for WorkingRelativeServiceDateEditor, which needs no dependencies. create() always hands
 * out a single shared factory instance, but get() and newInstance() build a new editor on every
 * call.
 */
package com.squareup.invoices.editv2;

import dagger.internal.Factory;

public final class WorkingRelativeServiceDateEditor_Factory implements Factory<WorkingRelativeServiceDateEditor> {
  @Override
  public WorkingRelativeServiceDateEditor get() {
    return newInstance();
  }

  public static WorkingRelativeServiceDateEditor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WorkingRelativeServiceDateEditor newInstance() {
    return new WorkingRelativeServiceDateEditor();
  }

  /**
   * INSTANCE is created lazily, when create() first touches this holder class. The JVM's class
   * initialization guarantees that happens only once, even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final WorkingRelativeServiceDateEditor_Factory INSTANCE = new WorkingRelativeServiceDateEditor_Factory();
  }
}
