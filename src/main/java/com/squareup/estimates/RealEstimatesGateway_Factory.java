/*
 * Dagger factory that builds a RealEstimatesGateway from a provided EstimatesApplet: get resolves
 * the applet on each call and hands it to newInstance, which calls the constructor directly.
 */
package com.squareup.estimates;

import com.squareup.invoices.estimates.EstimatesApplet;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealEstimatesGateway_Factory implements Factory<RealEstimatesGateway> {
  private final Provider<EstimatesApplet> estimatesAppletProvider;

  public RealEstimatesGateway_Factory(Provider<EstimatesApplet> estimatesAppletProvider) {
    this.estimatesAppletProvider = estimatesAppletProvider;
  }

  @Override
  public RealEstimatesGateway get() {
    // Nothing is cached here, so every get call constructs a new gateway.
    return newInstance(estimatesAppletProvider.get());
  }

  public static RealEstimatesGateway_Factory create(
      Provider<EstimatesApplet> estimatesAppletProvider) {
    return new RealEstimatesGateway_Factory(estimatesAppletProvider);
  }

  public static RealEstimatesGateway newInstance(EstimatesApplet estimatesApplet) {
    return new RealEstimatesGateway(estimatesApplet);
  }
}
