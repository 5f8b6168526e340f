/*
 * Builds EmployeeManagementSection.ListEntry from providers of the section, resources and device.
 * get() reads each provider once per call and forwards the values to newInstance. newInstance
 * calls the ListEntry constructor, which places the entry in the checkout options group.
 */
package com.squareup.ui.settings.empmanagement;

import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmployeeManagementSection_ListEntry_Factory implements Factory<EmployeeManagementSection.ListEntry> {
  private final Provider<EmployeeManagementSection> sectionProvider;

  private final Provider<Res> resProvider;

  private final Provider<Device> deviceProvider;

  public EmployeeManagementSection_ListEntry_Factory(
      Provider<EmployeeManagementSection> sectionProvider, Provider<Res> resProvider,
      Provider<Device> deviceProvider) {
    this.sectionProvider = sectionProvider;
    this.resProvider = resProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public EmployeeManagementSection.ListEntry get() {
    // The providers are read in the order section, resources, device, matching the constructor's
    // parameters.
    return newInstance(sectionProvider.get(), resProvider.get(), deviceProvider.get());
  }

  public static EmployeeManagementSection_ListEntry_Factory create(
      Provider<EmployeeManagementSection> sectionProvider, Provider<Res> resProvider,
      Provider<Device> deviceProvider) {
    return new EmployeeManagementSection_ListEntry_Factory(sectionProvider, resProvider, deviceProvider);
  }

  public static EmployeeManagementSection.ListEntry newInstance(EmployeeManagementSection section,
      Res res, Device device) {
    return new EmployeeManagementSection.ListEntry(section, res, device);
  }
}
