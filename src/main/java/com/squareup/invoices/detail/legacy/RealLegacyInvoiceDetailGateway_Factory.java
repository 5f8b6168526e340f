/*
 * Builds a RealLegacyInvoiceDetailGateway from a Flow supplied by an injected provider; create
 * wraps the provider, get resolves it and hands it to newInstance, which only calls the
 * constructor.
 */
package com.squareup.invoices.detail.legacy;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class RealLegacyInvoiceDetailGateway_Factory implements Factory<RealLegacyInvoiceDetailGateway> {
  private final Provider<Flow> flowProvider;

  public RealLegacyInvoiceDetailGateway_Factory(Provider<Flow> flowProvider) {
    this.flowProvider = flowProvider;
  }

  @Override
  public RealLegacyInvoiceDetailGateway get() {
    // The provider is asked again on every call, so each get returns a new gateway object.
    return newInstance(flowProvider.get());
  }

  public static RealLegacyInvoiceDetailGateway_Factory create(Provider<Flow> flowProvider) {
    return new RealLegacyInvoiceDetailGateway_Factory(flowProvider);
  }

  public static RealLegacyInvoiceDetailGateway newInstance(Flow flow) {
    return new RealLegacyInvoiceDetailGateway(flow);
  }
}
