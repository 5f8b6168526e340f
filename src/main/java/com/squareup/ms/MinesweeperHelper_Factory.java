/*
 * Dagger factory for MinesweeperHelper. It stores one Provider per constructor dependency, and
 * each get() pulls a value from all four providers and builds the helper through newInstance. The
 * static create method and the constructor only store the providers.
 */
package com.squareup.ms;

import com.squareup.analytics.Analytics;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinesweeperHelper_Factory implements Factory<MinesweeperHelper> {
  private final Provider<MinesweeperService> minesweeperServiceProvider;

  private final Provider<MinesweeperTicket> minesweeperTicketProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Clock> clockProvider;

  public MinesweeperHelper_Factory(Provider<MinesweeperService> minesweeperServiceProvider,
      Provider<MinesweeperTicket> minesweeperTicketProvider, Provider<Analytics> analyticsProvider,
      Provider<Clock> clockProvider) {
    this.minesweeperServiceProvider = minesweeperServiceProvider;
    this.minesweeperTicketProvider = minesweeperTicketProvider;
    this.analyticsProvider = analyticsProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public MinesweeperHelper get() {
    // Nothing is cached here: every get asks each provider again and returns a new
    // MinesweeperHelper, so any sharing of instances depends on the providers themselves.
    return newInstance(minesweeperServiceProvider.get(), minesweeperTicketProvider.get(),
        analyticsProvider.get(), clockProvider.get());
  }

  public static MinesweeperHelper_Factory create(
      Provider<MinesweeperService> minesweeperServiceProvider,
      Provider<MinesweeperTicket> minesweeperTicketProvider, Provider<Analytics> analyticsProvider,
      Provider<Clock> clockProvider) {
    return new MinesweeperHelper_Factory(minesweeperServiceProvider, minesweeperTicketProvider,
        analyticsProvider, clockProvider);
  }

  /**
   * Proxies {@link MinesweeperHelper#MinesweeperHelper} constructor.
   */
  public static MinesweeperHelper newInstance(MinesweeperService minesweeperService,
      MinesweeperTicket minesweeperTicket, Analytics analytics, Clock clock) {
    return new MinesweeperHelper(minesweeperService, minesweeperTicket, analytics, clock);
  }
}
