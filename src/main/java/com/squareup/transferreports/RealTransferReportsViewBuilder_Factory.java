/*
 * Supplies RealTransferReportsViewBuilder objects to Dagger and wires in the factories for the
 * list layout runner and the detail layout runner. Both factory providers stay unresolved until
 * get(), which resolves them and passes them in order to newInstance.
 */
package com.squareup.transferreports;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealTransferReportsViewBuilder_Factory implements Factory<RealTransferReportsViewBuilder> {
  /**
   * Holds providers of the nested Factory types rather than of runner instances, so the view
   * builder receives factories and not ready-made runners.
   */
  private final Provider<TransferReportsLayoutRunner.Factory> transferReportsLayoutRunnerFactoryProvider;
  private final Provider<TransferReportsDetailLayoutRunner.Factory> transferReportsDetailLayoutRunnerFactoryProvider;

  public RealTransferReportsViewBuilder_Factory(
      Provider<TransferReportsLayoutRunner.Factory> transferReportsLayoutRunnerFactoryProvider,
      Provider<TransferReportsDetailLayoutRunner.Factory> transferReportsDetailLayoutRunnerFactoryProvider) {
    this.transferReportsLayoutRunnerFactoryProvider = transferReportsLayoutRunnerFactoryProvider;
    this.transferReportsDetailLayoutRunnerFactoryProvider = transferReportsDetailLayoutRunnerFactoryProvider;
  }

  @Override
  public RealTransferReportsViewBuilder get() {
    // Creates a new view builder on every call, since nothing is cached here.
    return newInstance(transferReportsLayoutRunnerFactoryProvider.get(), transferReportsDetailLayoutRunnerFactoryProvider.get());
  }

  public static RealTransferReportsViewBuilder_Factory create(
      Provider<TransferReportsLayoutRunner.Factory> transferReportsLayoutRunnerFactoryProvider,
      Provider<TransferReportsDetailLayoutRunner.Factory> transferReportsDetailLayoutRunnerFactoryProvider) {
    // Static entry point that only wraps the two providers. It resolves neither of them, so
    // creating this factory never triggers their construction.
    return new RealTransferReportsViewBuilder_Factory(transferReportsLayoutRunnerFactoryProvider, transferReportsDetailLayoutRunnerFactoryProvider);
  }

  public static RealTransferReportsViewBuilder newInstance(
      TransferReportsLayoutRunner.Factory transferReportsLayoutRunnerFactory,
      TransferReportsDetailLayoutRunner.Factory transferReportsDetailLayoutRunnerFactory) {
    return new RealTransferReportsViewBuilder(transferReportsLayoutRunnerFactory, transferReportsDetailLayoutRunnerFactory);
  }
}
