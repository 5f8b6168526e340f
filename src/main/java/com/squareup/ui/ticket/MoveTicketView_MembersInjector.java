/*
 * Sets every injected field of a MoveTicketView from providers. injectMembers first fills the base
 * class's TicketListPresenter and Device through BaseTicketListView_MembersInjector, then this
 * class's MoveTicketPresenter and Res. Each provider is asked once for every injection.
 */
package com.squareup.ui.ticket;

import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoveTicketView_MembersInjector implements MembersInjector<MoveTicketView> {
  /**
   * This provider is for the base class's TicketListPresenter, separate from the
   * MoveTicketPresenter provider below.
   */
  private final Provider<TicketListPresenter> presenterProvider;
  private final Provider<Device> deviceProvider;
  private final Provider<MoveTicketPresenter> moveTicketPresenterProvider;
  private final Provider<Res> resProvider;

  public MoveTicketView_MembersInjector(
      Provider<TicketListPresenter> presenterProvider,
      Provider<Device> deviceProvider,
      Provider<MoveTicketPresenter> moveTicketPresenterProvider,
      Provider<Res> resProvider) {
    this.presenterProvider = presenterProvider;
    this.deviceProvider = deviceProvider;
    this.moveTicketPresenterProvider = moveTicketPresenterProvider;
    this.resProvider = resProvider;
  }

  public static MembersInjector<MoveTicketView> create(
      Provider<TicketListPresenter> presenterProvider,
      Provider<Device> deviceProvider,
      Provider<MoveTicketPresenter> moveTicketPresenterProvider,
      Provider<Res> resProvider) {
    return new MoveTicketView_MembersInjector(
        presenterProvider, deviceProvider, moveTicketPresenterProvider, resProvider);
  }

  @Override
  public void injectMembers(MoveTicketView instance) {
    // Base-class fields are set before the subclass's own fields.
    BaseTicketListView_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseTicketListView_MembersInjector.injectDevice(instance, deviceProvider.get());
    injectPresenter(instance, moveTicketPresenterProvider.get());
    injectRes(instance, resProvider.get());
  }

  /**
   * Writes the field directly, so MoveTicketView's presenter and res fields must stay visible to
   * this package.
   */
  public static void injectPresenter(MoveTicketView instance, MoveTicketPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRes(MoveTicketView instance, Res res) {
    instance.res = res;
  }
}
