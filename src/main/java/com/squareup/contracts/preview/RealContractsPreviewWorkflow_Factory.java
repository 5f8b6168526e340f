/*
 * Wires RealContractsPreviewWorkflow into the Dagger graph from five providers: the permission
 * workflow, a ContractDownloadWorkerFactory, an ActivityProvider, Res, and an
 * IntentAvailabilityManager. The constructor only stores the providers, so a failing dependency
 * shows up at get() and not when the factory is built. get() resolves every provider and forwards
 * the values to newInstance, which calls the workflow constructor with the same argument order.
 * create and the public constructor produce equivalent factories, and newInstance serves callers
 * that already hold all five values.
 */
package com.squareup.contracts.preview;

import com.squareup.intents.IntentAvailabilityManager;
import com.squareup.permissionworkflow.PermissionWorkflow;
import com.squareup.ui.ActivityProvider;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealContractsPreviewWorkflow_Factory implements Factory<RealContractsPreviewWorkflow> {
  private final Provider<PermissionWorkflow> permissionWorkflowProvider;

  private final Provider<ContractDownloadWorkerFactory> contractDownloadWorkerFactoryProvider;

  /**
   * This is a Provider of ActivityProvider. get() unwraps one level, so the workflow receives the
   * ActivityProvider object itself, not this Provider.
   */
  private final Provider<ActivityProvider> activityProvider;

  private final Provider<Res> resProvider;

  private final Provider<IntentAvailabilityManager> intentAvailablityManagerProvider;

  public RealContractsPreviewWorkflow_Factory(
      Provider<PermissionWorkflow> permissionWorkflowProvider,
      Provider<ContractDownloadWorkerFactory> contractDownloadWorkerFactoryProvider,
      Provider<ActivityProvider> activityProvider, Provider<Res> resProvider,
      Provider<IntentAvailabilityManager> intentAvailablityManagerProvider) {
    this.permissionWorkflowProvider = permissionWorkflowProvider;
    this.contractDownloadWorkerFactoryProvider = contractDownloadWorkerFactoryProvider;
    this.activityProvider = activityProvider;
    this.resProvider = resProvider;
    this.intentAvailablityManagerProvider = intentAvailablityManagerProvider;
  }

  @Override
  public RealContractsPreviewWorkflow get() {
    // Each call builds a new workflow. All five parameter types differ, so an argument passed out
    // of order fails to compile rather than binding the wrong dependency.
    return newInstance(permissionWorkflowProvider.get(), contractDownloadWorkerFactoryProvider.get(), activityProvider.get(), resProvider.get(), intentAvailablityManagerProvider.get());
  }

  public static RealContractsPreviewWorkflow_Factory create(
      Provider<PermissionWorkflow> permissionWorkflowProvider,
      Provider<ContractDownloadWorkerFactory> contractDownloadWorkerFactoryProvider,
      Provider<ActivityProvider> activityProvider, Provider<Res> resProvider,
      Provider<IntentAvailabilityManager> intentAvailablityManagerProvider) {
    return new RealContractsPreviewWorkflow_Factory(permissionWorkflowProvider, contractDownloadWorkerFactoryProvider, activityProvider, resProvider, intentAvailablityManagerProvider);
  }

  public static RealContractsPreviewWorkflow newInstance(PermissionWorkflow permissionWorkflow,
      ContractDownloadWorkerFactory contractDownloadWorkerFactory, ActivityProvider activityProvider,
      Res res, IntentAvailabilityManager intentAvailablityManager) {
    return new RealContractsPreviewWorkflow(permissionWorkflow, contractDownloadWorkerFactory, activityProvider, res, intentAvailablityManager);
  }
}
