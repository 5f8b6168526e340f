/*
 * Fills the two @Inject fields of MasterDetailTicketView from Dagger providers. injectMembers
 * takes one presenter and one device from the providers and passes each to a static setter. The
 * setters write the package-private fields directly, which requires this class to be in the same
 * package.
 */
package com.squareup.ui.ticket;

import com.squareup.util.Device;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MasterDetailTicketView_MembersInjector implements MembersInjector<MasterDetailTicketView> {
  private final Provider<MasterDetailTicketPresenter> presenterProvider;

  private final Provider<Device> deviceProvider;

  public MasterDetailTicketView_MembersInjector(
      Provider<MasterDetailTicketPresenter> presenterProvider,
      Provider<Device> deviceProvider) {
    this.presenterProvider = presenterProvider;
    this.deviceProvider = deviceProvider;
  }

  public static MembersInjector<MasterDetailTicketView> create(
      Provider<MasterDetailTicketPresenter> presenterProvider,
      Provider<Device> deviceProvider) {
    return new MasterDetailTicketView_MembersInjector(presenterProvider, deviceProvider);
  }

  @Override
  public void injectMembers(MasterDetailTicketView instance) {
    // The providers are queried on each call, so each view receives whatever the providers return
    // at that moment.
    injectPresenter(instance, presenterProvider.get());
    injectDevice(instance, deviceProvider.get());
  }

  public static void injectPresenter(MasterDetailTicketView instance,
      MasterDetailTicketPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDevice(MasterDetailTicketView instance, Device device) {
    instance.device = device;
  }
}
