/*
 * Supplies BusinessInformationPageEntry objects through Dagger's Factory interface, holding one
 * provider for each constructor argument: Features, AccountStatusSettings,
 * RequestBusinessAddressMonitor and BusinessInformationWorkflowProvider. get() reads all four
 * providers and passes the values to newInstance, which is the one place the constructor is
 * called. A change to that constructor's parameters must therefore be mirrored in the fields, this
 * class's constructor, create() and newInstance.
 */
package com.squareup.ui.settings.merchantprofile;

import com.squareup.requestingbusinessaddress.RequestBusinessAddressMonitor;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessInformationPageEntry_Factory implements Factory<BusinessInformationPageEntry> {
  private final Provider<Features> featuresProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<RequestBusinessAddressMonitor> monitorProvider;

  private final Provider<BusinessInformationWorkflowProvider> businessInformationWorkflowProvider;

  public BusinessInformationPageEntry_Factory(Provider<Features> featuresProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<RequestBusinessAddressMonitor> monitorProvider,
      Provider<BusinessInformationWorkflowProvider> businessInformationWorkflowProvider) {
    this.featuresProvider = featuresProvider;
    this.settingsProvider = settingsProvider;
    this.monitorProvider = monitorProvider;
    this.businessInformationWorkflowProvider = businessInformationWorkflowProvider;
  }

  /**
   * Providers are read in constructor-argument order on every call, and nothing is cached here, so
   * each call yields a new page entry.
   */
  @Override
  public BusinessInformationPageEntry get() {
    return newInstance(featuresProvider.get(), settingsProvider.get(), monitorProvider.get(), businessInformationWorkflowProvider.get());
  }

  public static BusinessInformationPageEntry_Factory create(Provider<Features> featuresProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<RequestBusinessAddressMonitor> monitorProvider,
      Provider<BusinessInformationWorkflowProvider> businessInformationWorkflowProvider) {
    return new BusinessInformationPageEntry_Factory(featuresProvider, settingsProvider, monitorProvider, businessInformationWorkflowProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build an entry without wrapping them in
   * providers.
   */
  public static BusinessInformationPageEntry newInstance(Features features,
      AccountStatusSettings settings, RequestBusinessAddressMonitor monitor,
      BusinessInformationWorkflowProvider businessInformationWorkflowProvider) {
    return new BusinessInformationPageEntry(features, settings, monitor, businessInformationWorkflowProvider);
  }
}
