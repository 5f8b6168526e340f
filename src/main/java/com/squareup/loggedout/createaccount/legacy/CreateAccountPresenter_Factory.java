/*
 * Dagger factory for CreateAccountPresenter, which takes eight dependencies: a country guesser,
 * the CreateAccountHelper, resources, analytics, the Android AccountManager, Flow, a
 * LoggedOutScopeRunner and a CreateAccountListener. The constructor and create() only keep
 * providers. get() resolves every provider when called and forwards the results by position
 * through newInstance into the presenter constructor, so each get() produces a new presenter.
 */
package com.squareup.loggedout.createaccount.legacy;

import android.accounts.AccountManager;

import com.squareup.analytics.Analytics;
import com.squareup.location.CountryCodeGuesser;
import com.squareup.ui.loggedout.LoggedOutScopeRunner;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class CreateAccountPresenter_Factory implements Factory<CreateAccountPresenter> {
  private final Provider<CountryCodeGuesser> countryGuesserProvider;

  private final Provider<CreateAccountHelper> helperProvider;

  private final Provider<Res> resProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Flow> flowProvider;

  /**
   * Field names do not follow the types they hold: authenticatorRunnerProvider supplies the
   * LoggedOutScopeRunner, and createAccountRunnerProvider supplies the CreateAccountListener.
   */
  private final Provider<LoggedOutScopeRunner> authenticatorRunnerProvider;

  private final Provider<CreateAccountListener> createAccountRunnerProvider;

  public CreateAccountPresenter_Factory(
      Provider<CountryCodeGuesser> countryGuesserProvider,
      Provider<CreateAccountHelper> helperProvider,
      Provider<Res> resProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Flow> flowProvider,
      Provider<LoggedOutScopeRunner> authenticatorRunnerProvider,
      Provider<CreateAccountListener> createAccountRunnerProvider) {
    this.countryGuesserProvider = countryGuesserProvider;
    this.helperProvider = helperProvider;
    this.resProvider = resProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.flowProvider = flowProvider;
    this.authenticatorRunnerProvider = authenticatorRunnerProvider;
    this.createAccountRunnerProvider = createAccountRunnerProvider;
  }

  @Override
  public CreateAccountPresenter get() {
    // Providers are called in field order, eight calls per get(). Any object they construct is
    // built at this point, not when the factory was created.
    return newInstance(
        countryGuesserProvider.get(),
        helperProvider.get(),
        resProvider.get(),
        analyticsProvider.get(),
        accountManagerProvider.get(),
        flowProvider.get(),
        authenticatorRunnerProvider.get(),
        createAccountRunnerProvider.get());
  }

  public static CreateAccountPresenter_Factory create(
      Provider<CountryCodeGuesser> countryGuesserProvider,
      Provider<CreateAccountHelper> helperProvider,
      Provider<Res> resProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Flow> flowProvider,
      Provider<LoggedOutScopeRunner> authenticatorRunnerProvider,
      Provider<CreateAccountListener> createAccountRunnerProvider) {
    return new CreateAccountPresenter_Factory(
        countryGuesserProvider,
        helperProvider,
        resProvider,
        analyticsProvider,
        accountManagerProvider,
        flowProvider,
        authenticatorRunnerProvider,
        createAccountRunnerProvider);
  }

  /**
   * Parameter order mirrors get(). All eight parameters have distinct types, so a misordered call
   * fails to compile instead of silently mixing up dependencies.
   */
  public static CreateAccountPresenter newInstance(
      CountryCodeGuesser countryGuesser,
      CreateAccountHelper helper,
      Res res,
      Analytics analytics,
      AccountManager accountManager,
      Flow flow,
      LoggedOutScopeRunner authenticatorRunner,
      CreateAccountListener createAccountRunner) {
    return new CreateAccountPresenter(
        countryGuesser,
        helper,
        res,
        analytics,
        accountManager,
        flow,
        authenticatorRunner,
        createAccountRunner);
  }
}
