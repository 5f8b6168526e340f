/*
 * Creates RealChooseCustomerWorkflow objects for Dagger from eleven dependencies, among them the
 * edit-customer workflow, phone number and locale helpers, a permission checker, analytics, a
 * loader workflow factory and the RolodexServiceHelper. The constructor keeps one Provider per
 * dependency in final fields. get() resolves them in declaration order and forwards the values to
 * newInstance, which calls the workflow's constructor positionally. create is a static wrapper
 * over the constructor, so all three entry points share one argument order, and that order must
 * track RealChooseCustomerWorkflow's constructor.
 */
package com.squareup.crm.customers.search.legacy;

import com.squareup.crm.analytics.DirectoryViewAnalytics;
import com.squareup.crm.permissions.DirectoryPermissionChecker;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.loader.LoaderWorkflowFactory;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.ui.crm.edit.EditCustomerWorkflow;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Res;
import com.squareup.util.Unique;
import com.squareup.x2.X2SaveCustomerLifecycle;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

/**
 * Nothing is resolved at construction, so the factory can exist before any of its dependencies has
 * been built.
 */
public final class RealChooseCustomerWorkflow_Factory implements Factory<RealChooseCustomerWorkflow> {
  private final Provider<EditCustomerWorkflow> editCustomerWorkflowProvider;

  private final Provider<PhoneNumberHelper> phoneNumberHelperProvider;

  /**
   * Locale comes through a Provider like every other dependency, so each get() uses whatever
   * Locale the binding returns at that moment rather than one fixed when the factory was made.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  private final Provider<Res> resProvider;

  private final Provider<Unique> uniqueProvider;

  private final Provider<DirectoryPermissionChecker> permissionCheckerProvider;

  private final Provider<X2SaveCustomerLifecycle> x2SaveCustomerLifecycleProvider;

  private final Provider<DirectoryViewAnalytics> directoryViewAnalyticsProvider;

  private final Provider<LoaderWorkflowFactory> loaderWorkflowFactoryProvider;

  private final Provider<RolodexServiceHelper> rolodexProvider;

  /**
   * Fields are assigned one to one with no null checks; a null provider surfaces only as a
   * NullPointerException inside get().
   */
  public RealChooseCustomerWorkflow_Factory(
      Provider<EditCustomerWorkflow> editCustomerWorkflowProvider,
      Provider<PhoneNumberHelper> phoneNumberHelperProvider, Provider<Locale> localeProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider,
      Provider<Res> resProvider, Provider<Unique> uniqueProvider,
      Provider<DirectoryPermissionChecker> permissionCheckerProvider,
      Provider<X2SaveCustomerLifecycle> x2SaveCustomerLifecycleProvider,
      Provider<DirectoryViewAnalytics> directoryViewAnalyticsProvider,
      Provider<LoaderWorkflowFactory> loaderWorkflowFactoryProvider,
      Provider<RolodexServiceHelper> rolodexProvider) {
    this.editCustomerWorkflowProvider = editCustomerWorkflowProvider;
    this.phoneNumberHelperProvider = phoneNumberHelperProvider;
    this.localeProvider = localeProvider;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
    this.resProvider = resProvider;
    this.uniqueProvider = uniqueProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.x2SaveCustomerLifecycleProvider = x2SaveCustomerLifecycleProvider;
    this.directoryViewAnalyticsProvider = directoryViewAnalyticsProvider;
    this.loaderWorkflowFactoryProvider = loaderWorkflowFactoryProvider;
    this.rolodexProvider = rolodexProvider;
  }

  /**
   * Each call resolves all eleven providers and constructs a new workflow, so separate calls never
   * share a workflow instance, though they may share dependency instances.
   */
  @Override
  public RealChooseCustomerWorkflow get() {
    return newInstance(editCustomerWorkflowProvider.get(), phoneNumberHelperProvider.get(), localeProvider.get(), merchantCountryCodeProvider.get(), resProvider.get(), uniqueProvider.get(), permissionCheckerProvider.get(), x2SaveCustomerLifecycleProvider.get(), directoryViewAnalyticsProvider.get(), loaderWorkflowFactoryProvider.get(), rolodexProvider.get());
  }

  public static RealChooseCustomerWorkflow_Factory create(
      Provider<EditCustomerWorkflow> editCustomerWorkflowProvider,
      Provider<PhoneNumberHelper> phoneNumberHelperProvider, Provider<Locale> localeProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider,
      Provider<Res> resProvider, Provider<Unique> uniqueProvider,
      Provider<DirectoryPermissionChecker> permissionCheckerProvider,
      Provider<X2SaveCustomerLifecycle> x2SaveCustomerLifecycleProvider,
      Provider<DirectoryViewAnalytics> directoryViewAnalyticsProvider,
      Provider<LoaderWorkflowFactory> loaderWorkflowFactoryProvider,
      Provider<RolodexServiceHelper> rolodexProvider) {
    return new RealChooseCustomerWorkflow_Factory(editCustomerWorkflowProvider, phoneNumberHelperProvider, localeProvider, merchantCountryCodeProvider, resProvider, uniqueProvider, permissionCheckerProvider, x2SaveCustomerLifecycleProvider, directoryViewAnalyticsProvider, loaderWorkflowFactoryProvider, rolodexProvider);
  }

  /**
   * Used by get() and also usable directly with resolved values; arguments are matched by position
   * only, so a reordering of the workflow constructor must be mirrored here and in get().
   */
  public static RealChooseCustomerWorkflow newInstance(EditCustomerWorkflow editCustomerWorkflow,
      PhoneNumberHelper phoneNumberHelper, Locale locale,
      MerchantCountryCodeProvider merchantCountryCodeProvider, Res res, Unique unique,
      DirectoryPermissionChecker permissionChecker,
      X2SaveCustomerLifecycle x2SaveCustomerLifecycle,
      DirectoryViewAnalytics directoryViewAnalytics,
      LoaderWorkflowFactory loaderWorkflowFactory, RolodexServiceHelper rolodex) {
    return new RealChooseCustomerWorkflow(editCustomerWorkflow, phoneNumberHelper, locale, merchantCountryCodeProvider, res, unique, permissionChecker, x2SaveCustomerLifecycle, directoryViewAnalytics, loaderWorkflowFactory, rolodex);
  }
}
