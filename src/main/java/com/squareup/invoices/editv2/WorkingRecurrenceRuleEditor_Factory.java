/*
 * Factory for WorkingRecurrenceRuleEditor, which needs no dependencies. create() always returns
 * one shared factory, while get() builds a new editor on every call.
 */
package com.squareup.invoices.editv2;

import dagger.internal.Factory;

public final class WorkingRecurrenceRuleEditor_Factory implements Factory<WorkingRecurrenceRuleEditor> {
  @Override
  public WorkingRecurrenceRuleEditor get() {
    return newInstance();
  }

  public static WorkingRecurrenceRuleEditor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WorkingRecurrenceRuleEditor newInstance() {
    return new WorkingRecurrenceRuleEditor();
  }

  /**
   * Holder idiom: Java initializes INSTANCE only when create() first touches this class, and class
   * initialization makes that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final WorkingRecurrenceRuleEditor_Factory INSTANCE = new WorkingRecurrenceRuleEditor_Factory();
  }
}
