/*
 * A Dagger factory for FilterTemplateLoader, holding providers for features, the connectivity
 * monitor and the rolodex helper. Each get() draws one value from every provider and passes them
 * to newInstance. newInstance can call the loader's package-private injected constructor because
 * the factory is in the same package.
 */
package com.squareup.crm;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterTemplateLoader_Factory implements Factory<FilterTemplateLoader> {
  private final Provider<Features> featuresProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<RolodexServiceHelper> rolodexProvider;

  public FilterTemplateLoader_Factory(Provider<Features> featuresProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<RolodexServiceHelper> rolodexProvider) {
    this.featuresProvider = featuresProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.rolodexProvider = rolodexProvider;
  }

  @Override
  public FilterTemplateLoader get() {
    return newInstance(featuresProvider.get(), connectivityMonitorProvider.get(), rolodexProvider.get());
  }

  public static FilterTemplateLoader_Factory create(Provider<Features> featuresProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<RolodexServiceHelper> rolodexProvider) {
    return new FilterTemplateLoader_Factory(featuresProvider, connectivityMonitorProvider, rolodexProvider);
  }

  public static FilterTemplateLoader newInstance(Features features,
      ConnectivityMonitor connectivityMonitor, RolodexServiceHelper rolodex) {
    // Arguments follow the constructor's order: features, then the connectivity monitor, then the
    // rolodex helper.
    return new FilterTemplateLoader(features, connectivityMonitor, rolodex);
  }
}
