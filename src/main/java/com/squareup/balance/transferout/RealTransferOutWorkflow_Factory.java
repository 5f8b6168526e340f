/*
 * Supplies RealTransferOutWorkflow objects to Dagger by combining the build, confirm and
 * transferring step workflows with a Unique value. The constructor and create both store the four
 * providers. get() resolves each provider once and hands the results to newInstance, which calls
 * the RealTransferOutWorkflow constructor. Nothing is cached here, so repeated get() calls create
 * separate workflows. The step workflows inside them are shared only if their providers return the
 * same object.
 */
package com.squareup.balance.transferout;

import com.squareup.balance.transferout.buildtransfer.BuildTransferWorkflow;
import com.squareup.balance.transferout.confirmtransfer.ConfirmTransferWorkflow;
import com.squareup.balance.transferout.transferring.TransferringWorkflow;
import com.squareup.util.Unique;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealTransferOutWorkflow_Factory implements Factory<RealTransferOutWorkflow> {
  private final Provider<BuildTransferWorkflow> buildTransferWorkflowProvider;

  private final Provider<ConfirmTransferWorkflow> confirmTransferWorkflowProvider;

  private final Provider<TransferringWorkflow> transferringWorkflowProvider;

  private final Provider<Unique> uniqueProvider;

  public RealTransferOutWorkflow_Factory(
      Provider<BuildTransferWorkflow> buildTransferWorkflowProvider,
      Provider<ConfirmTransferWorkflow> confirmTransferWorkflowProvider,
      Provider<TransferringWorkflow> transferringWorkflowProvider,
      Provider<Unique> uniqueProvider) {
    this.buildTransferWorkflowProvider = buildTransferWorkflowProvider;
    this.confirmTransferWorkflowProvider = confirmTransferWorkflowProvider;
    this.transferringWorkflowProvider = transferringWorkflowProvider;
    this.uniqueProvider = uniqueProvider;
  }

  @Override
  public RealTransferOutWorkflow get() {
    // Invokes all four providers exactly once per call, in parameter order, and returns a new
    // RealTransferOutWorkflow. An exception from any provider means no workflow is returned.
    return newInstance(buildTransferWorkflowProvider.get(), confirmTransferWorkflowProvider.get(), transferringWorkflowProvider.get(), uniqueProvider.get());
  }

  /**
   * Static counterpart of the constructor, returning a factory that holds the same four providers.
   */
  public static RealTransferOutWorkflow_Factory create(
      Provider<BuildTransferWorkflow> buildTransferWorkflowProvider,
      Provider<ConfirmTransferWorkflow> confirmTransferWorkflowProvider,
      Provider<TransferringWorkflow> transferringWorkflowProvider,
      Provider<Unique> uniqueProvider) {
    return new RealTransferOutWorkflow_Factory(buildTransferWorkflowProvider, confirmTransferWorkflowProvider, transferringWorkflowProvider, uniqueProvider);
  }

  public static RealTransferOutWorkflow newInstance(BuildTransferWorkflow buildTransferWorkflow,
      ConfirmTransferWorkflow confirmTransferWorkflow,
      TransferringWorkflow transferringWorkflow, Unique unique) {
    return new RealTransferOutWorkflow(buildTransferWorkflow, confirmTransferWorkflow, transferringWorkflow, unique);
  }
}
