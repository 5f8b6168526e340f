/*
 * Builds AppletNavigationBarRootWorkflowProvider objects from seven injected providers. get()
 * resolves the dependencies and passes them to newInstance, which calls the constructor, while
 * create() only stores the providers in a new factory. Applets is the one dependency handed over
 * as a Lazy rather than a resolved value, so it is not fetched when get() runs. The other six are
 * fetched on every get() call, and the factory keeps no state beyond the provider fields.
 */
package com.squareup.rootworkflow;

import com.squareup.applet.Applets;
import com.squareup.messagebar.v2.MessageBarViewRegistry;
import com.squareup.navigationbar.NavigationBarContainerViewRegistry;
import com.squareup.posbarscontainer.PosBarsContainerViewRegistry;
import com.squareup.posbarscontainer.WithTutorialTips;
import com.squareup.util.Device;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppletNavigationBarRootWorkflowProvider_Factory implements Factory<AppletNavigationBarRootWorkflowProvider> {
  /**
   * Never called directly in get(); it is only wrapped by DoubleCheck.lazy, so the built provider
   * decides when Applets is first fetched.
   */
  private final Provider<Applets> appletsProvider;

  private final Provider<PosBarsContainerViewRegistry> posBarsContainerViewRegistryProvider;

  private final Provider<NavigationBarContainerViewRegistry> navigationBarContainerViewRegistryProvider;

  private final Provider<MessageBarViewRegistry> messageBarViewRegistryProvider;

  private final Provider<WithTutorialTips.Binding> withTutorialTipsBindingProvider;

  private final Provider<Device> deviceProvider;

  /**
   * Supplies the AppletNavigationBarRootWorkflow.Factory passed as the last constructor argument.
   */
  private final Provider<AppletNavigationBarRootWorkflow.Factory> appletNavigationBarRootWorkflowFactoryProvider;

  public AppletNavigationBarRootWorkflowProvider_Factory(
      Provider<Applets> appletsProvider,
      Provider<PosBarsContainerViewRegistry> posBarsContainerViewRegistryProvider,
      Provider<NavigationBarContainerViewRegistry> navigationBarContainerViewRegistryProvider,
      Provider<MessageBarViewRegistry> messageBarViewRegistryProvider,
      Provider<WithTutorialTips.Binding> withTutorialTipsBindingProvider,
      Provider<Device> deviceProvider,
      Provider<AppletNavigationBarRootWorkflow.Factory> appletNavigationBarRootWorkflowFactoryProvider) {
    this.appletsProvider = appletsProvider;
    this.posBarsContainerViewRegistryProvider = posBarsContainerViewRegistryProvider;
    this.navigationBarContainerViewRegistryProvider = navigationBarContainerViewRegistryProvider;
    this.messageBarViewRegistryProvider = messageBarViewRegistryProvider;
    this.withTutorialTipsBindingProvider = withTutorialTipsBindingProvider;
    this.deviceProvider = deviceProvider;
    this.appletNavigationBarRootWorkflowFactoryProvider = appletNavigationBarRootWorkflowFactoryProvider;
  }

  @Override
  public AppletNavigationBarRootWorkflowProvider get() {
    // Every call builds a fresh provider object and calls get() again on six providers, so nothing
    // is cached here. DoubleCheck.lazy returns a Lazy that calls appletsProvider.get() at most
    // once, on its own first get(), and then keeps returning that same Applets.
    return newInstance(
        DoubleCheck.lazy(appletsProvider),
        posBarsContainerViewRegistryProvider.get(),
        navigationBarContainerViewRegistryProvider.get(),
        messageBarViewRegistryProvider.get(),
        withTutorialTipsBindingProvider.get(),
        deviceProvider.get(),
        appletNavigationBarRootWorkflowFactoryProvider.get()
    );
  }

  /**
   * Stores the providers without calling any of them, so no dependency is resolved until get() is
   * called on the returned factory.
   */
  public static AppletNavigationBarRootWorkflowProvider_Factory create(
      Provider<Applets> appletsProvider,
      Provider<PosBarsContainerViewRegistry> posBarsContainerViewRegistryProvider,
      Provider<NavigationBarContainerViewRegistry> navigationBarContainerViewRegistryProvider,
      Provider<MessageBarViewRegistry> messageBarViewRegistryProvider,
      Provider<WithTutorialTips.Binding> withTutorialTipsBindingProvider,
      Provider<Device> deviceProvider,
      Provider<AppletNavigationBarRootWorkflow.Factory> appletNavigationBarRootWorkflowFactoryProvider) {
    return new AppletNavigationBarRootWorkflowProvider_Factory(appletsProvider, posBarsContainerViewRegistryProvider, navigationBarContainerViewRegistryProvider, messageBarViewRegistryProvider, withTutorialTipsBindingProvider, deviceProvider, appletNavigationBarRootWorkflowFactoryProvider);
  }

  /**
   * Builds the provider from values that are already resolved, bypassing the Provider fields.
   * get() delegates here, so a change to the constructor's parameters must be made both in this
   * signature and in the argument list in get().
   */
  public static AppletNavigationBarRootWorkflowProvider newInstance(
      Lazy<Applets> applets, PosBarsContainerViewRegistry posBarsContainerViewRegistry,
      NavigationBarContainerViewRegistry navigationBarContainerViewRegistry,
      MessageBarViewRegistry messageBarViewRegistry,
      WithTutorialTips.Binding withTutorialTipsBinding, Device device,
      AppletNavigationBarRootWorkflow.Factory appletNavigationBarRootWorkflowFactory) {
    return new AppletNavigationBarRootWorkflowProvider(applets, posBarsContainerViewRegistry, navigationBarContainerViewRegistry, messageBarViewRegistry, withTutorialTipsBinding, device, appletNavigationBarRootWorkflowFactory);
  }
}
