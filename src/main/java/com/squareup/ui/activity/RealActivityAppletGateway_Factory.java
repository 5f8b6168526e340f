/*
 * Dagger factory that builds a RealActivityAppletGateway from a Flow provider and an
 * ActivityApplet provider. get() reads both providers on every call and passes the values to
 * newInstance, which calls the constructor directly.
 */
package com.squareup.ui.activity;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class RealActivityAppletGateway_Factory implements Factory<RealActivityAppletGateway> {
  private final Provider<Flow> flowProvider;

  private final Provider<ActivityApplet> activityAppletProvider;

  public RealActivityAppletGateway_Factory(
      Provider<Flow> flowProvider, Provider<ActivityApplet> activityAppletProvider) {
    this.flowProvider = flowProvider;
    this.activityAppletProvider = activityAppletProvider;
  }

  @Override
  public RealActivityAppletGateway get() {
    return newInstance(flowProvider.get(), activityAppletProvider.get());
  }

  public static RealActivityAppletGateway_Factory create(
      Provider<Flow> flowProvider, Provider<ActivityApplet> activityAppletProvider) {
    return new RealActivityAppletGateway_Factory(flowProvider, activityAppletProvider);
  }

  public static RealActivityAppletGateway newInstance(Flow flow, ActivityApplet activityApplet) {
    return new RealActivityAppletGateway(flow, activityApplet);
  }
}
