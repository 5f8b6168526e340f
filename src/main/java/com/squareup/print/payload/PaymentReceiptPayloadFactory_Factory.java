/*
 * Supplies PaymentReceiptPayloadFactory instances to Dagger. The constructor stores eighteen
 * dependency providers. Each call to get() resolves all of them but one and passes the values to
 * newInstance, which calls the PaymentReceiptPayloadFactory constructor. The locale provider is
 * handed over unresolved, so the built factory can read the locale later rather than once at build
 * time. create() takes the same arguments in the same order as the constructor, while newInstance
 * takes already resolved values and builds the object without going through providers.
 */
package com.squareup.print.payload;

import com.squareup.deviceid.DeviceIdProvider;
import com.squareup.locale.LocaleOverrideFactory;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.print.barcode.BarcodeOnReceiptSettings;
import com.squareup.print.papersig.TipSectionFactory;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.util.Percentage;

import dagger.internal.Factory;

import java.text.DateFormat;
import java.util.Locale;

import javax.inject.Provider;

public final class PaymentReceiptPayloadFactory_Factory implements Factory<PaymentReceiptPayloadFactory> {
  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<TipSectionFactory> tipSectionFactoryProvider;

  private final Provider<PaperSignatureSettings> paperSignatureSettingsProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<VoidCompSettings> voidCompSettingsProvider;

  /**
   * Two providers share the type Formatter<Percentage> (this one and taxFormatterProvider), so
   * only argument position tells them apart; swapping them in any argument list still compiles but
   * hands each formatter to the other's parameter.
   */
  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  private final Provider<Formatter<Percentage>> taxFormatterProvider;

  private final Provider<LocaleOverrideFactory> localeOverrideFactoryProvider;

  private final Provider<PhoneNumberHelper> phoneNumbersProvider;

  /**
   * Kept as a Provider rather than a resolved Locale; get() passes this object itself to
   * newInstance instead of calling get() on it.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  /**
   * dateFormatProvider and timeFormatProvider share the type Provider<DateFormat>; as with the two
   * percentage formatters, their order in every argument list is the only thing keeping date and
   * time formats from trading places.
   */
  private final Provider<DateFormat> dateFormatProvider;

  private final Provider<DateFormat> timeFormatProvider;

  private final Provider<BarcodeOnReceiptSettings> barcodeOnReceiptSettingsProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<String> posVersionProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() runs.
   */
  public PaymentReceiptPayloadFactory_Factory(Provider<AccountStatusSettings> settingsProvider,
      Provider<Features> featuresProvider, Provider<TipSectionFactory> tipSectionFactoryProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<Formatter<Percentage>> taxFormatterProvider,
      Provider<LocaleOverrideFactory> localeOverrideFactoryProvider,
      Provider<PhoneNumberHelper> phoneNumbersProvider, Provider<Locale> localeProvider,
      Provider<Formatter<Money>> moneyFormatterProvider, Provider<DateFormat> dateFormatProvider,
      Provider<DateFormat> timeFormatProvider,
      Provider<BarcodeOnReceiptSettings> barcodeOnReceiptSettingsProvider,
      Provider<Transaction> transactionProvider, Provider<DeviceIdProvider> deviceIdProvider,
      Provider<String> posVersionProvider) {
    this.settingsProvider = settingsProvider;
    this.featuresProvider = featuresProvider;
    this.tipSectionFactoryProvider = tipSectionFactoryProvider;
    this.paperSignatureSettingsProvider = paperSignatureSettingsProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.voidCompSettingsProvider = voidCompSettingsProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
    this.taxFormatterProvider = taxFormatterProvider;
    this.localeOverrideFactoryProvider = localeOverrideFactoryProvider;
    this.phoneNumbersProvider = phoneNumbersProvider;
    this.localeProvider = localeProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.dateFormatProvider = dateFormatProvider;
    this.timeFormatProvider = timeFormatProvider;
    this.barcodeOnReceiptSettingsProvider = barcodeOnReceiptSettingsProvider;
    this.transactionProvider = transactionProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.posVersionProvider = posVersionProvider;
  }

