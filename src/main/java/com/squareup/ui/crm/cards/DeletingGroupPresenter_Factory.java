/*
 * Builds DeletingGroupPresenter instances for Dagger from five providers: a group-screen
 * controller, string resources, a rolodex service helper, a scheduler and a thread enforcer. The
 * providers are stored as given and are read only in get. get calls each provider once, in
 * constructor argument order, and hands the results to newInstance.
 */
package com.squareup.ui.crm.cards;

import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Res;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DeletingGroupPresenter_Factory implements Factory<DeletingGroupPresenter> {
  private final Provider<DeletingGroupScreen.Controller> controllerProvider;

  private final Provider<Res> resProvider;

  private final Provider<RolodexServiceHelper> rolodexProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public DeletingGroupPresenter_Factory(
      Provider<DeletingGroupScreen.Controller> controllerProvider,
      Provider<Res> resProvider,
      Provider<RolodexServiceHelper> rolodexProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.controllerProvider = controllerProvider;
    this.resProvider = resProvider;
    this.rolodexProvider = rolodexProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public DeletingGroupPresenter get() {
    // Every call to get builds a new presenter and asks each provider again, so any caching is
    // left to the providers themselves.
    return newInstance(
        controllerProvider.get(),
        resProvider.get(),
        rolodexProvider.get(),
        mainSchedulerProvider.get(),
        threadEnforcerProvider.get());
  }

  public static DeletingGroupPresenter_Factory create(
      Provider<DeletingGroupScreen.Controller> controllerProvider,
      Provider<Res> resProvider,
      Provider<RolodexServiceHelper> rolodexProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new DeletingGroupPresenter_Factory(
        controllerProvider,
        resProvider,
        rolodexProvider,
        mainSchedulerProvider,
        threadEnforcerProvider);
  }

  /**
   * Takes ready values instead of providers, so code that already holds the dependencies can build
   * a presenter without a factory. The arguments are passed straight through in the
   * DeletingGroupPresenter constructor's order.
   */
  public static DeletingGroupPresenter newInstance(
      DeletingGroupScreen.Controller controller,
      Res res,
      RolodexServiceHelper rolodex,
      Scheduler mainScheduler,
      ThreadEnforcer threadEnforcer) {
    return new DeletingGroupPresenter(controller, res, rolodex, mainScheduler, threadEnforcer);
  }
}
