/*
 * Builds RealLiteContactSearchWorkflow instances for Dagger's Factory contract from thirteen
 * injected providers. The constructor, or the static create wrapper, stores one Provider per
 * collaborator. Each later get() resolves all thirteen in a fixed order and hands the results to
 * newInstance, which calls the workflow constructor in that same order. Only the stored providers
 * persist between calls, so whether two workflows share a collaborator depends solely on what each
 * Provider returns.
 */
package com.squareup.crm.customers.search.lite;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.crm.analytics.ContactSearchAnalytics;
import com.squareup.crm.customers.list.ContactListWorkflow;
import com.squareup.crm.models.util.CustomerInitialsHelper;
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

import javax.inject.Provider;

public final class RealLiteContactSearchWorkflow_Factory implements Factory<RealLiteContactSearchWorkflow> {
  /**
   * Providers are kept unresolved here and are only called inside this factory's get(), so a
   * dependency that is missing or fails to build shows up when a workflow is requested, not when
   * the factory is created.
   */
  private final Provider<ContactListWorkflow> contactListWorkflowProvider;

  private final Provider<EditCustomerWorkflow> editCustomerWorkflowProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<ContactSearchAnalytics> contactSearchAnalyticsProvider;

  private final Provider<Unique> uniqueProvider;

  private final Provider<DirectoryPermissionChecker> permissionCheckerProvider;

  private final Provider<CustomerInitialsHelper> customerInitialsHelperProvider;

  private final Provider<PhoneNumberHelper> phoneHelperProvider;

  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  private final Provider<Res> resProvider;

  private final Provider<X2SaveCustomerLifecycle> x2SaveCustomerLifecycleProvider;

  private final Provider<LoaderWorkflowFactory> loaderWorkflowFactoryProvider;

  private final Provider<RolodexServiceHelper> rolodexProvider;

  /**
   * Stores the providers without calling them; the parameter order is the one create and
   * newInstance also use, and get() relies on each field holding the provider for its own
   * position.
   */
  public RealLiteContactSearchWorkflow_Factory(
      Provider<ContactListWorkflow> contactListWorkflowProvider,
      Provider<EditCustomerWorkflow> editCustomerWorkflowProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ContactSearchAnalytics> contactSearchAnalyticsProvider,
      Provider<Unique> uniqueProvider,
      Provider<DirectoryPermissionChecker> permissionCheckerProvider,
      Provider<CustomerInitialsHelper> customerInitialsHelperProvider,
      Provider<PhoneNumberHelper> phoneHelperProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider,
      Provider<Res> resProvider,
      Provider<X2SaveCustomerLifecycle> x2SaveCustomerLifecycleProvider,
      Provider<LoaderWorkflowFactory> loaderWorkflowFactoryProvider,
      Provider<RolodexServiceHelper> rolodexProvider) {
    // None of the arguments are checked for null here, so a null provider only fails once get()
    // calls it.
    this.contactListWorkflowProvider = contactListWorkflowProvider;
    this.editCustomerWorkflowProvider = editCustomerWorkflowProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.contactSearchAnalyticsProvider = contactSearchAnalyticsProvider;
    this.uniqueProvider = uniqueProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.customerInitialsHelperProvider = customerInitialsHelperProvider;
    this.phoneHelperProvider = phoneHelperProvider;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
    this.resProvider = resProvider;
    this.x2SaveCustomerLifecycleProvider = x2SaveCustomerLifecycleProvider;
    this.loaderWorkflowFactoryProvider = loaderWorkflowFactoryProvider;
    this.rolodexProvider = rolodexProvider;
  }

  /**
   * Each call pulls a value from every provider and builds a new workflow, resolving the providers
   * left to right from contactListWorkflowProvider to rolodexProvider. Since the thirteen
   * dependency types are all distinct, passing them to newInstance in the wrong order would not
   * compile.
   */
  @Override
  public RealLiteContactSearchWorkflow get() {
    return newInstance(contactListWorkflowProvider.get(), editCustomerWorkflowProvider.get(), connectivityMonitorProvider.get(), contactSearchAnalyticsProvider.get(), uniqueProvider.get(), permissionCheckerProvider.get(), customerInitialsHelperProvider.get(), phoneHelperProvider.get(), merchantCountryCodeProvider.get(), resProvider.get(), x2SaveCustomerLifecycleProvider.get(), loaderWorkflowFactoryProvider.get(), rolodexProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor; it only forwards the providers and
   * resolves none of them.
   */
  public static RealLiteContactSearchWorkflow_Factory create(
      Provider<ContactListWorkflow> contactListWorkflowProvider,
      Provider<EditCustomerWorkflow> editCustomerWorkflowProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ContactSearchAnalytics> contactSearchAnalyticsProvider,
      Provider<Unique> uniqueProvider,
      Provider<DirectoryPermissionChecker> permissionCheckerProvider,
      Provider<CustomerInitialsHelper> customerInitialsHelperProvider,
      Provider<PhoneNumberHelper> phoneHelperProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider,
      Provider<Res> resProvider,
      Provider<X2SaveCustomerLifecycle> x2SaveCustomerLifecycleProvider,
      Provider<LoaderWorkflowFactory> loaderWorkflowFactoryProvider,
      Provider<RolodexServiceHelper> rolodexProvider) {
    return new RealLiteContactSearchWorkflow_Factory(contactListWorkflowProvider, editCustomerWorkflowProvider, connectivityMonitorProvider, contactSearchAnalyticsProvider, uniqueProvider, permissionCheckerProvider, customerInitialsHelperProvider, phoneHelperProvider, merchantCountryCodeProvider, resProvider, x2SaveCustomerLifecycleProvider, loaderWorkflowFactoryProvider, rolodexProvider);
  }

  /**
   * Builds a workflow from dependencies that are already resolved, with no provider lookup, for
   * use where the values are already at hand.
   */
  public static RealLiteContactSearchWorkflow newInstance(
      ContactListWorkflow contactListWorkflow, EditCustomerWorkflow editCustomerWorkflow,
      ConnectivityMonitor connectivityMonitor, ContactSearchAnalytics contactSearchAnalytics,
      Unique unique, DirectoryPermissionChecker permissionChecker,
      CustomerInitialsHelper customerInitialsHelper, PhoneNumberHelper phoneHelper,
      MerchantCountryCodeProvider merchantCountryCodeProvider, Res res,
      X2SaveCustomerLifecycle x2SaveCustomerLifecycle,
      LoaderWorkflowFactory loaderWorkflowFactory, RolodexServiceHelper rolodex) {
    return new RealLiteContactSearchWorkflow(contactListWorkflow, editCustomerWorkflow, connectivityMonitor, contactSearchAnalytics, unique, permissionChecker, customerInitialsHelper, phoneHelper, merchantCountryCodeProvider, res, x2SaveCustomerLifecycle, loaderWorkflowFactory, rolodex);
  }
}
