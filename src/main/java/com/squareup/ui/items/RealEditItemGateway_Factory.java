/*
 * Creates RealEditItemGateway instances for Dagger's Factory interface. get reads the stored Flow
 * provider on every call and passes the Flow to newInstance, which calls the gateway constructor,
 * so each call returns a new gateway.
 */
package com.squareup.ui.items;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class RealEditItemGateway_Factory implements Factory<RealEditItemGateway> {
  private final Provider<Flow> flowProvider;

  public RealEditItemGateway_Factory(Provider<Flow> flowProvider) {
    this.flowProvider = flowProvider;
  }

  @Override
  public RealEditItemGateway get() {
    return newInstance(flowProvider.get());
  }

  public static RealEditItemGateway_Factory create(Provider<Flow> flowProvider) {
    return new RealEditItemGateway_Factory(flowProvider);
  }

  public static RealEditItemGateway newInstance(Flow flow) {
    return new RealEditItemGateway(flow);
  }
}
