/*
 * Supplies FieldHelpDialogWorkflowRunner objects by reading a PosContainer and a
 * FieldHelpDialogWorkflow from their providers when get() runs. They are passed in that order
 * through newInstance to the runner's constructor.
 */
package com.squareup.crm.profile.dialogs;

import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FieldHelpDialogWorkflowRunner_Factory implements Factory<FieldHelpDialogWorkflowRunner> {
  private final Provider<PosContainer> containerProvider;

  private final Provider<FieldHelpDialogWorkflow> fieldHelpDialogWorkflowProvider;

  public FieldHelpDialogWorkflowRunner_Factory(Provider<PosContainer> containerProvider,
      Provider<FieldHelpDialogWorkflow> fieldHelpDialogWorkflowProvider) {
    this.containerProvider = containerProvider;
    this.fieldHelpDialogWorkflowProvider = fieldHelpDialogWorkflowProvider;
  }

  @Override
  public FieldHelpDialogWorkflowRunner get() {
    // Java evaluates these arguments left to right, so the container provider is asked before the
    // workflow provider. Both are asked on every call, and nothing is cached here.
    return newInstance(containerProvider.get(), fieldHelpDialogWorkflowProvider.get());
  }

  public static FieldHelpDialogWorkflowRunner_Factory create(
      Provider<PosContainer> containerProvider,
      Provider<FieldHelpDialogWorkflow> fieldHelpDialogWorkflowProvider) {
    return new FieldHelpDialogWorkflowRunner_Factory(containerProvider, fieldHelpDialogWorkflowProvider);
  }

  /**
   * Builds a runner from values already in hand, without going through any provider.
   */
  public static FieldHelpDialogWorkflowRunner newInstance(PosContainer container,
      FieldHelpDialogWorkflow fieldHelpDialogWorkflow) {
    return new FieldHelpDialogWorkflowRunner(container, fieldHelpDialogWorkflow);
  }
}
