/*
 * Builds OrderEntryViewPagerPresenter for a Dagger component, holding one Provider per constructor
 * argument. get asks each provider for a value, in constructor order, and passes them to
 * newInstance, which calls the injected constructor. create is the static entry point for wiring
 * in the providers. Each call to get builds a new presenter, so how many presenters exist depends
 * on how the component holding this factory scopes it.
 */
package com.squareup.orderentry;

import com.squareup.orderentry.pages.LegacyOrderEntryPages;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.items.ItemsAppletGateway;
import com.squareup.util.Device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderEntryViewPagerPresenter_Factory implements Factory<OrderEntryViewPagerPresenter> {
  private final Provider<Device> deviceProvider;

  private final Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider;

  private final Provider<RootContainerConfiguration> rootConfigProvider;

  private final Provider<LegacyOrderEntryPages> orderEntryPagesProvider;

  private final Provider<ItemsAppletGateway> itemsAppletGatewayProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  public OrderEntryViewPagerPresenter_Factory(Provider<Device> deviceProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<RootContainerConfiguration> rootConfigProvider,
      Provider<LegacyOrderEntryPages> orderEntryPagesProvider,
      Provider<ItemsAppletGateway> itemsAppletGatewayProvider,
      Provider<TutorialCore> tutorialCoreProvider) {
    this.deviceProvider = deviceProvider;
    this.orderEntryScreenStateProvider = orderEntryScreenStateProvider;
    this.rootConfigProvider = rootConfigProvider;
    this.orderEntryPagesProvider = orderEntryPagesProvider;
    this.itemsAppletGatewayProvider = itemsAppletGatewayProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
  }

  @Override
  public OrderEntryViewPagerPresenter get() {
    // The providers are asked on every call, so each argument follows its own provider's scoping.
    return newInstance(deviceProvider.get(), orderEntryScreenStateProvider.get(), rootConfigProvider.get(), orderEntryPagesProvider.get(), itemsAppletGatewayProvider.get(), tutorialCoreProvider.get());
  }

  public static OrderEntryViewPagerPresenter_Factory create(
      Provider<Device> deviceProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<RootContainerConfiguration> rootConfigProvider,
      Provider<LegacyOrderEntryPages> orderEntryPagesProvider,
      Provider<ItemsAppletGateway> itemsAppletGatewayProvider,
      Provider<TutorialCore> tutorialCoreProvider) {
    // The factory only stores the providers; no value is requested until get runs.
    return new OrderEntryViewPagerPresenter_Factory(deviceProvider, orderEntryScreenStateProvider, rootConfigProvider, orderEntryPagesProvider, itemsAppletGatewayProvider, tutorialCoreProvider);
  }

  public static OrderEntryViewPagerPresenter newInstance(Device device,
      LegacyOrderEntryScreenState orderEntryScreenState, RootContainerConfiguration rootConfig,
      LegacyOrderEntryPages orderEntryPages, ItemsAppletGateway itemsAppletGateway,
      TutorialCore tutorialCore) {
    // Passes its arguments straight to the constructor, in the same order.
    return new OrderEntryViewPagerPresenter(device, orderEntryScreenState, rootConfig, orderEntryPages, itemsAppletGateway, tutorialCore);
  }
}
