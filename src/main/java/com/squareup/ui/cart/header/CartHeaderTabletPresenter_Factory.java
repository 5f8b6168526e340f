/*
 * Builds a CartHeaderTabletPresenter for Dagger from eight injected dependencies. The instance
 * keeps one Provider per constructor argument. Each get() pulls a value from every provider and
 * passes them, in constructor order, to newInstance. The static create and newInstance methods let
 * callers build either the factory or the presenter directly, without touching the providers.
 */
package com.squareup.ui.cart.header;

import com.squareup.badbus.BadBus;
import com.squareup.orderentry.LegacyOrderEntryScreenState;
import com.squareup.payment.Transaction;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.ui.cart.menu.CartMenuDropDownPresenter;
import com.squareup.util.Device;
import com.squareup.util.ForegroundActivityProvider;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the object graph calls get() whenever it needs a
 * CartHeaderTabletPresenter. Whether it gets a shared or a fresh presenter depends on how the
 * binding is scoped.
 */
public final class CartHeaderTabletPresenter_Factory implements Factory<CartHeaderTabletPresenter> {
  private final Provider<BadBus> busProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider;

  private final Provider<ForegroundActivityProvider> activityProvider;

  private final Provider<CartMenuDropDownPresenter> cartMenuDropDownPresenterProvider;

  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;

  private final Provider<Res> resProvider;

  private final Provider<Device> deviceProvider;

  /**
   * Only stores the providers and calls none of them. No dependency is resolved until get() runs.
   */
  public CartHeaderTabletPresenter_Factory(
      Provider<BadBus> busProvider,
      Provider<Transaction> transactionProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<ForegroundActivityProvider> activityProvider,
      Provider<CartMenuDropDownPresenter> cartMenuDropDownPresenterProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<Res> resProvider,
      Provider<Device> deviceProvider) {
    this.busProvider = busProvider;
    this.transactionProvider = transactionProvider;
    this.orderEntryScreenStateProvider = orderEntryScreenStateProvider;
    this.activityProvider = activityProvider;
    this.cartMenuDropDownPresenterProvider = cartMenuDropDownPresenterProvider;
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
    this.resProvider = resProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public CartHeaderTabletPresenter get() {
    // The providers are read in the same order as the presenter's constructor parameters: bus,
    // transaction, screen state, activity provider, drop-down presenter, tickets settings, res,
    // device. Reordering these arguments would hand values to the wrong parameters wherever two of
    // them share a type.
    return newInstance(
        busProvider.get(),
        transactionProvider.get(),
        orderEntryScreenStateProvider.get(),
        activityProvider.get(),
        cartMenuDropDownPresenterProvider.get(),
        openTicketsSettingsProvider.get(),
        resProvider.get(),
        deviceProvider.get());
  }

  /**
   * Static entry point that the component uses in place of the constructor. It behaves exactly
   * like new with the same eight providers.
   */
  public static CartHeaderTabletPresenter_Factory create(
      Provider<BadBus> busProvider,
      Provider<Transaction> transactionProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<ForegroundActivityProvider> activityProvider,
      Provider<CartMenuDropDownPresenter> cartMenuDropDownPresenterProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<Res> resProvider,
      Provider<Device> deviceProvider) {
    return new CartHeaderTabletPresenter_Factory(busProvider,
        transactionProvider,
        orderEntryScreenStateProvider,
        activityProvider,
        cartMenuDropDownPresenterProvider,
        openTicketsSettingsProvider,
        resProvider,
        deviceProvider);
  }

  /**
   * Builds the presenter straight from resolved values, with no providers involved. get() goes
   * through this method, so any change to the constructor call only needs to happen here.
   */
  public static CartHeaderTabletPresenter newInstance(
      BadBus bus,
      Transaction transaction,
      LegacyOrderEntryScreenState orderEntryScreenState,
      ForegroundActivityProvider activityProvider,
      CartMenuDropDownPresenter cartMenuDropDownPresenter,
      OpenTicketsSettings openTicketsSettings, Res res, Device device) {
    return new CartHeaderTabletPresenter(bus,
        transaction,
        orderEntryScreenState,
        activityProvider,
        cartMenuDropDownPresenter,
        openTicketsSettings,
        res,
        device);
  }
}
