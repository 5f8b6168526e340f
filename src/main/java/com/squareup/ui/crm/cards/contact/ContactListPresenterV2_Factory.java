/*
 * Builds ContactListPresenterV2 instances for dependency injection from six providers held as
 * fields. The constructor or create only stores the providers, and nothing is resolved until get()
 * runs. get() then takes one value from each provider in constructor order and passes them to
 * newInstance, which calls the presenter constructor directly. Each get() call builds a new
 * presenter, so whether the injected values are shared between presenters depends on how each
 * provider is scoped.
 */
package com.squareup.ui.crm.cards.contact;

import com.squareup.crm.permissions.DirectoryPermissionChecker;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class ContactListPresenterV2_Factory implements Factory<ContactListPresenterV2> {
  private final Provider<Res> resProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<PhoneNumberHelper> phoneHelperProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  private final Provider<DirectoryPermissionChecker> permissionCheckerProvider;

  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  /**
   * The providers are only stored here, not called, so a provider that would fail or is not ready
   * yet is not touched until get() runs.
   */
  public ContactListPresenterV2_Factory(
      Provider<Res> resProvider,
      Provider<Locale> localeProvider,
      Provider<PhoneNumberHelper> phoneHelperProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<DirectoryPermissionChecker> permissionCheckerProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    this.resProvider = resProvider;
    this.localeProvider = localeProvider;
    this.phoneHelperProvider = phoneHelperProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
  }

  @Override
  public ContactListPresenterV2 get() {
    // Every call resolves all six providers again and constructs a new presenter; nothing is
    // cached in this factory.
    return newInstance(
        resProvider.get(),
        localeProvider.get(),
        phoneHelperProvider.get(),
        threadEnforcerProvider.get(),
        permissionCheckerProvider.get(),
        merchantCountryCodeProvider.get());
  }

  /**
   * Gives the same result as the constructor; the arguments must be in the same order as the
   * fields they fill.
   */
  public static ContactListPresenterV2_Factory create(
      Provider<Res> resProvider,
      Provider<Locale> localeProvider,
      Provider<PhoneNumberHelper> phoneHelperProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<DirectoryPermissionChecker> permissionCheckerProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    return new ContactListPresenterV2_Factory(
        resProvider,
        localeProvider,
        phoneHelperProvider,
        threadEnforcerProvider,
        permissionCheckerProvider,
        merchantCountryCodeProvider);
  }

  /**
   * Takes already resolved values, so a presenter can be built without providers; the parameter
   * order matches the ContactListPresenterV2 constructor exactly.
   */
  public static ContactListPresenterV2 newInstance(Res res, Locale locale,
      PhoneNumberHelper phoneHelper, ThreadEnforcer threadEnforcer,
      DirectoryPermissionChecker permissionChecker,
      MerchantCountryCodeProvider merchantCountryCodeProvider) {
    return new ContactListPresenterV2(res, locale, phoneHelper, threadEnforcer, permissionChecker,
        merchantCountryCodeProvider);
  }
}
