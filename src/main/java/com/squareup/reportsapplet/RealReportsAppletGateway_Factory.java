/*
 * Produces RealReportsAppletGateway instances from a single ReportsApplet provider. get resolves
 * the applet and passes it to the gateway's constructor. create starts from a provider, while
 * newInstance takes an applet already in hand.
 */
package com.squareup.reportsapplet;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealReportsAppletGateway_Factory implements Factory<RealReportsAppletGateway> {
  private final Provider<ReportsApplet> reportsAppletProvider;

  public RealReportsAppletGateway_Factory(Provider<ReportsApplet> reportsAppletProvider) {
    this.reportsAppletProvider = reportsAppletProvider;
  }

  @Override
  public RealReportsAppletGateway get() {
    return newInstance(reportsAppletProvider.get());
  }

  public static RealReportsAppletGateway_Factory create(
      Provider<ReportsApplet> reportsAppletProvider) {
    return new RealReportsAppletGateway_Factory(reportsAppletProvider);
  }

  public static RealReportsAppletGateway newInstance(ReportsApplet reportsApplet) {
    return new RealReportsAppletGateway(reportsApplet);
  }
}
