/*
 * Provides TicketBillPayloadFactory instances to the dependency graph, holding one Provider for
 * each of the factory's fourteen constructor parameters. Construction and create only store the
 * providers. get resolves thirteen of them, keeps the locale as a Provider, and calls newInstance,
 * which invokes the @Inject constructor. That constructor forwards most values to
 * ReceiptPayloadFactory and keeps the formatter, so the argument order here must line up with it
 * position by position.
 */
package com.squareup.print.payload;

import com.squareup.deviceid.DeviceIdProvider;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.barcode.BarcodeOnReceiptSettings;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.util.Percentage;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

/**
 * Each get yields a fresh TicketBillPayloadFactory, and nothing is cached at this level.
 */
public final class TicketBillPayloadFactory_Factory implements Factory<TicketBillPayloadFactory> {
  private final Provider<Res> resProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<ReceiptFormatter> formatterProvider;

  private final Provider<Features> featuresProvider;

  /**
   * Forwarded unresolved, so fromOrder reads the locale each time it builds a bill instead of
   * using one fixed when get ran.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<VoidCompSettings> voidCompSettingsProvider;

  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  private final Provider<Formatter<Percentage>> taxFormatterProvider;

  private final Provider<PhoneNumberHelper> phoneNumbersProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<BarcodeOnReceiptSettings> barcodeOnReceiptSettingsProvider;

  /**
   * Passed through to the superclass, where fromOrder reads it to build the footer.
   */
  private final Provider<DeviceIdProvider> deviceIdProvider;

  /**
   * Resolved once per get, so every bill built by one factory instance carries the same POS
   * version string.
   */
  private final Provider<String> posVersionProvider;

  /**
   * Stores the providers only, so no dependency is created until get is called.
   */
  public TicketBillPayloadFactory_Factory(Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<ReceiptFormatter> formatterProvider, Provider<Features> featuresProvider,
      Provider<Locale> localeProvider, Provider<EmployeeManagement> employeeManagementProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<Formatter<Percentage>> taxFormatterProvider,
      Provider<PhoneNumberHelper> phoneNumbersProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<BarcodeOnReceiptSettings> barcodeOnReceiptSettingsProvider,
      Provider<DeviceIdProvider> deviceIdProvider, Provider<String> posVersionProvider) {
    this.resProvider = resProvider;
    this.settingsProvider = settingsProvider;
    this.formatterProvider = formatterProvider;
    this.featuresProvider = featuresProvider;
    this.localeProvider = localeProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.voidCompSettingsProvider = voidCompSettingsProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
    this.taxFormatterProvider = taxFormatterProvider;
    this.phoneNumbersProvider = phoneNumbersProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.barcodeOnReceiptSettingsProvider = barcodeOnReceiptSettingsProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.posVersionProvider = posVersionProvider;
  }

  /**
   * Resolves the providers in declaration order. If any of them throws, get fails before a
   * TicketBillPayloadFactory is constructed.
   */
  @Override public TicketBillPayloadFactory get() {
    return newInstance(resProvider.get(), settingsProvider.get(), formatterProvider.get(), featuresProvider.get(), localeProvider, employeeManagementProvider.get(), voidCompSettingsProvider.get(), percentageFormatterProvider.get(), taxFormatterProvider.get(), phoneNumbersProvider.get(), moneyFormatterProvider.get(), barcodeOnReceiptSettingsProvider.get(), deviceIdProvider.get(), posVersionProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same arguments in the same order.
   */
  public static TicketBillPayloadFactory_Factory create(Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<ReceiptFormatter> formatterProvider, Provider<Features> featuresProvider,
      Provider<Locale> localeProvider, Provider<EmployeeManagement> employeeManagementProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<Formatter<Percentage>> taxFormatterProvider,
      Provider<PhoneNumberHelper> phoneNumbersProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<BarcodeOnReceiptSettings> barcodeOnReceiptSettingsProvider,
      Provider<DeviceIdProvider> deviceIdProvider, Provider<String> posVersionProvider) {
    return new TicketBillPayloadFactory_Factory(resProvider, settingsProvider, formatterProvider, featuresProvider, localeProvider, employeeManagementProvider, voidCompSettingsProvider, percentageFormatterProvider, taxFormatterProvider, phoneNumbersProvider, moneyFormatterProvider, barcodeOnReceiptSettingsProvider, deviceIdProvider, posVersionProvider);
  }

  /**
   * Lets callers that already hold resolved values build the factory directly. The locale remains
   * a Provider because fromOrder calls get on it once per order.
   */
  public static TicketBillPayloadFactory newInstance(Res res, AccountStatusSettings settings,
      ReceiptFormatter formatter, Features features, Provider<Locale> localeProvider,
      EmployeeManagement employeeManagement, VoidCompSettings voidCompSettings,
      Formatter<Percentage> percentageFormatter, Formatter<Percentage> taxFormatter,
      PhoneNumberHelper phoneNumbers, Formatter<Money> moneyFormatter,
      BarcodeOnReceiptSettings barcodeOnReceiptSettings, DeviceIdProvider deviceIdProvider,
      String posVersion) {
    return new TicketBillPayloadFactory(res, settings, formatter, features, localeProvider, employeeManagement, voidCompSettings, percentageFormatter, taxFormatter, phoneNumbers, moneyFormatter, barcodeOnReceiptSettings, deviceIdProvider, posVersion);
  }
}
