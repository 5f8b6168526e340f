/*
 * Builds CancelStoredBalanceUpdatingWorkflow from two providers: the automatic deposit settings
 * type nested in CancelStoredBalanceWorkflowRunner and the StoredBalanceAsDefaultSettings. get()
 * resolves both on each call and passes them, deposit settings first, to newInstance, which calls
 * the workflow constructor. create() is a static equivalent of the constructor.
 */
package com.squareup.balance.asdefault.cancel;

import com.squareup.balance.asdefault.StoredBalanceAsDefaultSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelStoredBalanceUpdatingWorkflow_Factory implements Factory<CancelStoredBalanceUpdatingWorkflow> {
  /**
   * The two settings dependencies are different types, so passing them in the wrong order to the
   * constructor, create() or newInstance() fails to compile instead of going unnoticed.
   */
  private final Provider<CancelStoredBalanceWorkflowRunner.AutomaticDepositSettings> automaticDepositSettingsProvider;

  private final Provider<StoredBalanceAsDefaultSettings> storedBalanceAsDefaultSettingsProvider;

  public CancelStoredBalanceUpdatingWorkflow_Factory(
      Provider<CancelStoredBalanceWorkflowRunner.AutomaticDepositSettings> automaticDepositSettingsProvider,
      Provider<StoredBalanceAsDefaultSettings> storedBalanceAsDefaultSettingsProvider) {
    this.automaticDepositSettingsProvider = automaticDepositSettingsProvider;
    this.storedBalanceAsDefaultSettingsProvider = storedBalanceAsDefaultSettingsProvider;
  }

  @Override
  public CancelStoredBalanceUpdatingWorkflow get() {
    // Nothing is cached: both providers are asked again for each new workflow.
    return newInstance(automaticDepositSettingsProvider.get(), storedBalanceAsDefaultSettingsProvider.get());
  }

  public static CancelStoredBalanceUpdatingWorkflow_Factory create(
      Provider<CancelStoredBalanceWorkflowRunner.AutomaticDepositSettings> automaticDepositSettingsProvider,
      Provider<StoredBalanceAsDefaultSettings> storedBalanceAsDefaultSettingsProvider) {
    return new CancelStoredBalanceUpdatingWorkflow_Factory(automaticDepositSettingsProvider, storedBalanceAsDefaultSettingsProvider);
  }

  public static CancelStoredBalanceUpdatingWorkflow newInstance(
      CancelStoredBalanceWorkflowRunner.AutomaticDepositSettings automaticDepositSettings,
      StoredBalanceAsDefaultSettings storedBalanceAsDefaultSettings) {
    return new CancelStoredBalanceUpdatingWorkflow(automaticDepositSettings, storedBalanceAsDefaultSettings);
  }
}
