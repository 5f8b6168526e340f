/*
 * Builds EmvSwipePassthroughEnabler instances for injection. All four dependencies are resolved
 * from their providers on each get() call, which then creates a new enabler. The container is
 * passed as a plain instance, not a Lazy, so it is fetched as soon as the enabler is built.
 */
package com.squareup.ui.main;

import com.squareup.badbus.BadBus;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.payment.OfflineModeMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmvSwipePassthroughEnabler_Factory implements Factory<EmvSwipePassthroughEnabler> {
  private final Provider<OfflineModeMonitor> offlineModeMonitorProvider;

  private final Provider<BadBus> badBusProvider;

  private final Provider<CardReaderHub> cardReaderHubProvider;

  private final Provider<PosContainer> posContainerProvider;

  public EmvSwipePassthroughEnabler_Factory(Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<BadBus> badBusProvider, Provider<CardReaderHub> cardReaderHubProvider,
      Provider<PosContainer> posContainerProvider) {
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
    this.badBusProvider = badBusProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.posContainerProvider = posContainerProvider;
  }

  @Override
  public EmvSwipePassthroughEnabler get() {
    // The order of arguments must match the enabler's constructor: offline monitor, bus, reader
    // hub, container.
    return newInstance(offlineModeMonitorProvider.get(), badBusProvider.get(), cardReaderHubProvider.get(), posContainerProvider.get());
  }

  public static EmvSwipePassthroughEnabler_Factory create(
      Provider<OfflineModeMonitor> offlineModeMonitorProvider, Provider<BadBus> badBusProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<PosContainer> posContainerProvider) {
    return new EmvSwipePassthroughEnabler_Factory(offlineModeMonitorProvider, badBusProvider, cardReaderHubProvider, posContainerProvider);
  }

  /**
   * Direct construction from ready values; it takes the same argument order as get() uses.
   */
  public static EmvSwipePassthroughEnabler newInstance(
      OfflineModeMonitor offlineModeMonitor, BadBus badBus, CardReaderHub cardReaderHub,
      PosContainer posContainer) {
    return new EmvSwipePassthroughEnabler(offlineModeMonitor, badBus, cardReaderHub, posContainer);
  }
}
