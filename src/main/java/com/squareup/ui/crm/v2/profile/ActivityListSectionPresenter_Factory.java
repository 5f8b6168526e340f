/*
 * Builds ActivityListSectionPresenter from six providers: the activity helper, two DateFormats, a
 * Locale, the event loader and a ThreadEnforcer. get() reads every provider anew, so each call
 * makes a new presenter. The constructor, create and newInstance all take the two DateFormat
 * arguments as date formatter first and time formatter second, matching the presenter's
 * constructor. Because both DateFormat providers share one type, swapping them compiles but would
 * format event dates with the time pattern and times with the date pattern.
 */
package com.squareup.ui.crm.v2.profile;

import com.squareup.crm.RolodexEventLoader;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.crm.cards.CustomerActivityHelper;

import dagger.internal.Factory;

import java.text.DateFormat;
import java.util.Locale;

import javax.inject.Provider;

public final class ActivityListSectionPresenter_Factory implements Factory<ActivityListSectionPresenter> {
  private final Provider<CustomerActivityHelper> customerActivityHelperProvider;

  /**
   * Supplies the first DateFormat argument, the date formatter.
   */
  private final Provider<DateFormat> dateFormatterProvider;

  /**
   * Supplies the second DateFormat argument, the time formatter.
   */
  private final Provider<DateFormat> timeFormatterProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<RolodexEventLoader> eventLoaderProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public ActivityListSectionPresenter_Factory(
      Provider<CustomerActivityHelper> customerActivityHelperProvider,
      Provider<DateFormat> dateFormatterProvider, Provider<DateFormat> timeFormatterProvider,
      Provider<Locale> localeProvider, Provider<RolodexEventLoader> eventLoaderProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.customerActivityHelperProvider = customerActivityHelperProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.localeProvider = localeProvider;
    this.eventLoaderProvider = eventLoaderProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public ActivityListSectionPresenter get() {
    // Reads each provider once per call, in the same order as the presenter's constructor
    // parameters.
    return newInstance(customerActivityHelperProvider.get(), dateFormatterProvider.get(), timeFormatterProvider.get(), localeProvider.get(), eventLoaderProvider.get(), threadEnforcerProvider.get());
  }

  public static ActivityListSectionPresenter_Factory create(
      Provider<CustomerActivityHelper> customerActivityHelperProvider,
      Provider<DateFormat> dateFormatterProvider, Provider<DateFormat> timeFormatterProvider,
      Provider<Locale> localeProvider, Provider<RolodexEventLoader> eventLoaderProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    // Static entry that only wraps the given providers; nothing is fetched until get().
    return new ActivityListSectionPresenter_Factory(customerActivityHelperProvider, dateFormatterProvider, timeFormatterProvider, localeProvider, eventLoaderProvider, threadEnforcerProvider);
  }

  public static ActivityListSectionPresenter newInstance(
      CustomerActivityHelper customerActivityHelper, DateFormat dateFormatter,
      DateFormat timeFormatter, Locale locale, RolodexEventLoader eventLoader,
      ThreadEnforcer threadEnforcer) {
    // Direct construction path that get() also goes through.
    return new ActivityListSectionPresenter(customerActivityHelper, dateFormatter, timeFormatter, locale, eventLoader, threadEnforcer);
  }
}
