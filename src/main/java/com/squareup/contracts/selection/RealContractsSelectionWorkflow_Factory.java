/*
 * Wires RealContractsSelectionWorkflow from four providers: the list controller workflow, the
 * preview workflow, the permission workflow, and a Boolean Preference for the dashboard prompt.
 * Construction stores the providers without resolving them. get() resolves all four and passes
 * them to newInstance in constructor order, so the selection workflow receives the list and
 * preview workflows as child dependencies.
 */
package com.squareup.contracts.selection;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.contracts.preview.ContractsPreviewWorkflow;
import com.squareup.permissionworkflow.PermissionWorkflow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealContractsSelectionWorkflow_Factory implements Factory<RealContractsSelectionWorkflow> {
  private final Provider<ContractsListControllerWorkflow> listControllerWorkflowProvider;

  private final Provider<ContractsPreviewWorkflow> previewWorkflowProvider;

  private final Provider<PermissionWorkflow> permissionWorkflowProvider;

  /**
   * This provider yields the Preference object itself, not its current Boolean value. The workflow
   * can therefore read or change the setting later, instead of seeing a value fixed when get()
   * ran.
   */
  private final Provider<Preference<Boolean>> showDashboardPromptPreferenceProvider;

  public RealContractsSelectionWorkflow_Factory(
      Provider<ContractsListControllerWorkflow> listControllerWorkflowProvider,
      Provider<ContractsPreviewWorkflow> previewWorkflowProvider,
      Provider<PermissionWorkflow> permissionWorkflowProvider,
      Provider<Preference<Boolean>> showDashboardPromptPreferenceProvider) {
    this.listControllerWorkflowProvider = listControllerWorkflowProvider;
    this.previewWorkflowProvider = previewWorkflowProvider;
    this.permissionWorkflowProvider = permissionWorkflowProvider;
    this.showDashboardPromptPreferenceProvider = showDashboardPromptPreferenceProvider;
  }

  @Override
  public RealContractsSelectionWorkflow get() {
    // Each call resolves every provider and returns a new workflow. The arguments must stay in the
    // order of the RealContractsSelectionWorkflow constructor, and since the four types differ, a
    // mismatch fails to compile.
    return newInstance(listControllerWorkflowProvider.get(), previewWorkflowProvider.get(), permissionWorkflowProvider.get(), showDashboardPromptPreferenceProvider.get());
  }

  public static RealContractsSelectionWorkflow_Factory create(
      Provider<ContractsListControllerWorkflow> listControllerWorkflowProvider,
      Provider<ContractsPreviewWorkflow> previewWorkflowProvider,
      Provider<PermissionWorkflow> permissionWorkflowProvider,
      Provider<Preference<Boolean>> showDashboardPromptPreferenceProvider) {
    return new RealContractsSelectionWorkflow_Factory(listControllerWorkflowProvider, previewWorkflowProvider, permissionWorkflowProvider, showDashboardPromptPreferenceProvider);
  }

  public static RealContractsSelectionWorkflow newInstance(
      ContractsListControllerWorkflow listControllerWorkflow,
      ContractsPreviewWorkflow previewWorkflow, PermissionWorkflow permissionWorkflow,
      Preference<Boolean> showDashboardPromptPreference) {
    // Lets callers build the workflow from values they already hold. The Preference is passed
    // through unchanged, so updates through it reach the same stored setting the caller passed in.
    return new RealContractsSelectionWorkflow(listControllerWorkflow, previewWorkflow, permissionWorkflow, showDashboardPromptPreference);
  }
}
