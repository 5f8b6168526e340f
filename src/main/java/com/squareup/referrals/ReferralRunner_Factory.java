/*
 * Constructs ReferralRunner objects from nine Providers: resources, two money formatters, the
 * referral service, date formatting, analytics, a Scheduler, a listener and locale-change
 * notification. The constructor or create() only stores the providers. get() resolves all nine in
 * declaration order and hands the results to newInstance(), which calls the ReferralRunner
 * constructor. Nothing is cached between calls, so every get() produces a new runner.
 */
package com.squareup.referrals;

import com.squareup.analytics.Analytics;
import com.squareup.locale.LocaleChangedNotifier;
import com.squareup.protos.common.Money;
import com.squareup.server.referral.ReferralService;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import java.text.DateFormat;

import javax.inject.Provider;

public final class ReferralRunner_Factory implements Factory<ReferralRunner> {
  private final Provider<Res> resProvider;

  /**
   * Two providers share the type Formatter<Money>, so the compiler cannot catch them being
   * swapped. Throughout this class the short formatter must stay second and the long formatter
   * third.
   */
  private final Provider<Formatter<Money>> shortMoneyFormatterProvider;

  private final Provider<Formatter<Money>> longMoneyFormatterProvider;

  private final Provider<ReferralService> referralServiceProvider;

  private final Provider<DateFormat> dateFormatProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Any Scheduler binding satisfies this type, so which scheduler arrives here is decided where
   * the provider is bound, not in this class.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ReferralListener> referralListenerProvider;

  private final Provider<LocaleChangedNotifier> localeChangedNotifierProvider;

  public ReferralRunner_Factory(
      Provider<Res> resProvider,
      Provider<Formatter<Money>> shortMoneyFormatterProvider,
      Provider<Formatter<Money>> longMoneyFormatterProvider,
      Provider<ReferralService> referralServiceProvider,
      Provider<DateFormat> dateFormatProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ReferralListener> referralListenerProvider,
      Provider<LocaleChangedNotifier> localeChangedNotifierProvider) {
    this.resProvider = resProvider;
    this.shortMoneyFormatterProvider = shortMoneyFormatterProvider;
    this.longMoneyFormatterProvider = longMoneyFormatterProvider;
    this.referralServiceProvider = referralServiceProvider;
    this.dateFormatProvider = dateFormatProvider;
    this.analyticsProvider = analyticsProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.referralListenerProvider = referralListenerProvider;
    this.localeChangedNotifierProvider = localeChangedNotifierProvider;
  }

  @Override
  public ReferralRunner get() {
    return newInstance(
        resProvider.get(),
        shortMoneyFormatterProvider.get(),
        longMoneyFormatterProvider.get(),
        referralServiceProvider.get(),
        dateFormatProvider.get(),
        analyticsProvider.get(),
        mainSchedulerProvider.get(),
        referralListenerProvider.get(),
        localeChangedNotifierProvider.get());
  }

  /**
   * Returns a new factory on each call. No provider is resolved until get() is called.
   */
  public static ReferralRunner_Factory create(
      Provider<Res> resProvider,
      Provider<Formatter<Money>> shortMoneyFormatterProvider,
      Provider<Formatter<Money>> longMoneyFormatterProvider,
      Provider<ReferralService> referralServiceProvider,
      Provider<DateFormat> dateFormatProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ReferralListener> referralListenerProvider,
      Provider<LocaleChangedNotifier> localeChangedNotifierProvider) {
    return new ReferralRunner_Factory(
        resProvider,
        shortMoneyFormatterProvider,
        longMoneyFormatterProvider,
        referralServiceProvider,
        dateFormatProvider,
        analyticsProvider,
        mainSchedulerProvider,
        referralListenerProvider,
        localeChangedNotifierProvider);
  }

  /**
   * Takes values that are already resolved. The order of shortMoneyFormatter then
   * longMoneyFormatter mirrors the runner constructor and must change only together with it.
   */
  public static ReferralRunner newInstance(
      Res res,
      Formatter<Money> shortMoneyFormatter,
      Formatter<Money> longMoneyFormatter,
      ReferralService referralService,
      DateFormat dateFormat,
      Analytics analytics,
      Scheduler mainScheduler,
      ReferralListener referralListener,
      LocaleChangedNotifier localeChangedNotifier) {
    return new ReferralRunner(
        res,
        shortMoneyFormatter,
        longMoneyFormatter,
        referralService,
        dateFormat,
        analytics,
        mainScheduler,
        referralListener,
        localeChangedNotifier);
  }
}
