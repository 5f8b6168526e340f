/*
 * Builds RealItemsAppletGateway objects for Dagger's Factory interface from a Flow provider and an
 * ItemsApplet provider. The constructor and create only store them; get resolves both and passes
 * them to newInstance, which calls the gateway constructor.
 */
package com.squareup.ui.items;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class RealItemsAppletGateway_Factory implements Factory<RealItemsAppletGateway> {
  private final Provider<Flow> flowProvider;

  private final Provider<ItemsApplet> itemsAppletProvider;

  public RealItemsAppletGateway_Factory(Provider<Flow> flowProvider,
      Provider<ItemsApplet> itemsAppletProvider) {
    this.flowProvider = flowProvider;
    this.itemsAppletProvider = itemsAppletProvider;
  }

  @Override
  public RealItemsAppletGateway get() {
    // Flow is resolved before ItemsApplet, and each call yields a new gateway.
    return newInstance(flowProvider.get(), itemsAppletProvider.get());
  }

  public static RealItemsAppletGateway_Factory create(Provider<Flow> flowProvider,
      Provider<ItemsApplet> itemsAppletProvider) {
    return new RealItemsAppletGateway_Factory(flowProvider, itemsAppletProvider);
  }

  public static RealItemsAppletGateway newInstance(Flow flow, ItemsApplet itemsApplet) {
    return new RealItemsAppletGateway(flow, itemsApplet);
  }
}
