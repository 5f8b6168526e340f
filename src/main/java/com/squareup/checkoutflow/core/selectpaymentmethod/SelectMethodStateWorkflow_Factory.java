/*
 * Builds SelectMethodStateWorkflow objects for Dagger injection. The constructor only stores
 * fifteen Providers; get() asks each one for a value at that moment and passes them to
 * newInstance, which calls the workflow constructor with the arguments in the same order. create()
 * only wraps the constructor, and newInstance lets a caller build the workflow from objects it
 * already holds, without any Provider. Because get() calls every Provider on each call, whether
 * two workflows share a dependency depends on how each Provider is bound, not on this class.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.analytics.Analytics;
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.externalpayments.paywithsquarecash.state.PayWithCashStateProvider;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissionworkflow.PermissionWorkflow;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.UserInteraction;
import com.squareup.util.Device;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class SelectMethodStateWorkflow_Factory
    implements Factory<SelectMethodStateWorkflow> {
  /**
   * Supplies a preference holding a set of strings, passed to the workflow as its first argument,
   * showModalList.
   */
  private final Provider<Preference<Set<String>>> showModalListProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<OfflineModeMonitor> offlineModeMonitorProvider;

  private final Provider<PermissionWorkflow> permissionWorkflowProvider;

  /**
   * Supplies the screen data renderer, which SelectMethodWorkflowScreenDataRenderer_Factory builds
   * by wrapping a SelectMethodWorkflowRenderer. This makes the renderer factory below an indirect
   * input of this workflow.
   */
  private final Provider<SelectMethodWorkflowScreenDataRenderer> screenDataRendererProvider;

  private final Provider<SelectMethodScreensFactory> selectMethodScreensFactoryProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<UserInteraction> userInteractionProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  /**
   * The field name ends in Provider, but it holds a Provider of PayWithCashStateProvider. get() is
   * called on it once per workflow, and the object it returns is passed on as the last constructor
   * argument.
   */
  private final Provider<PayWithCashStateProvider> payWithCashStateProvider;

  /**
   * Calls no Provider here, so no dependency is created until get() runs. There are no null
   * checks; a null Provider only fails, with a NullPointerException, when get() dereferences it.
   */
  public SelectMethodStateWorkflow_Factory(
      Provider<Preference<Set<String>>> showModalListProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Device> deviceProvider,
      Provider<Features> featuresProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<PermissionWorkflow> permissionWorkflowProvider,
      Provider<SelectMethodWorkflowScreenDataRenderer> screenDataRendererProvider,
      Provider<SelectMethodScreensFactory> selectMethodScreensFactoryProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<UserInteraction> userInteractionProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<PayWithCashStateProvider> payWithCashStateProvider) {
    this.showModalListProvider = showModalListProvider;
    this.analyticsProvider = analyticsProvider;
    this.checkoutInformationEventLoggerProvider = checkoutInformationEventLoggerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.deviceProvider = deviceProvider;
    this.featuresProvider = featuresProvider;
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
    this.permissionWorkflowProvider = permissionWorkflowProvider;
    this.screenDataRendererProvider = screenDataRendererProvider;
    this.selectMethodScreensFactoryProvider = selectMethodScreensFactoryProvider;
    this.settingsProvider = settingsProvider;
    this.userInteractionProvider = userInteractionProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
    this.payWithCashStateProvider = payWithCashStateProvider;
  }

  /**
   * Each call resolves all fifteen Providers and returns a new workflow. Any Provider that throws
   * aborts the build before the workflow constructor runs.
   */
  @Override
  public SelectMethodStateWorkflow get() {
    // Arguments follow newInstance's parameter order. All fifteen types are distinct, so a
    // misordered argument fails to compile rather than silently swapping two dependencies.
    return newInstance(showModalListProvider.get(), analyticsProvider.get(), checkoutInformationEventLoggerProvider.get(), connectivityMonitorProvider.get(), deviceProvider.get(), featuresProvider.get(), offlineModeMonitorProvider.get(), permissionWorkflowProvider.get(), screenDataRendererProvider.get(), selectMethodScreensFactoryProvider.get(), settingsProvider.get(), userInteractionProvider.get(), employeeManagementProvider.get(), tutorialCoreProvider.get(), payWithCashStateProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same parameter order. It keeps the Providers
   * unresolved, just as the constructor does.
   */
  public static SelectMethodStateWorkflow_Factory create(
      Provider<Preference<Set<String>>> showModalListProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Device> deviceProvider,
      Provider<Features> featuresProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<PermissionWorkflow> permissionWorkflowProvider,
      Provider<SelectMethodWorkflowScreenDataRenderer> screenDataRendererProvider,
      Provider<SelectMethodScreensFactory> selectMethodScreensFactoryProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<UserInteraction> userInteractionProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<PayWithCashStateProvider> payWithCashStateProvider) {
    return new SelectMethodStateWorkflow_Factory(showModalListProvider, analyticsProvider, checkoutInformationEventLoggerProvider, connectivityMonitorProvider, deviceProvider, featuresProvider, offlineModeMonitorProvider, permissionWorkflowProvider, screenDataRendererProvider, selectMethodScreensFactoryProvider, settingsProvider, userInteractionProvider, employeeManagementProvider, tutorialCoreProvider, payWithCashStateProvider);
  }

  /**
   * Builds the workflow directly from already-resolved values. get() delegates here, so any change
   * to the workflow's constructor signature only needs to be mirrored in this one call.
   */
  public static SelectMethodStateWorkflow newInstance(Preference<Set<String>> showModalList,
      Analytics analytics, CheckoutInformationEventLogger checkoutInformationEventLogger,
      ConnectivityMonitor connectivityMonitor, Device device, Features features,
      OfflineModeMonitor offlineModeMonitor, PermissionWorkflow permissionWorkflow,
      SelectMethodWorkflowScreenDataRenderer screenDataRenderer,
      SelectMethodScreensFactory selectMethodScreensFactory, AccountStatusSettings settings,
      UserInteraction userInteraction, EmployeeManagement employeeManagement,
      TutorialCore tutorialCore, PayWithCashStateProvider payWithCashStateProvider) {
    return new SelectMethodStateWorkflow(showModalList, analytics, checkoutInformationEventLogger, connectivityMonitor, device, features, offlineModeMonitor, permissionWorkflow, screenDataRenderer, selectMethodScreensFactory, settings, userInteraction, employeeManagement, tutorialCore, payWithCashStateProvider);
  }
}
