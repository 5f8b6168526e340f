/*
 * Builds RealInvoicesApplet for Dagger from five providers. get wraps the PosContainer provider in
 * DoubleCheck.lazy and resolves the device, employee management, feature flags and add-on tracker
 * at once. It then hands all five to the applet constructor through newInstance.
 */
package com.squareup.invoices;

import com.squareup.addons.AddOnsTracker;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.settings.server.Features;
import com.squareup.ui.main.PosContainer;
import com.squareup.util.Device;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealInvoicesApplet_Factory implements Factory<RealInvoicesApplet> {
  /**
   * Resolved only through a Lazy, so the container is not fetched while the applet is being built.
   */
  private final Provider<PosContainer> containerProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<AddOnsTracker> addOnsTrackerProvider;

  public RealInvoicesApplet_Factory(Provider<PosContainer> containerProvider,
      Provider<Device> deviceProvider, Provider<EmployeeManagement> employeeManagementProvider,
      Provider<Features> featuresProvider, Provider<AddOnsTracker> addOnsTrackerProvider) {
    this.containerProvider = containerProvider;
    this.deviceProvider = deviceProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.featuresProvider = featuresProvider;
    this.addOnsTrackerProvider = addOnsTrackerProvider;
  }

  @Override
  public RealInvoicesApplet get() {
    // Each call creates a new Lazy, so every applet from this factory calls containerProvider.get
    // at most once, on its own first access; a scoped provider may still return a shared
    // container.
    return newInstance(DoubleCheck.lazy(containerProvider), deviceProvider.get(), employeeManagementProvider.get(), featuresProvider.get(), addOnsTrackerProvider.get());
  }

  public static RealInvoicesApplet_Factory create(Provider<PosContainer> containerProvider,
      Provider<Device> deviceProvider, Provider<EmployeeManagement> employeeManagementProvider,
      Provider<Features> featuresProvider, Provider<AddOnsTracker> addOnsTrackerProvider) {
    return new RealInvoicesApplet_Factory(containerProvider, deviceProvider, employeeManagementProvider, featuresProvider, addOnsTrackerProvider);
  }

  /**
   * Takes Lazy<PosContainer>, so pass a Lazy wrapper and not the container itself.
   */
  public static RealInvoicesApplet newInstance(Lazy<PosContainer> container, Device device,
      EmployeeManagement employeeManagement, Features features, AddOnsTracker addOnsTracker) {
    return new RealInvoicesApplet(container, device, employeeManagement, features, addOnsTracker);
  }
}
