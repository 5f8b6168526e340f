/*
 * Dagger factory for ChooseCustomerScopeRunner. It holds twelve providers, one for each
 * constructor argument, and on every get() call asks each provider for a value and passes them, in
 * a fixed order, to newInstance, which calls the runner's constructor. create() is a static
 * wrapper around the constructor with the same parameter list. The factory caches nothing, so each
 * get() yields a new runner.
 */
package com.squareup.ui.crm;

import com.squareup.crm.RolodexContactLoader;
import com.squareup.crm.permissions.DirectoryPermissionChecker;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.crm.edit.UpdateCustomerFlow;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Res;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.internal.Factory;

import flow.Flow;

import java.util.Locale;

import javax.inject.Provider;

public final class ChooseCustomerScopeRunner_Factory implements Factory<ChooseCustomerScopeRunner> {
  private final Provider<Flow> flowProvider;

  private final Provider<Res> resProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<PhoneNumberHelper> phoneNumberHelperProvider;

  private final Provider<ChooseCustomerFlow> chooseCustomerFlowProvider;

  private final Provider<UpdateCustomerFlow> updateCustomerFlowProvider;

  /**
   * This class attaches no qualifier to it; which ThreadEnforcer it yields is set by whoever
   * supplies the provider.
   */
  private final Provider<ThreadEnforcer> mainThreadEnforcerProvider;

  private final Provider<DirectoryPermissionChecker> permissionCheckerProvider;

  private final Provider<MaybeX2SellerScreenRunner> x2SellerScreenRunnerProvider;

  /**
   * Both loader providers share the type RolodexContactLoader, so the compiler cannot catch them
   * being swapped. This one is passed tenth and the recent-contacts one eleventh in get(),
   * create() and newInstance, and those positions must match the runner's constructor.
   */
  private final Provider<RolodexContactLoader> rolodexContactLoaderProvider;

  private final Provider<RolodexContactLoader> recentRolodexContactLoaderProvider;

  /**
   * Despite its name this field is a Provider wrapping a MerchantCountryCodeProvider, so get()
   * yields that object, not a country code.
   */
  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is built until get() runs.
   */
  public ChooseCustomerScopeRunner_Factory(Provider<Flow> flowProvider, Provider<Res> resProvider,
      Provider<Locale> localeProvider, Provider<PhoneNumberHelper> phoneNumberHelperProvider,
      Provider<ChooseCustomerFlow> chooseCustomerFlowProvider,
      Provider<UpdateCustomerFlow> updateCustomerFlowProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider,
      Provider<DirectoryPermissionChecker> permissionCheckerProvider,
      Provider<MaybeX2SellerScreenRunner> x2SellerScreenRunnerProvider,
      Provider<RolodexContactLoader> rolodexContactLoaderProvider,
      Provider<RolodexContactLoader> recentRolodexContactLoaderProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    this.flowProvider = flowProvider;
    this.resProvider = resProvider;
    this.localeProvider = localeProvider;
    this.phoneNumberHelperProvider = phoneNumberHelperProvider;
    this.chooseCustomerFlowProvider = chooseCustomerFlowProvider;
    this.updateCustomerFlowProvider = updateCustomerFlowProvider;
    this.mainThreadEnforcerProvider = mainThreadEnforcerProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.x2SellerScreenRunnerProvider = x2SellerScreenRunnerProvider;
    this.rolodexContactLoaderProvider = rolodexContactLoaderProvider;
    this.recentRolodexContactLoaderProvider = recentRolodexContactLoaderProvider;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
  }

  /**
   * Calls the providers in constructor-argument order and builds a new runner each time, so a
   * second call gets new dependency values from every provider.
   */
  @Override
  public ChooseCustomerScopeRunner get() {
    return newInstance(flowProvider.get(), resProvider.get(), localeProvider.get(),
        phoneNumberHelperProvider.get(), chooseCustomerFlowProvider.get(),
        updateCustomerFlowProvider.get(), mainThreadEnforcerProvider.get(),
        permissionCheckerProvider.get(), x2SellerScreenRunnerProvider.get(),
        rolodexContactLoaderProvider.get(), recentRolodexContactLoaderProvider.get(),
        merchantCountryCodeProvider.get());
  }

  /**
   * Static entry point with the same parameters as the constructor; the argument order must stay
   * identical so that both loader providers stay in place.
   */
  public static ChooseCustomerScopeRunner_Factory create(Provider<Flow> flowProvider,
      Provider<Res> resProvider, Provider<Locale> localeProvider,
      Provider<PhoneNumberHelper> phoneNumberHelperProvider,
      Provider<ChooseCustomerFlow> chooseCustomerFlowProvider,
      Provider<UpdateCustomerFlow> updateCustomerFlowProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider,
      Provider<DirectoryPermissionChecker> permissionCheckerProvider,
      Provider<MaybeX2SellerScreenRunner> x2SellerScreenRunnerProvider,
      Provider<RolodexContactLoader> rolodexContactLoaderProvider,
      Provider<RolodexContactLoader> recentRolodexContactLoaderProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    return new ChooseCustomerScopeRunner_Factory(flowProvider, resProvider, localeProvider,
        phoneNumberHelperProvider, chooseCustomerFlowProvider, updateCustomerFlowProvider,
        mainThreadEnforcerProvider, permissionCheckerProvider, x2SellerScreenRunnerProvider,
        rolodexContactLoaderProvider, recentRolodexContactLoaderProvider, merchantCountryCodeProvider);
  }

  /**
   * Lets a caller that already holds every dependency build a runner without providers; the
   * arguments go to the constructor unchanged and in the same order.
   */
  public static ChooseCustomerScopeRunner newInstance(Flow flow, Res res, Locale locale,
      PhoneNumberHelper phoneNumberHelper, ChooseCustomerFlow chooseCustomerFlow,
      UpdateCustomerFlow updateCustomerFlow, ThreadEnforcer mainThreadEnforcer,
      DirectoryPermissionChecker permissionChecker, MaybeX2SellerScreenRunner x2SellerScreenRunner,
      RolodexContactLoader rolodexContactLoader, RolodexContactLoader recentRolodexContactLoader,
      MerchantCountryCodeProvider merchantCountryCodeProvider) {
    return new ChooseCustomerScopeRunner(flow, res, locale, phoneNumberHelper, chooseCustomerFlow,
        updateCustomerFlow, mainThreadEnforcer, permissionChecker, x2SellerScreenRunner,
        rolodexContactLoader, recentRolodexContactLoader, merchantCountryCodeProvider);
  }
}
