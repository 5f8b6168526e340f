/*
 * Supplies RealConfigureProfilesWorkflow objects from six providers: a
 * ConfigureProfileFieldWorkflow, a RolodexMerchantLoader, a RolodexServiceHelper, a Unique, a
 * SettingsAppletConfiguration and a MerchantCountryCodeProvider. The constructor and create only
 * store the providers. The get() method resolves all six and passes them to newInstance, which
 * calls the workflow's constructor with the values in the same order. Keeping that order in the
 * constructor, create, get and newInstance is what wires each dependency to the right parameter.
 */
package com.squareup.crm.settings.configureprofiles;

import com.squareup.crm.RolodexMerchantLoader;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.crm.settings.configureprofiles.configureprofilefield.ConfigureProfileFieldWorkflow;
import com.squareup.ui.settings.SettingsAppletConfiguration;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Unique;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealConfigureProfilesWorkflow_Factory implements Factory<RealConfigureProfilesWorkflow> {
  private final Provider<ConfigureProfileFieldWorkflow> configureProfileFieldWorkflowProvider;

  private final Provider<RolodexMerchantLoader> merchantLoaderProvider;

  /**
   * Named rolodexProvider, but it yields the RolodexServiceHelper, which newInstance passes on as
   * its rolodex parameter.
   */
  private final Provider<RolodexServiceHelper> rolodexProvider;

  private final Provider<Unique> uniqueProvider;

  private final Provider<SettingsAppletConfiguration> settingsAppletConfigurationProvider;

  /**
   * Despite its name, this field is a provider of MerchantCountryCodeProvider. So get() calls its
   * get() to obtain the MerchantCountryCodeProvider instance itself, not a country code.
   */
  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  public RealConfigureProfilesWorkflow_Factory(
      Provider<ConfigureProfileFieldWorkflow> configureProfileFieldWorkflowProvider,
      Provider<RolodexMerchantLoader> merchantLoaderProvider,
      Provider<RolodexServiceHelper> rolodexProvider, Provider<Unique> uniqueProvider,
      Provider<SettingsAppletConfiguration> settingsAppletConfigurationProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    this.configureProfileFieldWorkflowProvider = configureProfileFieldWorkflowProvider;
    this.merchantLoaderProvider = merchantLoaderProvider;
    this.rolodexProvider = rolodexProvider;
    this.uniqueProvider = uniqueProvider;
    this.settingsAppletConfigurationProvider = settingsAppletConfigurationProvider;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
  }

  @Override
  public RealConfigureProfilesWorkflow get() {
    // All six providers are asked on every call, left to right, and a new workflow is built each
    // time. If one throws, the later providers are not asked.
    return newInstance(configureProfileFieldWorkflowProvider.get(), merchantLoaderProvider.get(), rolodexProvider.get(), uniqueProvider.get(), settingsAppletConfigurationProvider.get(), merchantCountryCodeProvider.get());
  }

  public static RealConfigureProfilesWorkflow_Factory create(
      Provider<ConfigureProfileFieldWorkflow> configureProfileFieldWorkflowProvider,
      Provider<RolodexMerchantLoader> merchantLoaderProvider,
      Provider<RolodexServiceHelper> rolodexProvider, Provider<Unique> uniqueProvider,
      Provider<SettingsAppletConfiguration> settingsAppletConfigurationProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    return new RealConfigureProfilesWorkflow_Factory(configureProfileFieldWorkflowProvider, merchantLoaderProvider, rolodexProvider, uniqueProvider, settingsAppletConfigurationProvider, merchantCountryCodeProvider);
  }

  /**
   * Takes values that are already resolved, so it can build a workflow without any provider.
   */
  public static RealConfigureProfilesWorkflow newInstance(
      ConfigureProfileFieldWorkflow configureProfileFieldWorkflow,
      RolodexMerchantLoader merchantLoader, RolodexServiceHelper rolodex, Unique unique,
      SettingsAppletConfiguration settingsAppletConfiguration,
      MerchantCountryCodeProvider merchantCountryCodeProvider) {
    return new RealConfigureProfilesWorkflow(configureProfileFieldWorkflow, merchantLoader, rolodex, unique, settingsAppletConfiguration, merchantCountryCodeProvider);
  }
}
