/*
 * Fills the two injected fields of PrintErrorPopupView from Dagger providers. injectMembers pulls
 * one Device and one presenter from their providers on each call and assigns them through the
 * static helpers, device first. The helpers write the fields directly, so those fields in the view
 * cannot be private.
 */
package com.squareup.ui.print;

import com.squareup.util.Device;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrintErrorPopupView_MembersInjector implements MembersInjector<PrintErrorPopupView> {
  private final Provider<Device> deviceProvider;

  private final Provider<PrintErrorPopupPresenter> presenterProvider;

  public PrintErrorPopupView_MembersInjector(Provider<Device> deviceProvider,
      Provider<PrintErrorPopupPresenter> presenterProvider) {
    this.deviceProvider = deviceProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PrintErrorPopupView instance) {
    injectDevice(instance, deviceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<PrintErrorPopupView> create(Provider<Device> deviceProvider,
      Provider<PrintErrorPopupPresenter> presenterProvider) {
    return new PrintErrorPopupView_MembersInjector(deviceProvider, presenterProvider);
  }

  public static void injectDevice(PrintErrorPopupView instance, Device device) {
    instance.device = device;
  }

  public static void injectPresenter(PrintErrorPopupView instance,
      PrintErrorPopupPresenter presenter) {
    instance.presenter = presenter;
  }
}
