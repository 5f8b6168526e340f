/*
 * Creates CreateManualGroupCoordinator from four Dagger providers, in the same order as the
 * coordinator's constructor. get resolves every provider on each call and passes the values to
 * newInstance, so each call builds a new coordinator. create only wraps the providers, and
 * newInstance calls the constructor directly.
 */
package com.squareup.ui.crm.v2;

import com.squareup.crm.analytics.CustomerGroupAnalytics;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.crm.v2.CreateManualGroupCoordinator.Runner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateManualGroupCoordinator_Factory implements Factory<CreateManualGroupCoordinator> {
  private final Provider<Runner> runnerProvider;

  private final Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  /**
   * The analytics provider is resolved and passed on because the constructor takes that parameter.
   */
  private final Provider<CustomerGroupAnalytics> groupAnalyticsProvider;

  public CreateManualGroupCoordinator_Factory(
      Provider<Runner> runnerProvider,
      Provider<ErrorsBarPresenter> errorsBarPresenterProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<CustomerGroupAnalytics> groupAnalyticsProvider) {
    this.runnerProvider = runnerProvider;
    this.errorsBarPresenterProvider = errorsBarPresenterProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
    this.groupAnalyticsProvider = groupAnalyticsProvider;
  }

  /**
   * The order of these get calls must match newInstance's parameters, or objects would reach the
   * wrong constructor arguments.
   */
  @Override
  public CreateManualGroupCoordinator get() {
    return newInstance(
        runnerProvider.get(),
        errorsBarPresenterProvider.get(),
        threadEnforcerProvider.get(),
        groupAnalyticsProvider.get());
  }

  public static CreateManualGroupCoordinator_Factory create(
      Provider<Runner> runnerProvider,
      Provider<ErrorsBarPresenter> errorsBarPresenterProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<CustomerGroupAnalytics> groupAnalyticsProvider) {
    return new CreateManualGroupCoordinator_Factory(
        runnerProvider,
        errorsBarPresenterProvider,
        threadEnforcerProvider,
        groupAnalyticsProvider);
  }

  /**
   * Builds the coordinator from values already resolved, without going through any provider.
   */
  public static CreateManualGroupCoordinator newInstance(
      Runner runner,
      ErrorsBarPresenter errorsBarPresenter,
      ThreadEnforcer threadEnforcer,
      CustomerGroupAnalytics groupAnalytics) {
    return new CreateManualGroupCoordinator(
        runner, errorsBarPresenter, threadEnforcer, groupAnalytics);
  }
}
