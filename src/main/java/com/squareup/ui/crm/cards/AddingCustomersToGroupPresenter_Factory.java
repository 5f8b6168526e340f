/*
 * Dagger factory that builds AddingCustomersToGroupPresenter from six providers. get reads each
 * provider once per call, in constructor-parameter order, and passes the values to newInstance.
 * Every get therefore yields a new presenter. Whether its dependencies are shared between
 * presenters depends on the providers' own scoping, not on this class. create builds the factory
 * itself, and newInstance builds a presenter directly from ready dependencies.
 */
package com.squareup.ui.crm.cards;

import com.squareup.crm.analytics.MultiSelectCustomerAnalytics;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Res;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AddingCustomersToGroupPresenter_Factory implements Factory<AddingCustomersToGroupPresenter> {
  private final Provider<AddingCustomersToGroupScreen.Controller> controllerProvider;

  private final Provider<Res> resProvider;

  private final Provider<RolodexServiceHelper> rolodexProvider;

  /**
   * The presenter's Scheduler and ThreadEnforcer parameters carry the main-thread qualifier, which
   * these providers do not check. They must already be bound to the main-thread instances.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * Its value is passed through to the presenter, which uses it only to build its auto-close
   * watchdog.
   */
  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  private final Provider<MultiSelectCustomerAnalytics> multiSelectCustomerAnalyticsProvider;

  public AddingCustomersToGroupPresenter_Factory(
      Provider<AddingCustomersToGroupScreen.Controller> controllerProvider,
      Provider<Res> resProvider, Provider<RolodexServiceHelper> rolodexProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<MultiSelectCustomerAnalytics> multiSelectCustomerAnalyticsProvider) {
    this.controllerProvider = controllerProvider;
    this.resProvider = resProvider;
    this.rolodexProvider = rolodexProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
    this.multiSelectCustomerAnalyticsProvider = multiSelectCustomerAnalyticsProvider;
  }

  @Override
  public AddingCustomersToGroupPresenter get() {
    // No value is cached here: each call queries every provider again before constructing.
    return newInstance(controllerProvider.get(), resProvider.get(), rolodexProvider.get(), mainSchedulerProvider.get(), threadEnforcerProvider.get(), multiSelectCustomerAnalyticsProvider.get());
  }

  public static AddingCustomersToGroupPresenter_Factory create(
      Provider<AddingCustomersToGroupScreen.Controller> controllerProvider,
      Provider<Res> resProvider, Provider<RolodexServiceHelper> rolodexProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<MultiSelectCustomerAnalytics> multiSelectCustomerAnalyticsProvider) {
    return new AddingCustomersToGroupPresenter_Factory(controllerProvider, resProvider, rolodexProvider, mainSchedulerProvider, threadEnforcerProvider, multiSelectCustomerAnalyticsProvider);
  }

  /**
   * Bypasses the providers entirely, so the caller is responsible for supplying the main-thread
   * scheduler and enforcer.
   */
  public static AddingCustomersToGroupPresenter newInstance(
      AddingCustomersToGroupScreen.Controller controller, Res res, RolodexServiceHelper rolodex,
      Scheduler mainScheduler, ThreadEnforcer threadEnforcer,
      MultiSelectCustomerAnalytics multiSelectCustomerAnalytics) {
    return new AddingCustomersToGroupPresenter(controller, res, rolodex, mainScheduler, threadEnforcer, multiSelectCustomerAnalytics);
  }
}
