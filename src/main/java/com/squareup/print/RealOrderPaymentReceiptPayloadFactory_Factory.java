/*
 * Builds RealOrderPaymentReceiptPayloadFactory objects for Dagger from fifteen injected providers.
 * The constructor and create only store the providers, so nothing is resolved yet. Resolution
 * happens in get, which calls each provider's get once and hands the fifteen results, in a fixed
 * order, to newInstance, which calls the payload factory's constructor. newInstance can also be
 * called on its own with ready values, skipping the providers. Every get call builds a new payload
 * factory; whether its dependencies are shared depends on what the providers return.
 */
package com.squareup.print;

import com.squareup.deviceid.DeviceIdProvider;
import com.squareup.payment.AvailableDiscountsStore;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.print.barcode.BarcodeOnReceiptSettings;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.text.Formatter;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.util.Percentage;

import dagger.internal.Factory;

import java.text.DateFormat;

import javax.inject.Provider;

public final class RealOrderPaymentReceiptPayloadFactory_Factory
    implements Factory<RealOrderPaymentReceiptPayloadFactory> {
  /**
   * This and the tax formatter provider below share the type Provider<Formatter<Percentage>>, so
   * the compiler cannot catch them being swapped; only their position in each argument list keeps
   * them apart.
   */
  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  private final Provider<Formatter<Percentage>> taxFormatterProvider;

  /**
   * The user id and POS version providers are both Provider<String>, so a swap between them would
   * also compile silently; keep their order the same in every argument list.
   */
  private final Provider<String> userIdProvider;

  private final Provider<String> posVersionProvider;

  private final Provider<PhoneNumberHelper> phoneNumbersProvider;

  /**
   * Date and time formats share the type Provider<DateFormat>; as with the formatter and String
   * pairs, only argument position tells them apart.
   */
  private final Provider<DateFormat> dateFormatProvider;

  private final Provider<DateFormat> timeFormatProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<VoidCompSettings> voidCompSettingsProvider;

  private final Provider<AvailableDiscountsStore> availableDiscountsStoreProvider;

  private final Provider<BarcodeOnReceiptSettings> receiptBarcodeSettingsProvider;

  /**
   * This holds a Provider of a DeviceIdProvider, so get yields the DeviceIdProvider object itself,
   * which is then passed on to the payload factory.
   */
  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<CatalogModelCategoryFactory> categoryFactoryProvider;

  /**
   * Only assigns fields and calls no provider, so building this factory creates none of its
   * dependencies; the parameter order must match create and newInstance.
   */
  public RealOrderPaymentReceiptPayloadFactory_Factory(
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<Formatter<Percentage>> taxFormatterProvider,
      Provider<String> userIdProvider,
      Provider<String> posVersionProvider,
      Provider<PhoneNumberHelper> phoneNumbersProvider,
      Provider<DateFormat> dateFormatProvider,
      Provider<DateFormat> timeFormatProvider,
      Provider<Features> featuresProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<AvailableDiscountsStore> availableDiscountsStoreProvider,
      Provider<BarcodeOnReceiptSettings> receiptBarcodeSettingsProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<CatalogModelCategoryFactory> categoryFactoryProvider) {
    this.percentageFormatterProvider = percentageFormatterProvider;
    this.taxFormatterProvider = taxFormatterProvider;
    this.userIdProvider = userIdProvider;
    this.posVersionProvider = posVersionProvider;
    this.phoneNumbersProvider = phoneNumbersProvider;
    this.dateFormatProvider = dateFormatProvider;
    this.timeFormatProvider = timeFormatProvider;
    this.featuresProvider = featuresProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.settingsProvider = settingsProvider;
    this.voidCompSettingsProvider = voidCompSettingsProvider;
    this.availableDiscountsStoreProvider = availableDiscountsStoreProvider;
    this.receiptBarcodeSettingsProvider = receiptBarcodeSettingsProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.categoryFactoryProvider = categoryFactoryProvider;
  }

  @Override
  public RealOrderPaymentReceiptPayloadFactory get() {
    // Resolves the providers in field order on every call, so each call returns a new
    // RealOrderPaymentReceiptPayloadFactory; if any provider throws, the exception propagates and
    // no instance is returned.
    return newInstance(
        percentageFormatterProvider.get(),
        taxFormatterProvider.get(),
        userIdProvider.get(),
        posVersionProvider.get(),
        phoneNumbersProvider.get(),
        dateFormatProvider.get(),
        timeFormatProvider.get(),
        featuresProvider.get(),
        employeeManagementProvider.get(),
        settingsProvider.get(),
        voidCompSettingsProvider.get(),
        availableDiscountsStoreProvider.get(),
        receiptBarcodeSettingsProvider.get(),
        deviceIdProvider.get(),
        categoryFactoryProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, storing the fifteen providers
   * unresolved.
   */
  public static RealOrderPaymentReceiptPayloadFactory_Factory create(
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<Formatter<Percentage>> taxFormatterProvider,
      Provider<String> userIdProvider,
      Provider<String> posVersionProvider,
      Provider<PhoneNumberHelper> phoneNumbersProvider,
      Provider<DateFormat> dateFormatProvider,
      Provider<DateFormat> timeFormatProvider,
      Provider<Features> featuresProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<AvailableDiscountsStore> availableDiscountsStoreProvider,
      Provider<BarcodeOnReceiptSettings> receiptBarcodeSettingsProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<CatalogModelCategoryFactory> categoryFactoryProvider) {
    return new RealOrderPaymentReceiptPayloadFactory_Factory(
        percentageFormatterProvider,
        taxFormatterProvider,
        userIdProvider,
        posVersionProvider,
        phoneNumbersProvider,
        dateFormatProvider,
        timeFormatProvider,
        featuresProvider,
        employeeManagementProvider,
        settingsProvider,
        voidCompSettingsProvider,
        availableDiscountsStoreProvider,
        receiptBarcodeSettingsProvider,
        deviceIdProvider,
        categoryFactoryProvider);
  }

  /**
   * Builds the payload factory straight from resolved values, passing them to its constructor in
   * the order received, so callers with plain objects need no providers.
   */
  public static RealOrderPaymentReceiptPayloadFactory newInstance(
      Formatter<Percentage> percentageFormatter,
      Formatter<Percentage> taxFormatter,
      String userId,
      String posVersion,
      PhoneNumberHelper phoneNumbers,
      DateFormat dateFormat,
      DateFormat timeFormat,
      Features features,
      EmployeeManagement employeeManagement,
      AccountStatusSettings settings,
      VoidCompSettings voidCompSettings,
      AvailableDiscountsStore availableDiscountsStore,
      BarcodeOnReceiptSettings receiptBarcodeSettingsProvider,
      DeviceIdProvider deviceIdProvider,
      CatalogModelCategoryFactory categoryFactory) {
    return new RealOrderPaymentReceiptPayloadFactory(
        percentageFormatter,
        taxFormatter,
        userId,
        posVersion,
        phoneNumbers,
        dateFormat,
        timeFormat,
        features,
        employeeManagement,
        settings,
        voidCompSettings,
        availableDiscountsStore,
        receiptBarcodeSettingsProvider,
        deviceIdProvider,
        categoryFactory);
  }
}
