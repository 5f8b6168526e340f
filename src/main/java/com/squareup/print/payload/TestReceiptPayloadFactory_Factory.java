/*
 * Supplies TestReceiptPayloadFactory instances to the dependency graph by holding one javax.inject
 * Provider for each constructor dependency and resolving them on request. The constructor and
 * create only store providers, so nothing is resolved until get runs. get then calls get on
 * thirteen of the fourteen providers and hands the results, plus the locale provider itself, to
 * newInstance. newInstance is the single place that calls the TestReceiptPayloadFactory
 * constructor, so its argument order must match that constructor position by position.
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

public final class TestReceiptPayloadFactory_Factory implements Factory<TestReceiptPayloadFactory> {
  private final Provider<Res> resProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<ReceiptFormatter> formatterProvider;

  private final Provider<Features> featuresProvider;

  /**
   * Unlike the other providers, this one is never resolved here. get forwards it as is, so reading
   * the locale is left to the built object rather than fixed when get runs.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<VoidCompSettings> voidCompSettingsProvider;

  /**
   * This has the same type as taxFormatterProvider below, so the compiler cannot catch the two
   * being swapped. Each keeps its own slot from the constructor through get to newInstance, and
   * that slot order is the only thing that tells them apart here.
   */
  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  private final Provider<Formatter<Percentage>> taxFormatterProvider;

  private final Provider<PhoneNumberHelper> phoneNumbersProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<BarcodeOnReceiptSettings> barcodeOnReceiptSettingsProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<String> posVersionProvider;

  /**
   * Stores each provider without calling it, so building this object creates no dependencies. The
   * arguments come in the same order as the target constructor's parameters.
   */
  public TestReceiptPayloadFactory_Factory(Provider<Res> resProvider,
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
   * Resolves the providers in declaration order and builds a new TestReceiptPayloadFactory on
   * every call. Whether the dependencies are shared across calls depends on what each provider
   * returns. If any provider throws, get fails before the constructor runs.
   */
  @Override public TestReceiptPayloadFactory get() {
    return newInstance(resProvider.get(), settingsProvider.get(), formatterProvider.get(), featuresProvider.get(), localeProvider, employeeManagementProvider.get(), voidCompSettingsProvider.get(), percentageFormatterProvider.get(), taxFormatterProvider.get(), phoneNumbersProvider.get(), moneyFormatterProvider.get(), barcodeOnReceiptSettingsProvider.get(), deviceIdProvider.get(), posVersionProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor. It adds no caching, so each call
   * yields a separate provider-holding object.
   */
  public static TestReceiptPayloadFactory_Factory create(Provider<Res> resProvider,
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
    return new TestReceiptPayloadFactory_Factory(resProvider, settingsProvider, formatterProvider, featuresProvider, localeProvider, employeeManagementProvider, voidCompSettingsProvider, percentageFormatterProvider, taxFormatterProvider, phoneNumbersProvider, moneyFormatterProvider, barcodeOnReceiptSettingsProvider, deviceIdProvider, posVersionProvider);
  }

  /**
   * Builds the target from values that are already resolved, so callers holding their own
   * instances can skip the providers. The locale stays a Provider here as well, matching the
   * target constructor's parameter type.
   */
  public static TestReceiptPayloadFactory newInstance(Res res, AccountStatusSettings settings,
      ReceiptFormatter formatter, Features features, Provider<Locale> localeProvider,
      EmployeeManagement employeeManagement, VoidCompSettings voidCompSettings,
      Formatter<Percentage> percentageFormatter, Formatter<Percentage> taxFormatter,
      PhoneNumberHelper phoneNumbers, Formatter<Money> moneyFormatter,
      BarcodeOnReceiptSettings barcodeOnReceiptSettings, DeviceIdProvider deviceIdProvider,
      String posVersion) {
    return new TestReceiptPayloadFactory(res, settings, formatter, features, localeProvider, employeeManagement, voidCompSettings, percentageFormatter, taxFormatter, phoneNumbers, moneyFormatter, barcodeOnReceiptSettings, deviceIdProvider, posVersion);
  }
}
