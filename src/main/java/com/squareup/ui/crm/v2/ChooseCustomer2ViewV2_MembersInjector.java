/*
 * Fills the seven injected fields of a ChooseCustomer2ViewV2 from Dagger Providers. The
 * constructor only stores the providers and asks none of them for a value. Each injectMembers call
 * then asks every provider for a value once and writes it straight into the view's field through a
 * matching static method. Whether two views get the same object depends on how each provider is
 * bound. The static inject methods can also be called alone, so one field can be set without going
 * through the providers.
 */
package com.squareup.ui.crm.v2;

import com.squareup.crm.permissions.DirectoryPermissionChecker;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class ChooseCustomer2ViewV2_MembersInjector implements MembersInjector<ChooseCustomer2ViewV2> {
  private final Provider<ChooseCustomer2ScreenV2.Presenter> presenterProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<PhoneNumberHelper> phoneNumberHelperProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<Res> resProvider;

  private final Provider<DirectoryPermissionChecker> permissionCheckerProvider;

  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  public ChooseCustomer2ViewV2_MembersInjector(Provider<ChooseCustomer2ScreenV2.Presenter> presenterProvider, Provider<Device> deviceProvider, Provider<PhoneNumberHelper> phoneNumberHelperProvider, Provider<Locale> localeProvider, Provider<Res> resProvider, Provider<DirectoryPermissionChecker> permissionCheckerProvider, Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    this.presenterProvider = presenterProvider;
    this.deviceProvider = deviceProvider;
    this.phoneNumberHelperProvider = phoneNumberHelperProvider;
    this.localeProvider = localeProvider;
    this.resProvider = resProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
  }

  @Override
  public void injectMembers(ChooseCustomer2ViewV2 instance) {
    // Fields are written in the order listed here, each from a fresh Provider.get() call, so an
    // exception from any provider leaves the remaining fields unset.
    injectPresenter(instance, presenterProvider.get());
    injectDevice(instance, deviceProvider.get());
    injectPhoneNumberHelper(instance, phoneNumberHelperProvider.get());
    injectLocale(instance, localeProvider.get());
    injectRes(instance, resProvider.get());
    injectPermissionChecker(instance, permissionCheckerProvider.get());
    injectMerchantCountryCodeProvider(instance, merchantCountryCodeProvider.get());
  }

  /**
   * Creating the injector is cheap because no provider is asked for a value until injectMembers
   * runs.
   */
  public static MembersInjector<ChooseCustomer2ViewV2> create(Provider<ChooseCustomer2ScreenV2.Presenter> presenterProvider, Provider<Device> deviceProvider, Provider<PhoneNumberHelper> phoneNumberHelperProvider, Provider<Locale> localeProvider, Provider<Res> resProvider, Provider<DirectoryPermissionChecker> permissionCheckerProvider, Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    return new ChooseCustomer2ViewV2_MembersInjector(presenterProvider, deviceProvider, phoneNumberHelperProvider, localeProvider, resProvider, permissionCheckerProvider, merchantCountryCodeProvider);
  }

  /**
   * The presenter arrives typed as Object and is cast on assignment, so passing anything other
   * than a ChooseCustomer2ScreenV2.Presenter throws ClassCastException here rather than at the
   * call site.
   */
  public static void injectPresenter(ChooseCustomer2ViewV2 instance, Object presenter) {
    instance.presenter = (ChooseCustomer2ScreenV2.Presenter) presenter;
  }

  public static void injectDevice(ChooseCustomer2ViewV2 instance, Device device) {
    instance.device = device;
  }

  public static void injectPhoneNumberHelper(ChooseCustomer2ViewV2 instance,
      PhoneNumberHelper phoneNumberHelper) {
    instance.phoneNumberHelper = phoneNumberHelper;
  }

  public static void injectLocale(ChooseCustomer2ViewV2 instance, Locale locale) {
    instance.locale = locale;
  }

  public static void injectRes(ChooseCustomer2ViewV2 instance, Res res) {
    instance.res = res;
  }

  public static void injectPermissionChecker(ChooseCustomer2ViewV2 instance,
      DirectoryPermissionChecker permissionChecker) {
    instance.permissionChecker = permissionChecker;
  }

  public static void injectMerchantCountryCodeProvider(ChooseCustomer2ViewV2 instance,
      MerchantCountryCodeProvider merchantCountryCodeProvider) {
    instance.merchantCountryCodeProvider = merchantCountryCodeProvider;
  }
}
