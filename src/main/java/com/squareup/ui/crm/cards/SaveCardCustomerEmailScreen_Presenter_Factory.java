/*
 * Supplies SaveCardCustomerEmailScreen.Presenter under Dagger's Factory contract, using providers
 * for the runner, account status settings, resources and thread enforcer. create wraps the
 * providers, and get resolves each of them once per call. newInstance then calls the presenter's
 * package-visible constructor, which only code in the same package can reach.
 */
package com.squareup.ui.crm.cards;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveCardCustomerEmailScreen_Presenter_Factory implements Factory<SaveCardCustomerEmailScreen.Presenter> {
  private final Provider<SaveCardCustomerEmailScreen.Runner> runnerProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<Res> resProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public SaveCardCustomerEmailScreen_Presenter_Factory(
      Provider<SaveCardCustomerEmailScreen.Runner> runnerProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider, Provider<Res> resProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.runnerProvider = runnerProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.resProvider = resProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public SaveCardCustomerEmailScreen.Presenter get() {
    // The presenter constructor immediately asks the runner for the shared save-card state, so the
    // runner from runnerProvider must be able to supply it when get is called.
    return newInstance(runnerProvider.get(), accountStatusSettingsProvider.get(), resProvider.get(), threadEnforcerProvider.get());
  }

  public static SaveCardCustomerEmailScreen_Presenter_Factory create(
      Provider<SaveCardCustomerEmailScreen.Runner> runnerProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider, Provider<Res> resProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new SaveCardCustomerEmailScreen_Presenter_Factory(runnerProvider, accountStatusSettingsProvider, resProvider, threadEnforcerProvider);
  }

  /**
   * Takes already-resolved dependencies, in the same order as the presenter constructor, for
   * callers that do not hold providers.
   */
  public static SaveCardCustomerEmailScreen.Presenter newInstance(
      SaveCardCustomerEmailScreen.Runner runner, AccountStatusSettings accountStatusSettings,
      Res res, ThreadEnforcer threadEnforcer) {
    return new SaveCardCustomerEmailScreen.Presenter(runner, accountStatusSettings, res, threadEnforcer);
  }
}
