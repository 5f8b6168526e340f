/*
 * Builds GetDirectDebitInfoWorkflow objects for Dagger from their single BankAccountSettings
 * dependency. The provider is kept and only read when get() runs, so the settings are looked up
 * once for each workflow that is built, not when the factory is made.
 */
package com.squareup.banklinking.getdirectdebitinfo;

import com.squareup.banklinking.BankAccountSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDirectDebitInfoWorkflow_Factory implements Factory<GetDirectDebitInfoWorkflow> {
  private final Provider<BankAccountSettings> bankAccountSettingsProvider;

  public GetDirectDebitInfoWorkflow_Factory(
      Provider<BankAccountSettings> bankAccountSettingsProvider) {
    this.bankAccountSettingsProvider = bankAccountSettingsProvider;
  }

  @Override
  public GetDirectDebitInfoWorkflow get() {
    // Each call constructs a new workflow with new; whether the settings object is shared between
    // workflows depends on what the provider returns.
    return newInstance(bankAccountSettingsProvider.get());
  }

  public static GetDirectDebitInfoWorkflow_Factory create(
      Provider<BankAccountSettings> bankAccountSettingsProvider) {
    return new GetDirectDebitInfoWorkflow_Factory(bankAccountSettingsProvider);
  }

  public static GetDirectDebitInfoWorkflow newInstance(
      BankAccountSettings bankAccountSettings) {
    return new GetDirectDebitInfoWorkflow(bankAccountSettings);
  }
}
