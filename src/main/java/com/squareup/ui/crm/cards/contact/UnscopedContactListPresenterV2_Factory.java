/*
 * Dagger factory that builds the contact list presenter from six providers, one per constructor
 * argument. Dagger calls create once to hold the providers; each get then resolves every provider
 * and hands the values to newInstance, which calls the package-private constructor. The presenter
 * is not cached here, so every get call returns a fresh presenter, and any sharing depends on how
 * the surrounding graph scopes this factory.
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

/**
 * Each field wraps one constructor dependency and is read only inside get, so a provider is not
 * asked for its value until a presenter is requested.
 */
public final class UnscopedContactListPresenterV2_Factory implements Factory<UnscopedContactListPresenterV2> {

  private final Provider<Res> resProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<PhoneNumberHelper> phoneHelperProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  private final Provider<DirectoryPermissionChecker> permissionCheckerProvider;

  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  public UnscopedContactListPresenterV2_Factory(Provider<Res> resProvider,
      Provider<Locale> localeProvider, Provider<PhoneNumberHelper> phoneHelperProvider,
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

  /**
   * Resolves all six providers on every call, in constructor argument order, so providers that are
   * unscoped produce new dependency instances for each presenter.
   */
  @Override
  public UnscopedContactListPresenterV2 get() {
    return newInstance(resProvider.get(), localeProvider.get(), phoneHelperProvider.get(),
        threadEnforcerProvider.get(), permissionCheckerProvider.get(),
        merchantCountryCodeProvider.get());
  }

  /**
   * Static entry point used by the graph; it only stores the providers and resolves nothing yet.
   */
  public static UnscopedContactListPresenterV2_Factory create(Provider<Res> resProvider,
      Provider<Locale> localeProvider, Provider<PhoneNumberHelper> phoneHelperProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<DirectoryPermissionChecker> permissionCheckerProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    return new UnscopedContactListPresenterV2_Factory(resProvider, localeProvider, phoneHelperProvider,
        threadEnforcerProvider, permissionCheckerProvider, merchantCountryCodeProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, so callers outside the Dagger graph
   * can reach the package-private constructor through this public method.
   */
  public static UnscopedContactListPresenterV2 newInstance(Res res, Locale locale,
      PhoneNumberHelper phoneHelper, ThreadEnforcer threadEnforcer,
      DirectoryPermissionChecker permissionChecker,
      MerchantCountryCodeProvider merchantCountryCodeProvider) {
    return new UnscopedContactListPresenterV2(res, locale, phoneHelper, threadEnforcer,
        permissionChecker, merchantCountryCodeProvider);
  }
}
