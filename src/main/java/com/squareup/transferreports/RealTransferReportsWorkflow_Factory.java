/*
 * Produces RealTransferReportsWorkflow objects for Dagger from five providers: the
 * TransferReportsLoader, Features, an InstantDepositRunner, a BrowserLauncher and the
 * TransferReportsDetailWorkflow. The constructor only stores the providers. get() resolves all
 * five and hands them to newInstance, which calls the workflow constructor with the same argument
 * order.
 */
package com.squareup.transferreports;

import com.squareup.instantdeposit.InstantDepositRunner;
import com.squareup.settings.server.Features;
import com.squareup.util.BrowserLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealTransferReportsWorkflow_Factory implements Factory<RealTransferReportsWorkflow> {
  private final Provider<TransferReportsLoader> transferReportsLoaderProvider;
  private final Provider<Features> featuresProvider;
  private final Provider<InstantDepositRunner> instantTransferRunnerProvider;
  private final Provider<BrowserLauncher> browserLauncherProvider;
  /**
   * The detail workflow arrives through a provider like the other dependencies, so each get()
   * receives whatever instance that provider returns at that moment.
   */
  private final Provider<TransferReportsDetailWorkflow> detailWorkflowProvider;

  public RealTransferReportsWorkflow_Factory(
      Provider<TransferReportsLoader> transferReportsLoaderProvider,
      Provider<Features> featuresProvider,
      Provider<InstantDepositRunner> instantTransferRunnerProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<TransferReportsDetailWorkflow> detailWorkflowProvider) {
    this.transferReportsLoaderProvider = transferReportsLoaderProvider;
    this.featuresProvider = featuresProvider;
    this.instantTransferRunnerProvider = instantTransferRunnerProvider;
    this.browserLauncherProvider = browserLauncherProvider;
    this.detailWorkflowProvider = detailWorkflowProvider;
  }

  @Override
  public RealTransferReportsWorkflow get() {
    // All five providers are resolved on every call, left to right, before the workflow is
    // constructed. If any provider throws, no workflow is created.
    return newInstance(transferReportsLoaderProvider.get(), featuresProvider.get(), instantTransferRunnerProvider.get(), browserLauncherProvider.get(), detailWorkflowProvider.get());
  }

  public static RealTransferReportsWorkflow_Factory create(
      Provider<TransferReportsLoader> transferReportsLoaderProvider,
      Provider<Features> featuresProvider,
      Provider<InstantDepositRunner> instantTransferRunnerProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<TransferReportsDetailWorkflow> detailWorkflowProvider) {
    return new RealTransferReportsWorkflow_Factory(transferReportsLoaderProvider, featuresProvider, instantTransferRunnerProvider, browserLauncherProvider, detailWorkflowProvider);
  }

  /**
   * Lets a caller that already holds the five dependencies build a workflow directly, without any
   * providers.
   */
  public static RealTransferReportsWorkflow newInstance(
      TransferReportsLoader transferReportsLoader, Features features,
      InstantDepositRunner instantTransferRunner, BrowserLauncher browserLauncher,
      TransferReportsDetailWorkflow detailWorkflow) {
    return new RealTransferReportsWorkflow(transferReportsLoader, features, instantTransferRunner, browserLauncher, detailWorkflow);
  }
}
