/*
 * Fills PrinterStationsListView's injected fields for dependency injection. injectMembers takes
 * one value from each provider per call and assigns the presenter first, then the device, writing
 * the package-visible fields directly. The static helpers set a single field each, so callers can
 * also use them on their own.
 */
package com.squareup.ui.settings.printerstations;

import com.squareup.util.Device;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrinterStationsListView_MembersInjector implements MembersInjector<PrinterStationsListView> {
  private final Provider<PrinterStationsListScreen.Presenter> presenterProvider;

  private final Provider<Device> deviceProvider;

  public PrinterStationsListView_MembersInjector(
      Provider<PrinterStationsListScreen.Presenter> presenterProvider,
      Provider<Device> deviceProvider) {
    this.presenterProvider = presenterProvider;
    this.deviceProvider = deviceProvider;
  }

  public static MembersInjector<PrinterStationsListView> create(
      Provider<PrinterStationsListScreen.Presenter> presenterProvider,
      Provider<Device> deviceProvider) {
    return new PrinterStationsListView_MembersInjector(presenterProvider, deviceProvider);
  }

  @Override
  public void injectMembers(PrinterStationsListView instance) {
    injectPresenter(instance, presenterProvider.get());
    injectDevice(instance, deviceProvider.get());
  }

  public static void injectPresenter(PrinterStationsListView instance,
      PrinterStationsListScreen.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDevice(PrinterStationsListView instance, Device device) {
    instance.device = device;
  }
}
