/*
 * Supplies NavigationBarContainerWorkflow to Dagger from five providers: the employee management
 * workflow, the expected visibility worker, the passcode state worker, the scoped applet workflow
 * factory, and the device. The constructor only stores the providers. Each get call resolves all
 * five and hands the results to newInstance, which builds one new container workflow. The static
 * create method wraps the same five providers in a new factory.
 * RealAppletNavigationWorkflow_Factory takes this workflow as one of its dependencies.
 */
package com.squareup.navigationbar;

import com.squareup.navigationbar.employeemanagement.NavigationBarEmployeeManagementWorkflow;
import com.squareup.navigationbar.legacy.ScopedAppletWorkflowFactory;
import com.squareup.navigationbar.visibility.NavigationBarExpectedVisibilityWorker;
import com.squareup.util.Device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationBarContainerWorkflow_Factory implements Factory<NavigationBarContainerWorkflow> {
  private final Provider<NavigationBarEmployeeManagementWorkflow> navigationBarEmployeeManagementWorkflowProvider;

  private final Provider<NavigationBarExpectedVisibilityWorker> navigationBarExpectedVisibilityWorkerProvider;

  private final Provider<EmployeeManagementPasscodeStateWorker> employeeManagementPasscodeStateWorkerProvider;

  private final Provider<ScopedAppletWorkflowFactory> scopedAppletWorkflowFactoryProvider;

  private final Provider<Device> deviceProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get runs.
   */
  public NavigationBarContainerWorkflow_Factory(
      Provider<NavigationBarEmployeeManagementWorkflow> navigationBarEmployeeManagementWorkflowProvider,
      Provider<NavigationBarExpectedVisibilityWorker> navigationBarExpectedVisibilityWorkerProvider,
      Provider<EmployeeManagementPasscodeStateWorker> employeeManagementPasscodeStateWorkerProvider,
      Provider<ScopedAppletWorkflowFactory> scopedAppletWorkflowFactoryProvider,
      Provider<Device> deviceProvider) {
    this.navigationBarEmployeeManagementWorkflowProvider = navigationBarEmployeeManagementWorkflowProvider;
    this.navigationBarExpectedVisibilityWorkerProvider = navigationBarExpectedVisibilityWorkerProvider;
    this.employeeManagementPasscodeStateWorkerProvider = employeeManagementPasscodeStateWorkerProvider;
    this.scopedAppletWorkflowFactoryProvider = scopedAppletWorkflowFactoryProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public NavigationBarContainerWorkflow get() {
    // The providers are resolved in constructor parameter order, once per call. Since all five
    // parameter types differ, passing them in the wrong order would not compile.
    return newInstance(navigationBarEmployeeManagementWorkflowProvider.get(), navigationBarExpectedVisibilityWorkerProvider.get(), employeeManagementPasscodeStateWorkerProvider.get(), scopedAppletWorkflowFactoryProvider.get(), deviceProvider.get());
  }

  public static NavigationBarContainerWorkflow_Factory create(
      Provider<NavigationBarEmployeeManagementWorkflow> navigationBarEmployeeManagementWorkflowProvider,
      Provider<NavigationBarExpectedVisibilityWorker> navigationBarExpectedVisibilityWorkerProvider,
      Provider<EmployeeManagementPasscodeStateWorker> employeeManagementPasscodeStateWorkerProvider,
      Provider<ScopedAppletWorkflowFactory> scopedAppletWorkflowFactoryProvider,
      Provider<Device> deviceProvider) {
    return new NavigationBarContainerWorkflow_Factory(navigationBarEmployeeManagementWorkflowProvider, navigationBarExpectedVisibilityWorkerProvider, employeeManagementPasscodeStateWorkerProvider, scopedAppletWorkflowFactoryProvider, deviceProvider);
  }

  /**
   * Shared construction path for get and for callers that already hold all five dependencies; it
   * adds no logic beyond calling the constructor.
   */
  public static NavigationBarContainerWorkflow newInstance(
      NavigationBarEmployeeManagementWorkflow navigationBarEmployeeManagementWorkflow,
      NavigationBarExpectedVisibilityWorker navigationBarExpectedVisibilityWorker,
      EmployeeManagementPasscodeStateWorker employeeManagementPasscodeStateWorker,
      ScopedAppletWorkflowFactory scopedAppletWorkflowFactory, Device device) {
    return new NavigationBarContainerWorkflow(navigationBarEmployeeManagementWorkflow, navigationBarExpectedVisibilityWorker, employeeManagementPasscodeStateWorker, scopedAppletWorkflowFactory, device);
  }
}
