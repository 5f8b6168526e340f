/*
 * Supplies CashDrawerSection.ListEntry objects through the public four-argument constructor, so
 * every entry built here lands in the HARDWARE grouping. The section, Res, Device and
 * CashDrawerTracker are each pulled from a provider on every get() call.
 */
package com.squareup.ui.settings.cashdrawer;

import com.squareup.cashdrawer.CashDrawerTracker;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashDrawerSection_ListEntry_Factory
    implements Factory<CashDrawerSection.ListEntry> {
  private final Provider<CashDrawerSection> sectionProvider;

  private final Provider<Res> resProvider;

  private final Provider<Device> deviceProvider;

  /**
   * Provider of the tracker whose available USB drawer count the entry displays.
   */
  private final Provider<CashDrawerTracker> cashDrawerTrackerProvider;

  public CashDrawerSection_ListEntry_Factory(
      Provider<CashDrawerSection> sectionProvider,
      Provider<Res> resProvider,
      Provider<Device> deviceProvider,
      Provider<CashDrawerTracker> cashDrawerTrackerProvider) {
    this.sectionProvider = sectionProvider;
    this.resProvider = resProvider;
    this.deviceProvider = deviceProvider;
    this.cashDrawerTrackerProvider = cashDrawerTrackerProvider;
  }

  @Override
  public CashDrawerSection.ListEntry get() {
    // Provider order must match the ListEntry constructor. The tracker fetched here is the one the
    // entry later queries for its connected drawer count.
    return newInstance(
        sectionProvider.get(),
        resProvider.get(),
        deviceProvider.get(),
        cashDrawerTrackerProvider.get());
  }

  public static CashDrawerSection_ListEntry_Factory create(
      Provider<CashDrawerSection> sectionProvider,
      Provider<Res> resProvider,
      Provider<Device> deviceProvider,
      Provider<CashDrawerTracker> cashDrawerTrackerProvider) {
    return new CashDrawerSection_ListEntry_Factory(
        sectionProvider, resProvider, deviceProvider, cashDrawerTrackerProvider);
  }

  public static CashDrawerSection.ListEntry newInstance(
      CashDrawerSection section, Res res, Device device, CashDrawerTracker cashDrawerTracker) {
    return new CashDrawerSection.ListEntry(section, res, device, cashDrawerTracker);
  }
}
