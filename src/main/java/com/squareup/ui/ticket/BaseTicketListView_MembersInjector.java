/*
 * Fills the presenter and device fields of a BaseTicketListView from two providers, so that a
 * Dagger component can set them after the view has been built.
 */
package com.squareup.ui.ticket;

import com.squareup.util.Device;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseTicketListView_MembersInjector implements MembersInjector<BaseTicketListView> {
  private final Provider<TicketListPresenter> presenterProvider;

  private final Provider<Device> deviceProvider;

  public BaseTicketListView_MembersInjector(Provider<TicketListPresenter> presenterProvider,
      Provider<Device> deviceProvider) {
    this.presenterProvider = presenterProvider;
    this.deviceProvider = deviceProvider;
  }

  public static MembersInjector<BaseTicketListView> create(
      Provider<TicketListPresenter> presenterProvider,
      Provider<Device> deviceProvider) {
    return new BaseTicketListView_MembersInjector(presenterProvider, deviceProvider);
  }

  @Override
  public void injectMembers(BaseTicketListView instance) {
    // Each call asks both providers again. Whether views share one presenter or device therefore
    // depends on how those providers are scoped. The presenter is always assigned before the
    // device.
    injectPresenter(instance, presenterProvider.get());
    injectDevice(instance, deviceProvider.get());
  }

  public static void injectPresenter(
      BaseTicketListView instance, TicketListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDevice(BaseTicketListView instance, Device device) {
    instance.device = device;
  }
}
