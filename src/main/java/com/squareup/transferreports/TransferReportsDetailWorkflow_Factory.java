/*
 * Builds TransferReportsDetailWorkflow objects for Dagger from providers of the
 * TransferReportsLoader, Features, InstantDepositAnalytics and a FeeTutorial. The constructor
 * stores the providers, and they are resolved only inside get(). get() forwards the four values to
 * newInstance and so to the workflow constructor.
 */
package com.squareup.transferreports;

import com.squareup.feetutorial.FeeTutorial;
import com.squareup.instantdeposit.InstantDepositAnalytics;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferReportsDetailWorkflow_Factory implements Factory<TransferReportsDetailWorkflow> {
  /**
   * The same TransferReportsLoader type is injected into RealTransferReportsWorkflow_Factory, so
   * both workflows draw on one binding. Whether they share one instance depends on that binding's
   * scope.
   */
  private final Provider<TransferReportsLoader> transferReportsLoaderProvider;
  private final Provider<Features> featuresProvider;
  private final Provider<InstantDepositAnalytics> analyticsProvider;
  private final Provider<FeeTutorial> feeTutorialProvider;

  public TransferReportsDetailWorkflow_Factory(
      Provider<TransferReportsLoader> transferReportsLoaderProvider,
      Provider<Features> featuresProvider,
      Provider<InstantDepositAnalytics> analyticsProvider,
      Provider<FeeTutorial> feeTutorialProvider) {
    this.transferReportsLoaderProvider = transferReportsLoaderProvider;
    this.featuresProvider = featuresProvider;
    this.analyticsProvider = analyticsProvider;
    this.feeTutorialProvider = feeTutorialProvider;
  }

  @Override
  public TransferReportsDetailWorkflow get() {
    // Resolves the four providers left to right on each call and constructs a fresh workflow. An
    // exception from any provider stops construction.
    return newInstance(transferReportsLoaderProvider.get(), featuresProvider.get(), analyticsProvider.get(), feeTutorialProvider.get());
  }

  public static TransferReportsDetailWorkflow_Factory create(
      Provider<TransferReportsLoader> transferReportsLoaderProvider,
      Provider<Features> featuresProvider,
      Provider<InstantDepositAnalytics> analyticsProvider,
      Provider<FeeTutorial> feeTutorialProvider) {
    return new TransferReportsDetailWorkflow_Factory(transferReportsLoaderProvider, featuresProvider, analyticsProvider, feeTutorialProvider);
  }

  /**
   * Direct construction path that needs no providers.
   */
  public static TransferReportsDetailWorkflow newInstance(
      TransferReportsLoader transferReportsLoader, Features features,
      InstantDepositAnalytics analytics, FeeTutorial feeTutorial) {
    return new TransferReportsDetailWorkflow(transferReportsLoader, features, analytics, feeTutorial);
  }
}
