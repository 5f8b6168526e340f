/*
 * Builds EndCurrentDrawerScreen.Presenter from eight providers, one for each constructor argument.
 * The providers are stored untouched. Only get() calls them, once each per call, so each presenter
 * receives whatever values they yield at that moment. create is a static way to make this factory.
 * newInstance builds a presenter straight from values that are already in hand, bypassing the
 * providers.
 */
package com.squareup.reports.applet.drawer;

import com.squareup.analytics.Analytics;
import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory;
import com.squareup.cashmanagement.CashManagementExtraPermissionsHolder;
import com.squareup.reports.applet.ReportsAppletSectionsListPresenter;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class EndCurrentDrawerScreen_Presenter_Factory
    implements Factory<EndCurrentDrawerScreen.Presenter> {
  /**
   * Each provider field maps one-to-one to a Presenter constructor parameter. None is called until
   * get().
   */
  private final Provider<Flow> flowProvider;

  private final Provider<Res> resProvider;

  private final Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider;

  private final Provider<ReportsAppletSectionsListPresenter>
      reportsAppletSectionsListPresenterProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CashDrawerDetailsPresenter> detailsPresenterProvider;

  private final Provider<CashManagementExtraPermissionsHolder>
      cashManagementExtraPermissionsHolderProvider;

  public EndCurrentDrawerScreen_Presenter_Factory(
      Provider<Flow> flowProvider,
      Provider<Res> resProvider,
      Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider,
      Provider<ReportsAppletSectionsListPresenter> reportsAppletSectionsListPresenterProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CashDrawerDetailsPresenter> detailsPresenterProvider,
      Provider<CashManagementExtraPermissionsHolder> cashManagementExtraPermissionsHolderProvider) {
    this.flowProvider = flowProvider;
    this.resProvider = resProvider;
    this.cashDrawerShiftManagerFactoryProvider = cashDrawerShiftManagerFactoryProvider;
    this.reportsAppletSectionsListPresenterProvider = reportsAppletSectionsListPresenterProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.analyticsProvider = analyticsProvider;
    this.detailsPresenterProvider = detailsPresenterProvider;
    this.cashManagementExtraPermissionsHolderProvider = cashManagementExtraPermissionsHolderProvider;
  }

  @Override
  public EndCurrentDrawerScreen.Presenter get() {
    // Arguments go in the Presenter constructor's order. All eight types differ, so a swapped pair
    // would fail to compile rather than mis-wire.
    return newInstance(
        flowProvider.get(),
        resProvider.get(),
        cashDrawerShiftManagerFactoryProvider.get(),
        reportsAppletSectionsListPresenterProvider.get(),
        mainThreadProvider.get(),
        analyticsProvider.get(),
        detailsPresenterProvider.get(),
        cashManagementExtraPermissionsHolderProvider.get());
  }

  /**
   * Same as the constructor; it offers a static entry point that needs no direct constructor call.
   */
  public static EndCurrentDrawerScreen_Presenter_Factory create(
      Provider<Flow> flowProvider,
      Provider<Res> resProvider,
      Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider,
      Provider<ReportsAppletSectionsListPresenter> reportsAppletSectionsListPresenterProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CashDrawerDetailsPresenter> detailsPresenterProvider,
      Provider<CashManagementExtraPermissionsHolder> cashManagementExtraPermissionsHolderProvider) {
    return new EndCurrentDrawerScreen_Presenter_Factory(
        flowProvider,
        resProvider,
        cashDrawerShiftManagerFactoryProvider,
        reportsAppletSectionsListPresenterProvider,
        mainThreadProvider,
        analyticsProvider,
        detailsPresenterProvider,
        cashManagementExtraPermissionsHolderProvider);
  }

  /**
   * Skips the providers entirely. The caller supplies every dependency and owns its lifetime.
   */
  public static EndCurrentDrawerScreen.Presenter newInstance(
      Flow flow,
      Res res,
      CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory,
      ReportsAppletSectionsListPresenter reportsAppletSectionsListPresenter,
      MainThread mainThread,
      Analytics analytics,
      CashDrawerDetailsPresenter detailsPresenter,
      CashManagementExtraPermissionsHolder cashManagementExtraPermissionsHolder) {
    // The Presenter class and its constructor are package-private, so this only works because the
    // factory sits in the same package.
    return new EndCurrentDrawerScreen.Presenter(
        flow,
        res,
        cashDrawerShiftManagerFactory,
        reportsAppletSectionsListPresenter,
        mainThread,
        analytics,
        detailsPresenter,
        cashManagementExtraPermissionsHolder);
  }
}
