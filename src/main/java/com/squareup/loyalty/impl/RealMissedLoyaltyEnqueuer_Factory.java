/*
 * Supplies RealMissedLoyaltyEnqueuer objects to a Dagger graph from six providers. create() only
 * wraps the providers. get() resolves all six at call time and passes them, in constructor order,
 * through newInstance() to the RealMissedLoyaltyEnqueuer constructor. No instance is cached, so
 * each get() returns a new object.
 */
package com.squareup.loyalty.impl;

import com.squareup.loyalty.LoyaltyServiceHelper;
import com.squareup.loyalty.LoyaltySettings;
import com.squareup.payment.BillPaymentEvents;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.util.Clock;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealMissedLoyaltyEnqueuer_Factory implements Factory<RealMissedLoyaltyEnqueuer> {
  private final Provider<LoyaltySettings> loyaltySettingsProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<Res> resProvider;

  private final Provider<LoyaltyServiceHelper> loyaltyServiceHelperProvider;

  private final Provider<BillPaymentEvents> billPaymentEventsProvider;

  private final Provider<Clock> clockProvider;

  /**
   * The constructor stores providers without calling them, so creating the factory does not build
   * the settings, the service helper or the clock.
   */
  public RealMissedLoyaltyEnqueuer_Factory(Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<EmployeeManagement> employeeManagementProvider, Provider<Res> resProvider,
      Provider<LoyaltyServiceHelper> loyaltyServiceHelperProvider,
      Provider<BillPaymentEvents> billPaymentEventsProvider, Provider<Clock> clockProvider) {
    this.loyaltySettingsProvider = loyaltySettingsProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.resProvider = resProvider;
    this.loyaltyServiceHelperProvider = loyaltyServiceHelperProvider;
    this.billPaymentEventsProvider = billPaymentEventsProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public RealMissedLoyaltyEnqueuer get() {
    // Every dependency here is resolved at call time, including LoyaltySettings, so the enqueuer
    // receives the value each provider returns at that moment rather than a provider.
    return newInstance(loyaltySettingsProvider.get(), employeeManagementProvider.get(), resProvider.get(), loyaltyServiceHelperProvider.get(), billPaymentEventsProvider.get(), clockProvider.get());
  }

  public static RealMissedLoyaltyEnqueuer_Factory create(
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<EmployeeManagement> employeeManagementProvider, Provider<Res> resProvider,
      Provider<LoyaltyServiceHelper> loyaltyServiceHelperProvider,
      Provider<BillPaymentEvents> billPaymentEventsProvider, Provider<Clock> clockProvider) {
    return new RealMissedLoyaltyEnqueuer_Factory(loyaltySettingsProvider, employeeManagementProvider, resProvider, loyaltyServiceHelperProvider, billPaymentEventsProvider, clockProvider);
  }

  /**
   * This is the direct construction path for callers that already hold resolved values. Its
   * argument order must match the RealMissedLoyaltyEnqueuer constructor, because the types give no
   * further check on the order.
   */
  public static RealMissedLoyaltyEnqueuer newInstance(LoyaltySettings loyaltySettings,
      EmployeeManagement employeeManagement, Res res, LoyaltyServiceHelper loyaltyServiceHelper,
      BillPaymentEvents billPaymentEvents, Clock clock) {
    return new RealMissedLoyaltyEnqueuer(loyaltySettings, employeeManagement, res, loyaltyServiceHelper, billPaymentEvents, clock);
  }
}
