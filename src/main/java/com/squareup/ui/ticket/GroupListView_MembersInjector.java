/*
 * Assigns GroupListView's injected fields. injectMembers takes one presenter and one device from
 * the providers and writes them straight into the view's package-private fields through the static
 * injectors, which can also be called directly with ready instances.
 */
package com.squareup.ui.ticket;

import com.squareup.util.Device;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupListView_MembersInjector implements MembersInjector<GroupListView> {
  private final Provider<GroupListPresenter> presenterProvider;

  private final Provider<Device> deviceProvider;

  public GroupListView_MembersInjector(Provider<GroupListPresenter> presenterProvider,
      Provider<Device> deviceProvider) {
    this.presenterProvider = presenterProvider;
    this.deviceProvider = deviceProvider;
  }

  public static MembersInjector<GroupListView> create(
      Provider<GroupListPresenter> presenterProvider, Provider<Device> deviceProvider) {
    return new GroupListView_MembersInjector(presenterProvider, deviceProvider);
  }

  @Override
  public void injectMembers(GroupListView instance) {
    // Both providers are asked on every call, so whether views share instances depends on how the
    // providers are bound.
    injectPresenter(instance, presenterProvider.get());
    injectDevice(instance, deviceProvider.get());
  }

  public static void injectPresenter(GroupListView instance, GroupListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDevice(GroupListView instance, Device device) {
    instance.device = device;
  }
}
