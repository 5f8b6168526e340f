/*
 * Builds CurrentDrawerScreen.Presenter instances through Dagger's Factory interface, keeping one
 * Provider per presenter constructor argument. Each get() call pulls a value from every provider
 * and passes them, in constructor order, to newInstance, which calls the presenter constructor.
 * The static create method stands in for the constructor. Provider order must match the
 * presenter's parameter order exactly, because values are passed by position and several share a
 * type, such as the two Scheduler providers.
 */
package com.squareup.reports.applet.drawer;

import com.squareup.cashdrawer.CashDrawerTracker;
import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory;
import com.squareup.cashmanagement.CashManagementExtraPermissionsHolder;
import com.squareup.cashmanagement.CashManagementSettings;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.protos.common.Money;
import com.squareup.reports.applet.ReportsAppletSectionsListPresenter;
import com.squareup.server.cashmanagement.CashManagementService;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so the object graph can ask it for a presenter on demand.
 */
public final class CurrentDrawerScreen_Presenter_Factory implements Factory<CurrentDrawerScreen.Presenter> {
  /**
   * One provider per presenter dependency. None is read until get() is called, so building the
   * factory itself resolves nothing.
   */
  private final Provider<Flow> flowProvider;

  private final Provider<Res> resProvider;

  private final Provider<Device> deviceProvider;

  /**
   * A plain Provider<String>: the user-token qualifier sits on the presenter's constructor
   * parameter, so whoever passes this provider must supply the user token binding.
   */
  private final Provider<String> userTokenProvider;

  /**
   * The file and main scheduler providers share a type. Swapping them would still compile, but the
   * presenter would get the wrong scheduler in each field.
   */
  private final Provider<Scheduler> fileSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  private final Provider<Features> featuresProvider;

  /**
   * Supplies the sidebar presenter that the screen refreshes after starting a shift or ending one
   * closed remotely.
   */
  private final Provider<ReportsAppletSectionsListPresenter>
      reportsAppletSectionsListPresenterProvider;

  /**
   * Supplies the details presenter that receives each shift shown in the in-progress state.
   */
  private final Provider<CashDrawerDetailsPresenter> detailsPresenterProvider;

  private final Provider<CashManagementSettings> cashManagementSettingsProvider;

  private final Provider<CashManagementService> serviceProvider;

  private final Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider;

  private final Provider<CashDrawerTracker> cashDrawerTrackerProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<CashManagementExtraPermissionsHolder>
      cashManagementExtraPermissionsHolderProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  /**
   * Only stores the providers. Nothing is resolved yet, so a binding that cannot be built fails
   * only when get() runs.
   */
  public CurrentDrawerScreen_Presenter_Factory(
      Provider<Flow> flowProvider,
      Provider<Res> resProvider,
      Provider<Device> deviceProvider,
      Provider<String> userTokenProvider,
      Provider<Scheduler> fileSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<Features> featuresProvider,
      Provider<ReportsAppletSectionsListPresenter> reportsAppletSectionsListPresenterProvider,
      Provider<CashDrawerDetailsPresenter> detailsPresenterProvider,
      Provider<CashManagementSettings> cashManagementSettingsProvider,
      Provider<CashManagementService> serviceProvider,
      Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider,
      Provider<CashDrawerTracker> cashDrawerTrackerProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<CashManagementExtraPermissionsHolder> cashManagementExtraPermissionsHolderProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<TutorialCore> tutorialCoreProvider) {
    this.flowProvider = flowProvider;
    this.resProvider = resProvider;
    this.deviceProvider = deviceProvider;
    this.userTokenProvider = userTokenProvider;
    this.fileSchedulerProvider = fileSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.featuresProvider = featuresProvider;
    this.reportsAppletSectionsListPresenterProvider = reportsAppletSectionsListPresenterProvider;
    this.detailsPresenterProvider = detailsPresenterProvider;
    this.cashManagementSettingsProvider = cashManagementSettingsProvider;
    this.serviceProvider = serviceProvider;
    this.cashDrawerShiftManagerFactoryProvider = cashDrawerShiftManagerFactoryProvider;
    this.cashDrawerTrackerProvider = cashDrawerTrackerProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.cashManagementExtraPermissionsHolderProvider = cashManagementExtraPermissionsHolderProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
  }

