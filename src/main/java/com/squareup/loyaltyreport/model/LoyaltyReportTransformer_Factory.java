/*
 * Creates LoyaltyReportTransformer objects from seven providers: a date-time formatter, money and
 * number formatters, loyalty settings, resources, the current time zone and a customer-initials
 * helper. The constructor only stores the providers, and nothing is fetched until get runs. get
 * calls each provider once per request and forwards the results to newInstance in constructor
 * order. create and newInstance are static entry points for callers that hold providers or ready
 * values, respectively.
 */
package com.squareup.loyaltyreport.model;

import com.squareup.crm.models.util.CustomerInitialsHelper;
import com.squareup.loyalty.LoyaltySettings;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.time.CurrentTimeZone;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyReportTransformer_Factory implements Factory<LoyaltyReportTransformer> {
  private final Provider<LoyaltyReportDateTimeFormatter> dateTimeFormatterProvider;

  /**
   * Both formatter providers wrap Formatter and differ only in the type argument. Money versus
   * Number keeps them from being mixed up at compile time.
   */
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<Formatter<Number>> singleDigitFormatterProvider;

  private final Provider<LoyaltySettings> loyaltySettingsProvider;

  private final Provider<Res> resProvider;

  private final Provider<CurrentTimeZone> currentTimeZoneProvider;

  private final Provider<CustomerInitialsHelper> customerInitialsHelperProvider;

  public LoyaltyReportTransformer_Factory(
      Provider<LoyaltyReportDateTimeFormatter> dateTimeFormatterProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Formatter<Number>> singleDigitFormatterProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider, Provider<Res> resProvider,
      Provider<CurrentTimeZone> currentTimeZoneProvider,
      Provider<CustomerInitialsHelper> customerInitialsHelperProvider) {
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.singleDigitFormatterProvider = singleDigitFormatterProvider;
    this.loyaltySettingsProvider = loyaltySettingsProvider;
    this.resProvider = resProvider;
    this.currentTimeZoneProvider = currentTimeZoneProvider;
    this.customerInitialsHelperProvider = customerInitialsHelperProvider;
  }

  @Override
  public LoyaltyReportTransformer get() {
    // The seven get calls run left to right. If one provider throws, the later ones are not called
    // and no transformer is built.
    return newInstance(dateTimeFormatterProvider.get(), moneyFormatterProvider.get(), singleDigitFormatterProvider.get(), loyaltySettingsProvider.get(), resProvider.get(), currentTimeZoneProvider.get(), customerInitialsHelperProvider.get());
  }

  public static LoyaltyReportTransformer_Factory create(
      Provider<LoyaltyReportDateTimeFormatter> dateTimeFormatterProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Formatter<Number>> singleDigitFormatterProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider, Provider<Res> resProvider,
      Provider<CurrentTimeZone> currentTimeZoneProvider,
      Provider<CustomerInitialsHelper> customerInitialsHelperProvider) {
    return new LoyaltyReportTransformer_Factory(dateTimeFormatterProvider, moneyFormatterProvider, singleDigitFormatterProvider, loyaltySettingsProvider, resProvider, currentTimeZoneProvider, customerInitialsHelperProvider);
  }

  public static LoyaltyReportTransformer newInstance(
      LoyaltyReportDateTimeFormatter dateTimeFormatter, Formatter<Money> moneyFormatter,
      Formatter<Number> singleDigitFormatter, LoyaltySettings loyaltySettings, Res res,
      CurrentTimeZone currentTimeZone, CustomerInitialsHelper customerInitialsHelper) {
    // Each parameter has a distinct type, so a reordered constructor signature fails to compile
    // here rather than passing wrong values.
    return new LoyaltyReportTransformer(dateTimeFormatter, moneyFormatter, singleDigitFormatter, loyaltySettings, res, currentTimeZone, customerInitialsHelper);
  }
}
