/*
 * Dagger factory for DeletingCustomersPresenter. It keeps one provider per constructor argument.
 * get() draws a value from each provider and passes them, in constructor order, to newInstance,
 * which builds a new presenter on every call.
 */
package com.squareup.ui.crm.cards;

import com.squareup.crm.analytics.MultiSelectCustomerAnalytics;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.payment.crm.HoldsCustomer;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Res;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DeletingCustomersPresenter_Factory implements Factory<DeletingCustomersPresenter> {
  /**
   * The provider fields mirror the presenter's constructor parameters one for one, including the
   * thread enforcer that the presenter uses only for its watchdog.
   */
  private final Provider<DeletingCustomersScreen.Controller> controllerProvider;

  private final Provider<Res> resProvider;

  private final Provider<RolodexServiceHelper> rolodexProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  private final Provider<HoldsCustomer> holdsCustomerProvider;

  private final Provider<MultiSelectCustomerAnalytics> multiSelectCustomerAnalyticsProvider;

  public DeletingCustomersPresenter_Factory(
      Provider<DeletingCustomersScreen.Controller> controllerProvider,
      Provider<Res> resProvider,
      Provider<RolodexServiceHelper> rolodexProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<HoldsCustomer> holdsCustomerProvider,
      Provider<MultiSelectCustomerAnalytics> multiSelectCustomerAnalyticsProvider) {
    this.controllerProvider = controllerProvider;
    this.resProvider = resProvider;
    this.rolodexProvider = rolodexProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
    this.holdsCustomerProvider = holdsCustomerProvider;
    this.multiSelectCustomerAnalyticsProvider = multiSelectCustomerAnalyticsProvider;
  }

  /**
   * Each call queries every provider again, so each presenter gets whatever the providers return
   * at that moment.
   */
  @Override
  public DeletingCustomersPresenter get() {
    return newInstance(
        controllerProvider.get(),
        resProvider.get(),
        rolodexProvider.get(),
        mainSchedulerProvider.get(),
        threadEnforcerProvider.get(),
        holdsCustomerProvider.get(),
        multiSelectCustomerAnalyticsProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static DeletingCustomersPresenter_Factory create(
      Provider<DeletingCustomersScreen.Controller> controllerProvider,
      Provider<Res> resProvider,
      Provider<RolodexServiceHelper> rolodexProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<HoldsCustomer> holdsCustomerProvider,
      Provider<MultiSelectCustomerAnalytics> multiSelectCustomerAnalyticsProvider) {
    return new DeletingCustomersPresenter_Factory(
        controllerProvider,
        resProvider,
        rolodexProvider,
        mainSchedulerProvider,
        threadEnforcerProvider,
        holdsCustomerProvider,
        multiSelectCustomerAnalyticsProvider);
  }

  /**
   * Argument order must match the presenter constructor: controller, res, rolodex, main scheduler,
   * thread enforcer, held customer, then analytics. Swapping two arguments of the same type would
   * still compile but would wire them wrongly.
   */
  public static DeletingCustomersPresenter newInstance(DeletingCustomersScreen.Controller controller,
      Res res,
      RolodexServiceHelper rolodex,
      Scheduler mainScheduler,
      ThreadEnforcer threadEnforcer,
      HoldsCustomer holdsCustomer,
      MultiSelectCustomerAnalytics multiSelectCustomerAnalytics) {
    return new DeletingCustomersPresenter(controller, res, rolodex, mainScheduler, threadEnforcer, holdsCustomer, multiSelectCustomerAnalytics);
  }
}
