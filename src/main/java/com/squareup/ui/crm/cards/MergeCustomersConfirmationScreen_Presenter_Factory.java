/*
 * Builds MergeCustomersConfirmationScreen.Presenter instances for dependency injection. The six
 * providers passed to the constructor or to create are stored as they are. Each call to get pulls
 * one value from every provider and hands them to newInstance, which calls the Presenter
 * constructor in a fixed argument order. Callers that already hold the six dependencies can call
 * newInstance directly and skip the providers.
 */
package com.squareup.ui.crm.cards;

import com.squareup.crm.analytics.DirectoryViewAnalytics;
import com.squareup.crm.analytics.MultiSelectCustomerAnalytics;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MergeCustomersConfirmationScreen_Presenter_Factory implements Factory<MergeCustomersConfirmationScreen.Presenter> {
  /**
   * Providers are only resolved inside get, never at construction. Whether each get returns a
   * shared object or a new one depends on how that provider is bound.
   */
  private final Provider<MergeCustomersConfirmationScreen.Controller> controllerProvider;

  private final Provider<Res> resProvider;

  private final Provider<RolodexServiceHelper> rolodexProvider;

  private final Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

  private final Provider<MultiSelectCustomerAnalytics> multiSelectCustomerAnalyticsProvider;

  private final Provider<DirectoryViewAnalytics> viewAnalyticsProvider;

  public MergeCustomersConfirmationScreen_Presenter_Factory(
      Provider<MergeCustomersConfirmationScreen.Controller> controllerProvider,
      Provider<Res> resProvider, Provider<RolodexServiceHelper> rolodexProvider,
      Provider<ErrorsBarPresenter> errorsBarPresenterProvider,
      Provider<MultiSelectCustomerAnalytics> multiSelectCustomerAnalyticsProvider,
      Provider<DirectoryViewAnalytics> viewAnalyticsProvider) {
    this.controllerProvider = controllerProvider;
    this.resProvider = resProvider;
    this.rolodexProvider = rolodexProvider;
    this.errorsBarPresenterProvider = errorsBarPresenterProvider;
    this.multiSelectCustomerAnalyticsProvider = multiSelectCustomerAnalyticsProvider;
    this.viewAnalyticsProvider = viewAnalyticsProvider;
  }

  @Override
  public MergeCustomersConfirmationScreen.Presenter get() {
    // Arguments are positional and must follow the constructor's order. Since all six types
    // differ, a misordering fails to compile instead of silently swapping dependencies.
    return newInstance(controllerProvider.get(), resProvider.get(), rolodexProvider.get(),
        errorsBarPresenterProvider.get(), multiSelectCustomerAnalyticsProvider.get(),
        viewAnalyticsProvider.get());
  }

  /**
   * Returns a new factory around the given providers with no checks. A null provider only fails
   * later, when get dereferences it.
   */
  public static MergeCustomersConfirmationScreen_Presenter_Factory create(
      Provider<MergeCustomersConfirmationScreen.Controller> controllerProvider,
      Provider<Res> resProvider, Provider<RolodexServiceHelper> rolodexProvider,
      Provider<ErrorsBarPresenter> errorsBarPresenterProvider,
      Provider<MultiSelectCustomerAnalytics> multiSelectCustomerAnalyticsProvider,
      Provider<DirectoryViewAnalytics> viewAnalyticsProvider) {
    return new MergeCustomersConfirmationScreen_Presenter_Factory(controllerProvider, resProvider, rolodexProvider, errorsBarPresenterProvider, multiSelectCustomerAnalyticsProvider, viewAnalyticsProvider);
  }

  /**
   * Does no lookups of its own, so every argument is passed to the Presenter exactly as received.
   */
  public static MergeCustomersConfirmationScreen.Presenter newInstance(
      MergeCustomersConfirmationScreen.Controller controller, Res res,
      RolodexServiceHelper rolodex, ErrorsBarPresenter errorsBarPresenter,
      MultiSelectCustomerAnalytics multiSelectCustomerAnalytics,
      DirectoryViewAnalytics viewAnalytics) {
    return new MergeCustomersConfirmationScreen.Presenter(controller, res, rolodex, errorsBarPresenter, multiSelectCustomerAnalytics, viewAnalytics);
  }
}
