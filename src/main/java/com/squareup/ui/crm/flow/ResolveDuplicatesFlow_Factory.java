/*
 * Supplies Dagger with ResolveDuplicatesFlow instances built from a Flow provider. get() asks for
 * a Flow on every call and constructs a new ResolveDuplicatesFlow through newInstance. create only
 * wraps the provider.
 */
package com.squareup.ui.crm.flow;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class ResolveDuplicatesFlow_Factory implements Factory<ResolveDuplicatesFlow> {
  private final Provider<Flow> flowProvider;

  public ResolveDuplicatesFlow_Factory(Provider<Flow> flowProvider) {
    this.flowProvider = flowProvider;
  }

  @Override public ResolveDuplicatesFlow get() {
    return newInstance(flowProvider.get());
  }

  public static ResolveDuplicatesFlow_Factory create(Provider<Flow> flowProvider) {
    return new ResolveDuplicatesFlow_Factory(flowProvider);
  }

  public static ResolveDuplicatesFlow newInstance(Flow flow) {
    return new ResolveDuplicatesFlow(flow);
  }
}
