/*
 * Builds CartRecyclerViewPresenter instances for Dagger by holding one javax.inject Provider for
 * each of the presenter's twenty-three constructor dependencies. The constructor or create stores
 * the providers without calling them. get() then pulls one value from each provider, in
 * constructor order, and hands the values to newInstance, which calls the presenter's constructor.
 * Nothing is resolved until get() runs, and every get() call queries every provider again, so
 * whether two presenters share a dependency depends on how each provider is bound, not on this
 * class.
 */
package com.squareup.ui.cart;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.event.PosEs2CdpLogger;
import com.squareup.badbus.BadBus;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.loyalty.LoyaltySettings;
import com.squareup.loyalty.PointsTermsFormatter;
import com.squareup.loyalty.calculator.LoyaltyCalculator;
import com.squareup.loyalty.calculator.LoyaltyPointsRowSubtitleRenderer;
import com.squareup.orderentry.pages.LegacyOrderEntryPages;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.time.CurrentTimeZone;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import java.text.DateFormat;

import javax.inject.Provider;

/**
 * Immutable after construction: every provider field is final and set once, so one factory
 * instance can serve any number of get() calls.
 */
public final class CartRecyclerViewPresenter_Factory implements Factory<CartRecyclerViewPresenter> {
  private final Provider<BadBus> badBusProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<PosEs2CdpLogger> posEs2CdpLoggerProvider;

  private final Provider<LegacyOrderEntryPages> orderEntryPagesProvider;

  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;

  private final Provider<CartFeesModel.Session> cartFeesProvider;

  private final Provider<CartScreenRunner> cartScreenRunnerProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  private final Provider<LoyaltySettings> loyaltySettingsProvider;

  private final Provider<LoyaltyCalculator> loyaltyCalculatorProvider;

  private final Provider<PointsTermsFormatter> pointsTermsFormatterProvider;

  private final Provider<LoyaltyPointsRowSubtitleRenderer> loyaltyPointsRowSubtitleRendererProvider;

  private final Provider<Res> resProvider;

  private final Provider<CurrentTimeZone> currentTimeZoneProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * Supplies the Preference object itself rather than a boolean, so the presenter gets the
   * preference and not a value read at the moment get() runs.
   */
  private final Provider<Preference<Boolean>> orderCreationEnabledProvider;

  /**
   * timeFormatProvider and dateFormatProvider have the same type, Provider<DateFormat>, so the
   * compiler cannot catch the two being swapped. Their positions in the constructor, create, get
   * and newInstance must stay aligned: time first, then date.
   */
  private final Provider<DateFormat> timeFormatProvider;

  private final Provider<DateFormat> dateFormatProvider;

  /**
   * Stores each provider without calling it and without null checks, so a null provider fails only
   * later, with a NullPointerException when get() dereferences it.
   */
  public CartRecyclerViewPresenter_Factory(Provider<BadBus> badBusProvider,
      Provider<Flow> flowProvider, Provider<Transaction> transactionProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Analytics> analyticsProvider, Provider<PosEs2CdpLogger> posEs2CdpLoggerProvider,
      Provider<LegacyOrderEntryPages> orderEntryPagesProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<CartFeesModel.Session> cartFeesProvider,
      Provider<CartScreenRunner> cartScreenRunnerProvider, Provider<Features> featuresProvider,
      Provider<Device> deviceProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<LoyaltyCalculator> loyaltyCalculatorProvider,
      Provider<PointsTermsFormatter> pointsTermsFormatterProvider,
      Provider<LoyaltyPointsRowSubtitleRenderer> loyaltyPointsRowSubtitleRendererProvider,
      Provider<Res> resProvider, Provider<CurrentTimeZone> currentTimeZoneProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Preference<Boolean>> orderCreationEnabledProvider,
      Provider<DateFormat> timeFormatProvider, Provider<DateFormat> dateFormatProvider) {
    this.badBusProvider = badBusProvider;
    this.flowProvider = flowProvider;
    this.transactionProvider = transactionProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.posEs2CdpLoggerProvider = posEs2CdpLoggerProvider;
    this.orderEntryPagesProvider = orderEntryPagesProvider;
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
    this.cartFeesProvider = cartFeesProvider;
    this.cartScreenRunnerProvider = cartScreenRunnerProvider;
    this.featuresProvider = featuresProvider;
    this.deviceProvider = deviceProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.loyaltySettingsProvider = loyaltySettingsProvider;
    this.loyaltyCalculatorProvider = loyaltyCalculatorProvider;
    this.pointsTermsFormatterProvider = pointsTermsFormatterProvider;
    this.loyaltyPointsRowSubtitleRendererProvider = loyaltyPointsRowSubtitleRendererProvider;
    this.resProvider = resProvider;
    this.currentTimeZoneProvider = currentTimeZoneProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.orderCreationEnabledProvider = orderCreationEnabledProvider;
    this.timeFormatProvider = timeFormatProvider;
    this.dateFormatProvider = dateFormatProvider;
  }

