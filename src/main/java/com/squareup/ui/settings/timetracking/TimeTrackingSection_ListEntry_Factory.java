/*
 * A Dagger factory for TimeTrackingSection.ListEntry. get draws a section, Res and Device from
 * their providers and hands them to newInstance, which calls the ListEntry constructor. create is
 * the static wrapper around the factory's constructor.
 */
package com.squareup.ui.settings.timetracking;

import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeTrackingSection_ListEntry_Factory implements Factory<TimeTrackingSection.ListEntry> {
  private final Provider<TimeTrackingSection> sectionProvider;
  private final Provider<Res> resProvider;
  private final Provider<Device> deviceProvider;

  public TimeTrackingSection_ListEntry_Factory(
      Provider<TimeTrackingSection> sectionProvider,
      Provider<Res> resProvider,
      Provider<Device> deviceProvider) {
    this.sectionProvider = sectionProvider;
    this.resProvider = resProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public TimeTrackingSection.ListEntry get() {
    // The section comes from its own provider, so whether list entries share one section depends
    // on that provider's binding.
    return newInstance(sectionProvider.get(), resProvider.get(), deviceProvider.get());
  }

  public static TimeTrackingSection_ListEntry_Factory create(
      Provider<TimeTrackingSection> sectionProvider,
      Provider<Res> resProvider,
      Provider<Device> deviceProvider) {
    return new TimeTrackingSection_ListEntry_Factory(sectionProvider, resProvider, deviceProvider);
  }

  public static TimeTrackingSection.ListEntry newInstance(
      TimeTrackingSection section, Res res, Device device) {
    return new TimeTrackingSection.ListEntry(section, res, device);
  }
}
