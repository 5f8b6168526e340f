/*
 * Assembles RealGlobalEditOptionWorkflow from an EditOptionWorkflow, a SaveOptionWorkflow and an
 * EditOptionEventLogger, each taken from its own Provider held since construction. Every get()
 * resolves all three in the constructor's order and passes them to newInstance, which builds a new
 * workflow. create wires the providers, and newInstance accepts ready values.
 */
package com.squareup.items.editoption;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealGlobalEditOptionWorkflow_Factory implements Factory<RealGlobalEditOptionWorkflow> {
  private final Provider<EditOptionWorkflow> editOptionWorkflowProvider;

  private final Provider<SaveOptionWorkflow> saveOptionWorkflowProvider;

  /**
   * RealEditOptionWorkflow also receives an EditOptionEventLogger, so whether both workflows share
   * one logger depends on how this provider is scoped.
   */
  private final Provider<EditOptionEventLogger> editOptionEventLoggerProvider;

  public RealGlobalEditOptionWorkflow_Factory(
      Provider<EditOptionWorkflow> editOptionWorkflowProvider,
      Provider<SaveOptionWorkflow> saveOptionWorkflowProvider,
      Provider<EditOptionEventLogger> editOptionEventLoggerProvider) {
    this.editOptionWorkflowProvider = editOptionWorkflowProvider;
    this.saveOptionWorkflowProvider = saveOptionWorkflowProvider;
    this.editOptionEventLoggerProvider = editOptionEventLoggerProvider;
  }

  @Override
  public RealGlobalEditOptionWorkflow get() {
    return newInstance(editOptionWorkflowProvider.get(), saveOptionWorkflowProvider.get(),
        editOptionEventLoggerProvider.get());
  }

  public static RealGlobalEditOptionWorkflow_Factory create(
      Provider<EditOptionWorkflow> editOptionWorkflowProvider,
      Provider<SaveOptionWorkflow> saveOptionWorkflowProvider,
      Provider<EditOptionEventLogger> editOptionEventLoggerProvider) {
    return new RealGlobalEditOptionWorkflow_Factory(editOptionWorkflowProvider,
        saveOptionWorkflowProvider, editOptionEventLoggerProvider);
  }

  public static RealGlobalEditOptionWorkflow newInstance(EditOptionWorkflow editOptionWorkflow,
      SaveOptionWorkflow saveOptionWorkflow, EditOptionEventLogger editOptionEventLogger) {
    return new RealGlobalEditOptionWorkflow(editOptionWorkflow, saveOptionWorkflow, editOptionEventLogger);
  }
}