  /**
   * Each call resolves all 18 providers again. Whether two presenters share a dependency instance
   * therefore depends on how each provider is scoped, not on this factory.
   */
  @Override
  public CurrentDrawerScreen.Presenter get() {
    return newInstance(
        flowProvider.get(),
        resProvider.get(),
        deviceProvider.get(),
        userTokenProvider.get(),
        fileSchedulerProvider.get(),
        mainSchedulerProvider.get(),
        employeePermissionEnforcerProvider.get(),
        featuresProvider.get(),
        reportsAppletSectionsListPresenterProvider.get(),
        detailsPresenterProvider.get(),
        cashManagementSettingsProvider.get(),
        serviceProvider.get(),
        cashDrawerShiftManagerFactoryProvider.get(),
        cashDrawerTrackerProvider.get(),
        moneyFormatterProvider.get(),
        cashManagementExtraPermissionsHolderProvider.get(),
        employeeManagementProvider.get(),
        tutorialCoreProvider.get());
  }

  /**
   * Static equivalent of the constructor. It takes the same 18 providers in the same order and
   * keeps no state of its own.
   */
  public static CurrentDrawerScreen_Presenter_Factory create(
      Provider<Flow> flowProvider,
      Provider<Res> resProvider,
      Provider<Device> deviceProvider,
      Provider<String> userTokenProvider,
      Provider<Scheduler> fileSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<Features> featuresProvider,
      Provider<ReportsAppletSectionsListPresenter> reportsAppletSectionsListPresenterProvider,
      Provider<CashDrawerDetailsPresenter> detailsPresenterProvider,
      Provider<CashManagementSettings> cashManagementSettingsProvider,
      Provider<CashManagementService> serviceProvider,
      Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider,
      Provider<CashDrawerTracker> cashDrawerTrackerProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<CashManagementExtraPermissionsHolder> cashManagementExtraPermissionsHolderProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<TutorialCore> tutorialCoreProvider) {
    return new CurrentDrawerScreen_Presenter_Factory(
        flowProvider,
        resProvider,
        deviceProvider,
        userTokenProvider,
        fileSchedulerProvider,
        mainSchedulerProvider,
        employeePermissionEnforcerProvider,
        featuresProvider,
        reportsAppletSectionsListPresenterProvider,
        detailsPresenterProvider,
        cashManagementSettingsProvider,
        serviceProvider,
        cashDrawerShiftManagerFactoryProvider,
        cashDrawerTrackerProvider,
        moneyFormatterProvider,
        cashManagementExtraPermissionsHolderProvider,
        employeeManagementProvider,
        tutorialCoreProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, so callers holding them can skip
   * providers. It adds no logic beyond the constructor call.
   */
  public static CurrentDrawerScreen.Presenter newInstance(
      Flow flow,
      Res res,
      Device device,
      String userToken,
      Scheduler fileScheduler,
      Scheduler mainScheduler,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      Features features,
      ReportsAppletSectionsListPresenter reportsAppletSectionsListPresenter,
      CashDrawerDetailsPresenter detailsPresenter,
      CashManagementSettings cashManagementSettings,
      CashManagementService service,
      CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory,
      CashDrawerTracker cashDrawerTracker,
      Formatter<Money> moneyFormatter,
      CashManagementExtraPermissionsHolder cashManagementExtraPermissionsHolder,
      EmployeeManagement employeeManagement,
      TutorialCore tutorialCore) {
    // Arguments pass straight through in the constructor's parameter order. A reordered parameter
    // list on the presenter must be matched here and in get().
    return new CurrentDrawerScreen.Presenter(
        flow,
        res,
        device,
        userToken,
        fileScheduler,
        mainScheduler,
        employeePermissionEnforcer,
        features,
        reportsAppletSectionsListPresenter,
        detailsPresenter,
        cashManagementSettings,
        service,
        cashDrawerShiftManagerFactory,
        cashDrawerTracker,
        moneyFormatter,
        cashManagementExtraPermissionsHolder,
        employeeManagement,
        tutorialCore);
  }
}
