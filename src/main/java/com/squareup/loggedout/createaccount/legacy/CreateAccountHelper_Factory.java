/*
 * Dagger factory for CreateAccountHelper. The constructor and create() store providers for the
 * account creator, LoggedOutScopeRunner, Res and ThreadEnforcer. get() resolves all four at call
 * time and passes them in that order to newInstance, which calls the helper's constructor, so each
 * get() builds a new helper.
 */
package com.squareup.loggedout.createaccount.legacy;

import com.squareup.accountcreation.AccountCreator;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.loggedout.LoggedOutScopeRunner;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAccountHelper_Factory implements Factory<CreateAccountHelper> {
  private final Provider<AccountCreator> accountCreatorProvider;

  private final Provider<LoggedOutScopeRunner> runnerProvider;

  private final Provider<Res> resProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public CreateAccountHelper_Factory(
      Provider<AccountCreator> accountCreatorProvider,
      Provider<LoggedOutScopeRunner> runnerProvider,
      Provider<Res> resProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.accountCreatorProvider = accountCreatorProvider;
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public CreateAccountHelper get() {
    // Arguments are matched by position, so the order of these provider calls must match the
    // newInstance parameters. All four types differ, so a mismatch fails to compile.
    return newInstance(
        accountCreatorProvider.get(),
        runnerProvider.get(),
        resProvider.get(),
        threadEnforcerProvider.get());
  }

  public static CreateAccountHelper_Factory create(
      Provider<AccountCreator> accountCreatorProvider,
      Provider<LoggedOutScopeRunner> runnerProvider,
      Provider<Res> resProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new CreateAccountHelper_Factory(
        accountCreatorProvider, runnerProvider, resProvider, threadEnforcerProvider);
  }

  /**
   * Lets code outside Dagger build a helper from objects it already holds.
   */
  public static CreateAccountHelper newInstance(
      AccountCreator accountCreator,
      LoggedOutScopeRunner runner,
      Res res,
      ThreadEnforcer threadEnforcer) {
    return new CreateAccountHelper(accountCreator, runner, res, threadEnforcer);
  }
}
