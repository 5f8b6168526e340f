/*
 * Sets the presenter and device fields of TenderOrderTicketNameView from two Providers.
 * injectMembers gets one value from each provider and assigns it through the static helpers.
 */
package com.squareup.ui.tender;

import com.squareup.util.Device;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TenderOrderTicketNameView_MembersInjector implements MembersInjector<TenderOrderTicketNameView> {
  private final Provider<TenderOrderTicketNamePresenter> presenterProvider;

  private final Provider<Device> deviceProvider;

  public TenderOrderTicketNameView_MembersInjector(
      Provider<TenderOrderTicketNamePresenter> presenterProvider, Provider<Device> deviceProvider) {
    this.presenterProvider = presenterProvider;
    this.deviceProvider = deviceProvider;
  }

  public static MembersInjector<TenderOrderTicketNameView> create(
      Provider<TenderOrderTicketNamePresenter> presenterProvider,
      Provider<Device> deviceProvider) {
    return new TenderOrderTicketNameView_MembersInjector(presenterProvider, deviceProvider);
  }

  @Override
  public void injectMembers(TenderOrderTicketNameView instance) {
    // Queries the providers on every call, so each injected view gets whatever its provider
    // returns at that moment.
    injectPresenter(instance, presenterProvider.get());
    injectDevice(instance, deviceProvider.get());
  }

  /**
   * Writes the field directly, which works because it has package visibility and this class is in
   * the same package.
   */
  public static void injectPresenter(TenderOrderTicketNameView instance,
      TenderOrderTicketNamePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDevice(TenderOrderTicketNameView instance, Device device) {
    instance.device = device;
  }
}
