/*
 * Builds InvoicesAppletConfirmationCoordinator objects from a provider of the confirmation
 * screen's Runner. get() reads the provider on every call and passes the result to newInstance, so
 * each call yields a new coordinator. Whether coordinators share one runner depends on the
 * provider's binding.
 */
package com.squareup.invoices.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoicesAppletConfirmationCoordinator_Factory implements Factory<InvoicesAppletConfirmationCoordinator> {
  private final Provider<InvoicesAppletConfirmationScreen.Runner> runnerProvider;

  /**
   * Only stores the provider; no runner is fetched until get().
   */
  public InvoicesAppletConfirmationCoordinator_Factory(
      Provider<InvoicesAppletConfirmationScreen.Runner> runnerProvider) {
    this.runnerProvider = runnerProvider;
  }

  @Override
  public InvoicesAppletConfirmationCoordinator get() {
    return newInstance(runnerProvider.get());
  }

  public static InvoicesAppletConfirmationCoordinator_Factory create(
      Provider<InvoicesAppletConfirmationScreen.Runner> runnerProvider) {
    return new InvoicesAppletConfirmationCoordinator_Factory(runnerProvider);
  }

  public static InvoicesAppletConfirmationCoordinator newInstance(
      InvoicesAppletConfirmationScreen.Runner runner) {
    return new InvoicesAppletConfirmationCoordinator(runner);
  }
}
