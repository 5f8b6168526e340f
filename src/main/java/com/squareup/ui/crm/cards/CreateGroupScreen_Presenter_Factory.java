/*
 * Creates CreateGroupScreen.Presenter instances for dependency injection. It holds one Provider
 * for each Presenter constructor argument. The constructor and create only store those providers,
 * so nothing is resolved until get is called. get then takes a value from every provider and
 * passes them to newInstance, the single place that calls the Presenter constructor.
 */
package com.squareup.ui.crm.cards;

import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGroupScreen_Presenter_Factory implements Factory<CreateGroupScreen.Presenter> {
  private final Provider<CreateGroupScreen.Runner> runnerProvider;

  private final Provider<ErrorsBarPresenter> errorBarPresenterProvider;

  private final Provider<RolodexServiceHelper> rolodexProvider;

  private final Provider<Res> resProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public CreateGroupScreen_Presenter_Factory(
      Provider<CreateGroupScreen.Runner> runnerProvider,
      Provider<ErrorsBarPresenter> errorBarPresenterProvider,
      Provider<RolodexServiceHelper> rolodexProvider,
      Provider<Res> resProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.runnerProvider = runnerProvider;
    this.errorBarPresenterProvider = errorBarPresenterProvider;
    this.rolodexProvider = rolodexProvider;
    this.resProvider = resProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public CreateGroupScreen.Presenter get() {
    // Each call builds a new Presenter; whether its dependencies are shared instances depends on
    // how the providers are scoped.
    return newInstance(
        runnerProvider.get(),
        errorBarPresenterProvider.get(),
        rolodexProvider.get(),
        resProvider.get(),
        threadEnforcerProvider.get());
  }

  public static CreateGroupScreen_Presenter_Factory create(
      Provider<CreateGroupScreen.Runner> runnerProvider,
      Provider<ErrorsBarPresenter> errorBarPresenterProvider,
      Provider<RolodexServiceHelper> rolodexProvider,
      Provider<Res> resProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new CreateGroupScreen_Presenter_Factory(
        runnerProvider,
        errorBarPresenterProvider,
        rolodexProvider,
        resProvider,
        threadEnforcerProvider);
  }

  public static CreateGroupScreen.Presenter newInstance(
      CreateGroupScreen.Runner runner,
      ErrorsBarPresenter errorBarPresenter,
      RolodexServiceHelper rolodex,
      Res res,
      ThreadEnforcer threadEnforcer) {
    // Arguments must stay in the constructor's order: runner, errors bar presenter, rolodex
    // helper, resources, thread enforcer.
    return new CreateGroupScreen.Presenter(runner, errorBarPresenter, rolodex, res, threadEnforcer);
  }
}
