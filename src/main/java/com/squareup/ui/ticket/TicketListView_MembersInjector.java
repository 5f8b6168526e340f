/*
 * Fills TicketListView's injected fields. The base view's presenter and device are set through the
 * base injector, then the view's own MasterDetailTicketPresenter is set. Each injectMembers call
 * pulls one value from every provider.
 */
package com.squareup.ui.ticket;

import com.squareup.util.Device;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketListView_MembersInjector implements MembersInjector<TicketListView> {
  private final Provider<TicketListPresenter> presenterProvider;
  private final Provider<Device> deviceProvider;
  private final Provider<MasterDetailTicketPresenter> masterDetailPresenterProvider;

  public TicketListView_MembersInjector(Provider<TicketListPresenter> presenterProvider,
      Provider<Device> deviceProvider,
      Provider<MasterDetailTicketPresenter> masterDetailPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.deviceProvider = deviceProvider;
    this.masterDetailPresenterProvider = masterDetailPresenterProvider;
  }

  public static MembersInjector<TicketListView> create(
      Provider<TicketListPresenter> presenterProvider,
      Provider<Device> deviceProvider,
      Provider<MasterDetailTicketPresenter> masterDetailPresenterProvider) {
    return new TicketListView_MembersInjector(presenterProvider, deviceProvider,
        masterDetailPresenterProvider);
  }

  @Override
  public void injectMembers(TicketListView instance) {
    // Base-class fields go first, then the subclass field. The two presenters have different types
    // and are held in separate fields.
    BaseTicketListView_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseTicketListView_MembersInjector.injectDevice(instance, deviceProvider.get());
    injectPresenter(instance, masterDetailPresenterProvider.get());
  }

  public static void injectPresenter(TicketListView instance,
      MasterDetailTicketPresenter presenter) {
    // A direct field write. The field is package-private, so this assignment compiles only from
    // within com.squareup.ui.ticket.
    instance.presenter = presenter;
  }
}
