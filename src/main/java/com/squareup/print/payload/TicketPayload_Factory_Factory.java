/*
 * Implements Dagger's Factory for TicketPayload.Factory. It holds one Provider for each dependency
 * of the factory's constructor, and each get() resolves them and passes them to newInstance. The
 * locale is the exception: the Provider itself is handed on to match the constructor's
 * Provider<Locale> parameter, so TicketPayload.Factory reads the locale each time it builds an
 * item section. The static create method only stores providers, and newInstance takes
 * already-resolved dependencies and bypasses the providers entirely.
 */
package com.squareup.print.payload;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.money.MoneyFormatter;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.print.ReceiptFormatter;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class TicketPayload_Factory_Factory implements Factory<TicketPayload.Factory> {
  private final Provider<ReceiptFormatter> formatterProvider;

  private final Provider<Preference<String>> deviceNameSettingProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Res> resProvider;

  private final Provider<PhoneNumberHelper> phoneNumberHelperProvider;

  private final Provider<MoneyFormatter> moneyFormatterProvider;

  /**
   * Named like the MerchantCountryCodeProvider type, but this field is a Provider that wraps that
   * type.
   */
  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  public TicketPayload_Factory_Factory(Provider<ReceiptFormatter> formatterProvider,
      Provider<Preference<String>> deviceNameSettingProvider,
      Provider<Features> featuresProvider,
      Provider<Locale> localeProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Res> resProvider,
      Provider<PhoneNumberHelper> phoneNumberHelperProvider,
      Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    this.formatterProvider = formatterProvider;
    this.deviceNameSettingProvider = deviceNameSettingProvider;
    this.featuresProvider = featuresProvider;
    this.localeProvider = localeProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.settingsProvider = settingsProvider;
    this.resProvider = resProvider;
    this.phoneNumberHelperProvider = phoneNumberHelperProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
  }

  /**
   * Each call resolves every provider except the locale one and builds a new
   * TicketPayload.Factory; nothing is cached in this class.
   */
  @Override
  public TicketPayload.Factory get() {
    return newInstance(formatterProvider.get(), deviceNameSettingProvider.get(),
        featuresProvider.get(), localeProvider, employeeManagementProvider.get(),
        settingsProvider.get(), resProvider.get(), phoneNumberHelperProvider.get(),
        moneyFormatterProvider.get(), merchantCountryCodeProvider.get());
  }

  /**
   * Stores the providers without resolving any of them, so no dependency is created until get() is
   * called.
   */
  public static TicketPayload_Factory_Factory create(Provider<ReceiptFormatter> formatterProvider,
      Provider<Preference<String>> deviceNameSettingProvider,
      Provider<Features> featuresProvider,
      Provider<Locale> localeProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Res> resProvider,
      Provider<PhoneNumberHelper> phoneNumberHelperProvider,
      Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    return new TicketPayload_Factory_Factory(formatterProvider, deviceNameSettingProvider,
        featuresProvider, localeProvider, employeeManagementProvider, settingsProvider,
        resProvider, phoneNumberHelperProvider, moneyFormatterProvider,
        merchantCountryCodeProvider);
  }

  /**
   * Builds the factory straight from resolved dependencies. The argument order must match the
   * TicketPayload.Factory constructor, because several of the ten parameters differ only by
   * position.
   */
  public static TicketPayload.Factory newInstance(ReceiptFormatter formatter,
      Preference<String> deviceNameSetting, Features features, Provider<Locale> localeProvider,
      EmployeeManagement employeeManagement, AccountStatusSettings settings, Res res,
      PhoneNumberHelper phoneNumberHelper, MoneyFormatter moneyFormatter,
      MerchantCountryCodeProvider merchantCountryCodeProvider) {
    return new TicketPayload.Factory(formatter, deviceNameSetting, features, localeProvider,
        employeeManagement, settings, res, phoneNumberHelper, moneyFormatter,
        merchantCountryCodeProvider);
  }
}
