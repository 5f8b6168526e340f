/*
 * Builds HistoricalReceiptPayloadFactory objects for dagger from eighteen dependency providers.
 * The constructor and create only store the providers, and nothing is resolved until get(). get()
 * then asks each provider for its value and hands the results to newInstance, the one place that
 * calls the HistoricalReceiptPayloadFactory constructor. The Locale provider is the exception: it
 * is forwarded unresolved, so no locale is fixed when the payload factory is built. Each get()
 * call constructs a new HistoricalReceiptPayloadFactory.
 */
package com.squareup.print.payload;

import com.squareup.deviceid.DeviceIdProvider;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.barcode.BarcodeOnReceiptSettings;
import com.squareup.print.papersig.TipSectionFactory;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.util.Percentage;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.text.DateFormat;
import java.util.Locale;

import javax.inject.Provider;

/**
 * Implements dagger's Factory so HistoricalReceiptPayloadFactory can be supplied wherever it is
 * injected.
 */
public final class HistoricalReceiptPayloadFactory_Factory implements Factory<HistoricalReceiptPayloadFactory> {
  private final Provider<Res> resProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<ReceiptFormatter> formatterProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<TipSectionFactory> tipSectionFactoryProvider;

  private final Provider<PaperSignatureSettings> paperSignatureSettingsProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<VoidCompSettings> voidCompSettingsProvider;

  /**
   * Has the same type as taxFormatterProvider, so the two are told apart only by their position in
   * the argument lists; swapping them still compiles but mixes up the formatters.
   */
  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  private final Provider<Formatter<Percentage>> taxFormatterProvider;

  private final Provider<PhoneNumberHelper> phoneNumbersProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  /**
   * Shares its type with timeFormatProvider, so argument order alone decides which DateFormat is
   * used for dates and which for times.
   */
  private final Provider<DateFormat> dateFormatProvider;

  private final Provider<DateFormat> timeFormatProvider;

  private final Provider<BarcodeOnReceiptSettings> barcodeOnReceiptSettingsProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  /**
   * Supplies the version text as a plain String and is resolved like the others on each get().
   */
  private final Provider<String> posVersionProvider;

  /**
   * Only stores the providers and calls none of them, so building this factory creates no
   * dependencies. The argument order must match the fields, because several parameters share a
   * type.
   */
  public HistoricalReceiptPayloadFactory_Factory(Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<ReceiptFormatter> formatterProvider, Provider<Features> featuresProvider,
      Provider<Locale> localeProvider, Provider<TipSectionFactory> tipSectionFactoryProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<Formatter<Percentage>> taxFormatterProvider,
      Provider<PhoneNumberHelper> phoneNumbersProvider,
      Provider<Formatter<Money>> moneyFormatterProvider, Provider<DateFormat> dateFormatProvider,
      Provider<DateFormat> timeFormatProvider,
      Provider<BarcodeOnReceiptSettings> barcodeOnReceiptSettingsProvider,
      Provider<DeviceIdProvider> deviceIdProvider, Provider<String> posVersionProvider) {
    this.resProvider = resProvider;
    this.settingsProvider = settingsProvider;
    this.formatterProvider = formatterProvider;
    this.featuresProvider = featuresProvider;
    this.localeProvider = localeProvider;
    this.tipSectionFactoryProvider = tipSectionFactoryProvider;
    this.paperSignatureSettingsProvider = paperSignatureSettingsProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.voidCompSettingsProvider = voidCompSettingsProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
    this.taxFormatterProvider = taxFormatterProvider;
    this.phoneNumbersProvider = phoneNumbersProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.dateFormatProvider = dateFormatProvider;
    this.timeFormatProvider = timeFormatProvider;
    this.barcodeOnReceiptSettingsProvider = barcodeOnReceiptSettingsProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.posVersionProvider = posVersionProvider;
  }

  @Override
  public HistoricalReceiptPayloadFactory get() {
    // Resolves each provider in parameter order on every call. localeProvider is passed as the
    // provider itself rather than a Locale, which leaves when to read the locale to the
    // constructed object.
    return newInstance(
        resProvider.get(),
        settingsProvider.get(),
        formatterProvider.get(),
        featuresProvider.get(),
        localeProvider,
        tipSectionFactoryProvider.get(),
        paperSignatureSettingsProvider.get(),
        employeeManagementProvider.get(),
        voidCompSettingsProvider.get(),
        percentageFormatterProvider.get(),
        taxFormatterProvider.get(),
        phoneNumbersProvider.get(),
        moneyFormatterProvider.get(),
        dateFormatProvider.get(),
        timeFormatProvider.get(),
        barcodeOnReceiptSettingsProvider.get(),
        deviceIdProvider.get(),
        posVersionProvider.get());
  }

  /**
   * Static form of the constructor with the same argument order; it stores the providers and
   * resolves nothing.
   */
  public static HistoricalReceiptPayloadFactory_Factory create(Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<ReceiptFormatter> formatterProvider, Provider<Features> featuresProvider,
      Provider<Locale> localeProvider, Provider<TipSectionFactory> tipSectionFactoryProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<Formatter<Percentage>> taxFormatterProvider,
      Provider<PhoneNumberHelper> phoneNumbersProvider,
      Provider<Formatter<Money>> moneyFormatterProvider, Provider<DateFormat> dateFormatProvider,
      Provider<DateFormat> timeFormatProvider,
      Provider<BarcodeOnReceiptSettings> barcodeOnReceiptSettingsProvider,
      Provider<DeviceIdProvider> deviceIdProvider, Provider<String> posVersionProvider) {
    return new HistoricalReceiptPayloadFactory_Factory(resProvider, settingsProvider,
        formatterProvider, featuresProvider, localeProvider, tipSectionFactoryProvider,
        paperSignatureSettingsProvider, employeeManagementProvider, voidCompSettingsProvider,
        percentageFormatterProvider, taxFormatterProvider, phoneNumbersProvider,
        moneyFormatterProvider, dateFormatProvider, timeFormatProvider,
        barcodeOnReceiptSettingsProvider, deviceIdProvider, posVersionProvider);
  }

  /**
   * Takes already resolved values, except the locale, which stays a Provider. This lets a caller
   * construct the payload factory directly, without a provider for each dependency. The order is
   * positional: percentageFormatter comes before taxFormatter, and dateFormat before timeFormat.
   */
  public static HistoricalReceiptPayloadFactory newInstance(Res res,
      AccountStatusSettings settings, ReceiptFormatter formatter, Features features,
      Provider<Locale> localeProvider, TipSectionFactory tipSectionFactory,
      PaperSignatureSettings paperSignatureSettings, EmployeeManagement employeeManagement,
      VoidCompSettings voidCompSettings, Formatter<Percentage> percentageFormatter,
      Formatter<Percentage> taxFormatter, PhoneNumberHelper phoneNumbers,
      Formatter<Money> moneyFormatter, DateFormat dateFormat, DateFormat timeFormat,
      BarcodeOnReceiptSettings barcodeOnReceiptSettings, DeviceIdProvider deviceIdProvider,
      String posVersion) {
    return new HistoricalReceiptPayloadFactory(res, settings, formatter, features, localeProvider,
        tipSectionFactory, paperSignatureSettings, employeeManagement, voidCompSettings,
        percentageFormatter, taxFormatter, phoneNumbers, moneyFormatter, dateFormat, timeFormat,
        barcodeOnReceiptSettings, deviceIdProvider, posVersion);
  }
}
