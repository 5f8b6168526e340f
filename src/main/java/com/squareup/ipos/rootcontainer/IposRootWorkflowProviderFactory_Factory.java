/*
 * Dagger factory for IposRootWorkflowProviderFactory, which needs three inputs: the root container
 * configuration, an invoices bottom-tab workflow provider and a general root workflow provider.
 * create stores the three providers, and each get call pulls one value from each and passes them
 * on through newInstance.
 */
package com.squareup.ipos.rootcontainer;

import com.squareup.container.inversion.RootWorkflowProvider;
import com.squareup.invoices.navigation.InvoicesBottomTabRootWorkflowProvider;
import com.squareup.rootcontainer.RootContainerConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IposRootWorkflowProviderFactory_Factory implements Factory<IposRootWorkflowProviderFactory> {
  private final Provider<RootContainerConfiguration> configProvider;

  private final Provider<InvoicesBottomTabRootWorkflowProvider> providerProvider;

  /**
   * The wildcard type accepts a RootWorkflowProvider with any type argument.
   */
  private final Provider<RootWorkflowProvider<?>> navigationBarRootWorkflowProvider;

  public IposRootWorkflowProviderFactory_Factory(
      Provider<RootContainerConfiguration> configProvider,
      Provider<InvoicesBottomTabRootWorkflowProvider> providerProvider,
      Provider<RootWorkflowProvider<?>> navigationBarRootWorkflowProvider) {
    this.configProvider = configProvider;
    this.providerProvider = providerProvider;
    this.navigationBarRootWorkflowProvider = navigationBarRootWorkflowProvider;
  }

  /**
   * Providers are queried in constructor-argument order (config, bottom-tab provider,
   * navigation-bar provider) on every call, and the result is a new object each time.
   */
  @Override
  public IposRootWorkflowProviderFactory get() {
    return newInstance(configProvider.get(), providerProvider.get(), navigationBarRootWorkflowProvider.get());
  }

  public static IposRootWorkflowProviderFactory_Factory create(
      Provider<RootContainerConfiguration> configProvider,
      Provider<InvoicesBottomTabRootWorkflowProvider> providerProvider,
      Provider<RootWorkflowProvider<?>> navigationBarRootWorkflowProvider) {
    return new IposRootWorkflowProviderFactory_Factory(configProvider, providerProvider, navigationBarRootWorkflowProvider);
  }

  /**
   * Builds directly from already resolved values, for callers that hold them without providers.
   */
  public static IposRootWorkflowProviderFactory newInstance(RootContainerConfiguration config,
      InvoicesBottomTabRootWorkflowProvider provider,
      RootWorkflowProvider<?> navigationBarRootWorkflowProvider) {
    return new IposRootWorkflowProviderFactory(config, provider, navigationBarRootWorkflowProvider);
  }
}
