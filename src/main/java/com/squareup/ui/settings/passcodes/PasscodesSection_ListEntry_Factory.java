/*
 * Supplies PasscodesSection.ListEntry instances. On each call, get() pulls a section, Res and
 * Device from their providers and hands them to newInstance, which runs the ListEntry constructor;
 * nothing is cached here.
 */
package com.squareup.ui.settings.passcodes;

import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasscodesSection_ListEntry_Factory implements Factory<PasscodesSection.ListEntry> {
  private final Provider<PasscodesSection> sectionProvider;
  private final Provider<Res> resProvider;
  private final Provider<Device> deviceProvider;

  public PasscodesSection_ListEntry_Factory(Provider<PasscodesSection> sectionProvider, Provider<Res> resProvider, Provider<Device> deviceProvider) {
    this.sectionProvider = sectionProvider;
    this.resProvider = resProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public PasscodesSection.ListEntry get() {
    // Whether several entries share one section depends on how sectionProvider is bound, not on
    // this factory.
    return newInstance(sectionProvider.get(), resProvider.get(), deviceProvider.get());
  }

  public static PasscodesSection_ListEntry_Factory create(Provider<PasscodesSection> sectionProvider,
      Provider<Res> resProvider, Provider<Device> deviceProvider) {
    return new PasscodesSection_ListEntry_Factory(sectionProvider, resProvider, deviceProvider);
  }

  public static PasscodesSection.ListEntry newInstance(PasscodesSection section, Res res,
      Device device) {
    return new PasscodesSection.ListEntry(section, res, device);
  }
}