  @Override
  public PaymentReceiptPayloadFactory get() {
    // Each call resolves the seventeen other providers again, so whether built factories share
    // instances depends on how those bindings are scoped; for example, an unscoped Transaction
    // binding would give every built factory its own Transaction.
    return newInstance(settingsProvider.get(), featuresProvider.get(), tipSectionFactoryProvider.get(), paperSignatureSettingsProvider.get(), employeeManagementProvider.get(), voidCompSettingsProvider.get(), percentageFormatterProvider.get(), taxFormatterProvider.get(), localeOverrideFactoryProvider.get(), phoneNumbersProvider.get(), localeProvider, moneyFormatterProvider.get(), dateFormatProvider.get(), timeFormatProvider.get(), barcodeOnReceiptSettingsProvider.get(), transactionProvider.get(), deviceIdProvider.get(), posVersionProvider.get());
  }

  public static PaymentReceiptPayloadFactory_Factory create(
      Provider<AccountStatusSettings> settingsProvider, Provider<Features> featuresProvider,
      Provider<TipSectionFactory> tipSectionFactoryProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<Formatter<Percentage>> taxFormatterProvider,
      Provider<LocaleOverrideFactory> localeOverrideFactoryProvider,
      Provider<PhoneNumberHelper> phoneNumbersProvider, Provider<Locale> localeProvider,
      Provider<Formatter<Money>> moneyFormatterProvider, Provider<DateFormat> dateFormatProvider,
      Provider<DateFormat> timeFormatProvider,
      Provider<BarcodeOnReceiptSettings> barcodeOnReceiptSettingsProvider,
      Provider<Transaction> transactionProvider, Provider<DeviceIdProvider> deviceIdProvider,
      Provider<String> posVersionProvider) {
    // Static entry point equivalent to the constructor, taking the providers in the identical
    // order.
    return new PaymentReceiptPayloadFactory_Factory(settingsProvider, featuresProvider, tipSectionFactoryProvider, paperSignatureSettingsProvider, employeeManagementProvider, voidCompSettingsProvider, percentageFormatterProvider, taxFormatterProvider, localeOverrideFactoryProvider, phoneNumbersProvider, localeProvider, moneyFormatterProvider, dateFormatProvider, timeFormatProvider, barcodeOnReceiptSettingsProvider, transactionProvider, deviceIdProvider, posVersionProvider);
  }

  public static PaymentReceiptPayloadFactory newInstance(AccountStatusSettings settings,
      Features features, TipSectionFactory tipSectionFactory,
      PaperSignatureSettings paperSignatureSettings, EmployeeManagement employeeManagement,
      VoidCompSettings voidCompSettings, Formatter<Percentage> percentageFormatter,
      Formatter<Percentage> taxFormatter, LocaleOverrideFactory localeOverrideFactory,
      PhoneNumberHelper phoneNumbers, Provider<Locale> localeProvider,
      Formatter<Money> moneyFormatter, DateFormat dateFormat, DateFormat timeFormat,
      BarcodeOnReceiptSettings barcodeOnReceiptSettings, Transaction transaction,
      DeviceIdProvider deviceIdProvider, String posVersion) {
    // Arguments are forwarded positionally in parameter order, and localeProvider stays a
    // Provider<Locale> to match the constructor it calls.
    return new PaymentReceiptPayloadFactory(settings, features, tipSectionFactory, paperSignatureSettings, employeeManagement, voidCompSettings, percentageFormatter, taxFormatter, localeOverrideFactory, phoneNumbers, localeProvider, moneyFormatter, dateFormat, timeFormat, barcodeOnReceiptSettings, transaction, deviceIdProvider, posVersion);
  }
}
