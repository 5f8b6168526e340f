/*
 * Assembles RealLocationSwitchingWorkflow for Dagger from six providers: the location switching
 * workers, a location selection child workflow, a permission workflow, an activity provider, the
 * employee management mode decider and the login starter. The constructor and create both take
 * them in that order, and get resolves each one before calling newInstance, which forwards the
 * values to the workflow constructor unchanged. The fields are declared in a different order from
 * the parameters, so a change to the constructor signature must be matched in the constructor
 * body, get, create and newInstance, not by following the field list.
 */
package com.squareup.authenticator.locationswitching;

import com.squareup.authenticator.locationswitching.workers.LocationSwitchingWorkers;
import com.squareup.authenticator.locationswitching.workflows.LocationSelectionWorkflow;
import com.squareup.permissions.EmployeeManagementModeDecider;
import com.squareup.permissionworkflow.PermissionWorkflow;
import com.squareup.ui.ActivityProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealLocationSwitchingWorkflow_Factory implements Factory<RealLocationSwitchingWorkflow> {
    /**
     * Named like the other providers, but it wraps an ActivityProvider, so get yields the
     * ActivityProvider object itself and not an activity.
     */
    private final Provider<ActivityProvider> activityProvider;
    private final Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider;
    private final Provider<LocationSelectionWorkflow> selectionWorkflowProvider;
    private final Provider<LocationSwitchingLoginStarter> locationSwitchingLoginStarterProvider;
    private final Provider<PermissionWorkflow> permissionWorkflowProvider;
    private final Provider<LocationSwitchingWorkers> workersProvider;

    public RealLocationSwitchingWorkflow_Factory(Provider<LocationSwitchingWorkers> workersProvider, Provider<LocationSelectionWorkflow> selectionWorkflowProvider, Provider<PermissionWorkflow> permissionWorkflowProvider, Provider<ActivityProvider> activityProvider, Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider, Provider<LocationSwitchingLoginStarter> locationSwitchingLoginStarterProvider) {
        this.workersProvider = workersProvider;
        this.selectionWorkflowProvider = selectionWorkflowProvider;
        this.permissionWorkflowProvider = permissionWorkflowProvider;
        this.activityProvider = activityProvider;
        this.employeeManagementModeDeciderProvider = employeeManagementModeDeciderProvider;
        this.locationSwitchingLoginStarterProvider = locationSwitchingLoginStarterProvider;
    }

    /**
     * Resolves all six providers in constructor order on every call, so each call triggers six
     * lookups and yields a new workflow.
     */
    @Override // javax.inject.Provider
    public RealLocationSwitchingWorkflow get() {
        return newInstance(this.workersProvider.get(), this.selectionWorkflowProvider.get(), this.permissionWorkflowProvider.get(), this.activityProvider.get(), this.employeeManagementModeDeciderProvider.get(), this.locationSwitchingLoginStarterProvider.get());
    }

    public static RealLocationSwitchingWorkflow_Factory create(Provider<LocationSwitchingWorkers> workersProvider, Provider<LocationSelectionWorkflow> selectionWorkflowProvider, Provider<PermissionWorkflow> permissionWorkflowProvider, Provider<ActivityProvider> activityProvider, Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider, Provider<LocationSwitchingLoginStarter> locationSwitchingLoginStarterProvider) {
        return new RealLocationSwitchingWorkflow_Factory(workersProvider, selectionWorkflowProvider, permissionWorkflowProvider, activityProvider, employeeManagementModeDeciderProvider, locationSwitchingLoginStarterProvider);
    }

    /**
     * Taking the values directly lets a caller build the workflow from its own dependencies
     * without going through the providers.
     */
    public static RealLocationSwitchingWorkflow newInstance(LocationSwitchingWorkers locationSwitchingWorkers, LocationSelectionWorkflow locationSelectionWorkflow, PermissionWorkflow permissionWorkflow, ActivityProvider activityProvider, EmployeeManagementModeDecider employeeManagementModeDecider, LocationSwitchingLoginStarter locationSwitchingLoginStarter) {
        return new RealLocationSwitchingWorkflow(locationSwitchingWorkers, locationSelectionWorkflow, permissionWorkflow, activityProvider, employeeManagementModeDecider, locationSwitchingLoginStarter);
    }
}
