/*
 * Produces RealDepositScheduleSettings for Dagger by deferring to four providers: the deposit
 * schedule service, the failure message factory, Features and the clock. The factory holds only
 * providers. Each get() resolves all four and forwards them to newInstance(), the one place where
 * the settings constructor is called.
 */
package com.squareup.depositschedule;

import com.squareup.receiving.FailureMessageFactory;
import com.squareup.settings.server.Features;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealDepositScheduleSettings_Factory implements Factory<RealDepositScheduleSettings> {
  private final Provider<DepositScheduleService> depositScheduleServiceProvider;

  private final Provider<FailureMessageFactory> messageFactoryProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Clock> clockProvider;

  /**
   * Nothing is resolved here, so building the factory has no effect on the service, message
   * factory, Features or clock bindings.
   */
  public RealDepositScheduleSettings_Factory(
      Provider<DepositScheduleService> depositScheduleServiceProvider, Provider<FailureMessageFactory> messageFactoryProvider, Provider<Features> featuresProvider, Provider<Clock> clockProvider) {
    this.depositScheduleServiceProvider = depositScheduleServiceProvider;
    this.messageFactoryProvider = messageFactoryProvider;
    this.featuresProvider = featuresProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public RealDepositScheduleSettings get() {
    // Arguments are evaluated left to right, matching the constructor's parameter order. A
    // provider that throws stops creation before any settings object exists.
    return newInstance(depositScheduleServiceProvider.get(), messageFactoryProvider.get(), featuresProvider.get(), clockProvider.get());
  }

  public static RealDepositScheduleSettings_Factory create(
      Provider<DepositScheduleService> depositScheduleServiceProvider, Provider<FailureMessageFactory> messageFactoryProvider, Provider<Features> featuresProvider, Provider<Clock> clockProvider) {
    return new RealDepositScheduleSettings_Factory(depositScheduleServiceProvider, messageFactoryProvider, featuresProvider, clockProvider);
  }

  /**
   * Lets a caller pass the four dependencies directly, bypassing the providers.
   */
  public static RealDepositScheduleSettings newInstance(DepositScheduleService depositScheduleService,
      FailureMessageFactory messageFactory, Features features, Clock clock) {
    return new RealDepositScheduleSettings(depositScheduleService, messageFactory, features, clock);
  }
}
