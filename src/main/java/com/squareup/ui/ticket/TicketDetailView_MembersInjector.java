/*
 * Fills TicketDetailView's presenter, res and device fields from three providers. injectMembers
 * resolves each provider once per call, in that order. The static inject methods assign a field
 * directly, so they also work with values already in hand.
 */
package com.squareup.ui.ticket;

import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketDetailView_MembersInjector implements MembersInjector<TicketDetailView> {
  private final Provider<TicketDetailPresenter> presenterProvider;

  private final Provider<Res> resProvider;

  private final Provider<Device> deviceProvider;

  public TicketDetailView_MembersInjector(Provider<TicketDetailPresenter> presenterProvider,
      Provider<Res> resProvider, Provider<Device> deviceProvider) {
    this.presenterProvider = presenterProvider;
    this.resProvider = resProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public void injectMembers(TicketDetailView instance) {
    // The presenter is set first, then res, then device.
    injectPresenter(instance, presenterProvider.get());
    injectRes(instance, resProvider.get());
    injectDevice(instance, deviceProvider.get());
  }

  public static MembersInjector<TicketDetailView> create(
      Provider<TicketDetailPresenter> presenterProvider, Provider<Res> resProvider,
      Provider<Device> deviceProvider) {
    return new TicketDetailView_MembersInjector(presenterProvider, resProvider, deviceProvider);
  }

  public static void injectPresenter(TicketDetailView ticketDetailView,
      TicketDetailPresenter presenter) {
    // Writes the package-visible field directly, so this class must stay in the view's package.
    ticketDetailView.presenter = presenter;
  }

  public static void injectRes(TicketDetailView ticketDetailView, Res res) {
    ticketDetailView.res = res;
  }

  public static void injectDevice(TicketDetailView ticketDetailView, Device device) {
    ticketDetailView.device = device;
  }
}
