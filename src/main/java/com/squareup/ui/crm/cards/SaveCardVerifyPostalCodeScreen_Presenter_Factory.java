/*
 * Builds SaveCardVerifyPostalCodeScreen.Presenter instances for Dagger. The factory keeps one
 * Provider for each constructor argument. Each get() call takes a value from every provider and
 * passes them to newInstance, which calls the Presenter constructor with runner, res, settings and
 * threadEnforcer in that order.
 */
package com.squareup.ui.crm.cards;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveCardVerifyPostalCodeScreen_Presenter_Factory implements Factory<SaveCardVerifyPostalCodeScreen.Presenter> {
  private final Provider<SaveCardVerifyPostalCodeScreen.Runner> runnerProvider;

  private final Provider<Res> resProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public SaveCardVerifyPostalCodeScreen_Presenter_Factory(
      Provider<SaveCardVerifyPostalCodeScreen.Runner> runnerProvider, Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
    this.settingsProvider = settingsProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  /**
   * Calls each of the four providers once per call and adds no caching of its own, so whether the
   * presenter's dependencies are fresh or shared depends only on how those providers are scoped.
   */
  @Override public SaveCardVerifyPostalCodeScreen.Presenter get() {
    return newInstance(runnerProvider.get(), resProvider.get(), settingsProvider.get(), threadEnforcerProvider.get());
  }

  /**
   * Only wraps the four providers; none of them is called until get() runs.
   */
  public static SaveCardVerifyPostalCodeScreen_Presenter_Factory create(
      Provider<SaveCardVerifyPostalCodeScreen.Runner> runnerProvider, Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new SaveCardVerifyPostalCodeScreen_Presenter_Factory(runnerProvider, resProvider, settingsProvider, threadEnforcerProvider);
  }

  /**
   * Builds a Presenter from ready values without going through providers; the argument order must
   * match the Presenter constructor.
   */
  public static SaveCardVerifyPostalCodeScreen.Presenter newInstance(
      SaveCardVerifyPostalCodeScreen.Runner runner, Res res, AccountStatusSettings settings,
      ThreadEnforcer threadEnforcer) {
    return new SaveCardVerifyPostalCodeScreen.Presenter(runner, res, settings, threadEnforcer);
  }
}
