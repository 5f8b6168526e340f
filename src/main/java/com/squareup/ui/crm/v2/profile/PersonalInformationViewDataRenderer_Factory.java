/*
 * Dagger factory for PersonalInformationViewDataRenderer, holding one provider for each
 * constructor dependency. These cover birthday and date formatting, phone number handling,
 * resources, three app-availability flags, the merchant loader, the country code, the permission
 * checker, feature flags and navigation. get resolves all twelve providers and passes the values
 * to newInstance, which calls the renderer's constructor with them in the same order.
 */
package com.squareup.ui.crm.v2.profile;

import com.squareup.crm.RolodexMerchantLoader;
import com.squareup.crm.permissions.DirectoryPermissionChecker;
import com.squareup.settings.server.Features;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import java.text.DateFormat;

import javax.inject.Provider;

public final class PersonalInformationViewDataRenderer_Factory implements Factory<PersonalInformationViewDataRenderer> {
  private final Provider<BirthdayFormatter> birthdayFormatterProvider;

  private final Provider<DateFormat> dateFormatCustomAttrProvider;

  private final Provider<PhoneNumberHelper> phoneHelperProvider;

  private final Provider<Res> resProvider;

  /**
   * The three Boolean providers differ only by position, so each must be passed to create in the
   * slot of the flag it supplies; a swap would still compile.
   */
  private final Provider<Boolean> emailAppAvailableProvider;

  private final Provider<Boolean> phoneAppAvailableProvider;

  private final Provider<Boolean> geoAppAvailableProvider;

  private final Provider<RolodexMerchantLoader> rolodexMerchantLoaderProvider;

  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  private final Provider<DirectoryPermissionChecker> permissionCheckerProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Flow> flowProvider;

  public PersonalInformationViewDataRenderer_Factory(
      Provider<BirthdayFormatter> birthdayFormatterProvider,
      Provider<DateFormat> dateFormatCustomAttrProvider,
      Provider<PhoneNumberHelper> phoneHelperProvider,
      Provider<Res> resProvider,
      Provider<Boolean> emailAppAvailableProvider,
      Provider<Boolean> phoneAppAvailableProvider,
      Provider<Boolean> geoAppAvailableProvider,
      Provider<RolodexMerchantLoader> rolodexMerchantLoaderProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider,
      Provider<DirectoryPermissionChecker> permissionCheckerProvider,
      Provider<Features> featuresProvider,
      Provider<Flow> flowProvider) {
    this.birthdayFormatterProvider = birthdayFormatterProvider;
    this.dateFormatCustomAttrProvider = dateFormatCustomAttrProvider;
    this.phoneHelperProvider = phoneHelperProvider;
    this.resProvider = resProvider;
    this.emailAppAvailableProvider = emailAppAvailableProvider;
    this.phoneAppAvailableProvider = phoneAppAvailableProvider;
    this.geoAppAvailableProvider = geoAppAvailableProvider;
    this.rolodexMerchantLoaderProvider = rolodexMerchantLoaderProvider;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.featuresProvider = featuresProvider;
    this.flowProvider = flowProvider;
  }

  @Override
  public PersonalInformationViewDataRenderer get() {
    // Every call resolves each provider anew and returns a new renderer. The three Boolean values
    // are unboxed on the way into newInstance, so a provider returning null would throw
    // NullPointerException.
    return newInstance(birthdayFormatterProvider.get(), dateFormatCustomAttrProvider.get(), phoneHelperProvider.get(), resProvider.get(), emailAppAvailableProvider.get(), phoneAppAvailableProvider.get(), geoAppAvailableProvider.get(), rolodexMerchantLoaderProvider.get(), merchantCountryCodeProvider.get(), permissionCheckerProvider.get(), featuresProvider.get(), flowProvider.get());
  }

  /**
   * Only captures the providers; nothing is resolved until get is called.
   */
  public static PersonalInformationViewDataRenderer_Factory create(
      Provider<BirthdayFormatter> birthdayFormatterProvider,
      Provider<DateFormat> dateFormatCustomAttrProvider,
      Provider<PhoneNumberHelper> phoneHelperProvider,
      Provider<Res> resProvider,
      Provider<Boolean> emailAppAvailableProvider,
      Provider<Boolean> phoneAppAvailableProvider,
      Provider<Boolean> geoAppAvailableProvider,
      Provider<RolodexMerchantLoader> rolodexMerchantLoaderProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider,
      Provider<DirectoryPermissionChecker> permissionCheckerProvider,
      Provider<Features> featuresProvider,
      Provider<Flow> flowProvider) {
    return new PersonalInformationViewDataRenderer_Factory(birthdayFormatterProvider, dateFormatCustomAttrProvider, phoneHelperProvider, resProvider, emailAppAvailableProvider, phoneAppAvailableProvider, geoAppAvailableProvider, rolodexMerchantLoaderProvider, merchantCountryCodeProvider, permissionCheckerProvider, featuresProvider, flowProvider);
  }

  /**
   * Plain static constructor call for code that already holds the resolved dependencies, as get
   * does.
   */
  public static PersonalInformationViewDataRenderer newInstance(
      BirthdayFormatter birthdayFormatter, DateFormat dateFormatCustomAttr,
      PhoneNumberHelper phoneHelper, Res res, boolean emailAppAvailable,
      boolean phoneAppAvailable, boolean geoAppAvailable,
      RolodexMerchantLoader rolodexMerchantLoader,
      MerchantCountryCodeProvider merchantCountryCodeProvider,
      DirectoryPermissionChecker permissionChecker, Features features, Flow flow) {
    // Swapping two same-typed arguments here, such as emailAppAvailable and phoneAppAvailable,
    // would still compile, so this order has to mirror the renderer's constructor exactly.
    return new PersonalInformationViewDataRenderer(birthdayFormatter, dateFormatCustomAttr, phoneHelper, res, emailAppAvailable, phoneAppAvailable, geoAppAvailable, rolodexMerchantLoader, merchantCountryCodeProvider, permissionChecker, features, flow);
  }
}
