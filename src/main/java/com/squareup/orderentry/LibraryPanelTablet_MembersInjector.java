/*
 * Sets LibraryPanelTablet's two injected fields from providers, drawing a fresh value from each on
 * every injectMembers call. The static injectDevice and injectPresenter write the fields directly,
 * so those fields must stay non-private and in this package.
 */
package com.squareup.orderentry;

import com.squareup.util.Device;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibraryPanelTablet_MembersInjector implements MembersInjector<LibraryPanelTablet> {
  private final Provider<Device> deviceProvider;

  private final Provider<LibraryPanelTabletPresenter> presenterProvider;

  public LibraryPanelTablet_MembersInjector(
      Provider<Device> deviceProvider, Provider<LibraryPanelTabletPresenter> presenterProvider) {
    this.deviceProvider = deviceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LibraryPanelTablet> create(
      Provider<Device> deviceProvider, Provider<LibraryPanelTabletPresenter> presenterProvider) {
    return new LibraryPanelTablet_MembersInjector(deviceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LibraryPanelTablet instance) {
    // Device is set before presenter; neither setter depends on the other.
    injectDevice(instance, deviceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectDevice(LibraryPanelTablet instance, Device device) {
    instance.device = device;
  }

  public static void injectPresenter(
      LibraryPanelTablet instance, LibraryPanelTabletPresenter presenter) {
    instance.presenter = presenter;
  }
}