  /**
   * Dagger's Factory extends Provider, so this factory can itself be passed wherever a
   * Provider<CartRecyclerViewPresenter> is expected, such as CartRecyclerView_MembersInjector.
   */
  @Override
  public CartRecyclerViewPresenter get() {
    // Calls get() on all twenty-three providers from left to right and passes the results straight
    // to newInstance. If any provider throws, the exception propagates and no presenter is built.
    return newInstance(badBusProvider.get(), flowProvider.get(), transactionProvider.get(), accountStatusSettingsProvider.get(), analyticsProvider.get(), posEs2CdpLoggerProvider.get(), orderEntryPagesProvider.get(), openTicketsSettingsProvider.get(), cartFeesProvider.get(), cartScreenRunnerProvider.get(), featuresProvider.get(), deviceProvider.get(), employeePermissionEnforcerProvider.get(), loyaltySettingsProvider.get(), loyaltyCalculatorProvider.get(), pointsTermsFormatterProvider.get(), loyaltyPointsRowSubtitleRendererProvider.get(), resProvider.get(), currentTimeZoneProvider.get(), connectivityMonitorProvider.get(), orderCreationEnabledProvider.get(), timeFormatProvider.get(), dateFormatProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It adds no caching, so each call yields a
   * separate factory over the same providers.
   */
  public static CartRecyclerViewPresenter_Factory create(Provider<BadBus> badBusProvider,
      Provider<Flow> flowProvider, Provider<Transaction> transactionProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Analytics> analyticsProvider, Provider<PosEs2CdpLogger> posEs2CdpLoggerProvider,
      Provider<LegacyOrderEntryPages> orderEntryPagesProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<CartFeesModel.Session> cartFeesProvider,
      Provider<CartScreenRunner> cartScreenRunnerProvider, Provider<Features> featuresProvider,
      Provider<Device> deviceProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<LoyaltyCalculator> loyaltyCalculatorProvider,
      Provider<PointsTermsFormatter> pointsTermsFormatterProvider,
      Provider<LoyaltyPointsRowSubtitleRenderer> loyaltyPointsRowSubtitleRendererProvider,
      Provider<Res> resProvider, Provider<CurrentTimeZone> currentTimeZoneProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Preference<Boolean>> orderCreationEnabledProvider,
      Provider<DateFormat> timeFormatProvider, Provider<DateFormat> dateFormatProvider) {
    return new CartRecyclerViewPresenter_Factory(badBusProvider, flowProvider, transactionProvider, accountStatusSettingsProvider, analyticsProvider, posEs2CdpLoggerProvider, orderEntryPagesProvider, openTicketsSettingsProvider, cartFeesProvider, cartScreenRunnerProvider, featuresProvider, deviceProvider, employeePermissionEnforcerProvider, loyaltySettingsProvider, loyaltyCalculatorProvider, pointsTermsFormatterProvider, loyaltyPointsRowSubtitleRendererProvider, resProvider, currentTimeZoneProvider, connectivityMonitorProvider, orderCreationEnabledProvider, timeFormatProvider, dateFormatProvider);
  }

  /**
   * Builds a presenter from dependencies that are already resolved, bypassing the providers.
   * Arguments go unchanged, and in the same order, to CartRecyclerViewPresenter's constructor.
   * Adding, removing or reordering a parameter there needs the same change here, in get(), in
   * create and in the constructor.
   */
  public static CartRecyclerViewPresenter newInstance(BadBus badBus, Flow flow,
      Transaction transaction, AccountStatusSettings accountStatusSettings, Analytics analytics,
      PosEs2CdpLogger posEs2CdpLogger, LegacyOrderEntryPages orderEntryPages,
      OpenTicketsSettings openTicketsSettings, CartFeesModel.Session cartFees,
      CartScreenRunner cartScreenRunner, Features features, Device device,
      EmployeePermissionEnforcer employeePermissionEnforcer, LoyaltySettings loyaltySettings,
      LoyaltyCalculator loyaltyCalculator, PointsTermsFormatter pointsTermsFormatter,
      LoyaltyPointsRowSubtitleRenderer loyaltyPointsRowSubtitleRenderer, Res res,
      CurrentTimeZone currentTimeZone, ConnectivityMonitor connectivityMonitor,
      Preference<Boolean> orderCreationEnabled, DateFormat timeFormat, DateFormat dateFormat) {
    // No checks are made here; null arguments reach the presenter's constructor unchanged.
    return new CartRecyclerViewPresenter(badBus, flow, transaction, accountStatusSettings, analytics, posEs2CdpLogger, orderEntryPages, openTicketsSettings, cartFees, cartScreenRunner, features, device, employeePermissionEnforcer, loyaltySettings, loyaltyCalculator, pointsTermsFormatter, loyaltyPointsRowSubtitleRenderer, res, currentTimeZone, connectivityMonitor, orderCreationEnabled, timeFormat, dateFormat);
  }
}
