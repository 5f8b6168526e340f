/*
 * Builds RealScopedAppletWorkflowFactory objects from a BlankHistoryFactoryApplet provider,
 * resolving it only when get runs.
 */
package com.squareup.navigationbar.legacy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealScopedAppletWorkflowFactory_Factory
    implements Factory<RealScopedAppletWorkflowFactory> {
  private final Provider<BlankHistoryFactoryApplet> blankHistoryFactoryAppletProvider;

  public RealScopedAppletWorkflowFactory_Factory(
      Provider<BlankHistoryFactoryApplet> blankHistoryFactoryAppletProvider) {
    this.blankHistoryFactoryAppletProvider = blankHistoryFactoryAppletProvider;
  }

  @Override
  public RealScopedAppletWorkflowFactory get() {
    // The applet is fetched on every get call and passed unchanged to a new workflow factory, so
    // whether two results share one applet is up to the provider's scoping.
    return newInstance(blankHistoryFactoryAppletProvider.get());
  }

  public static RealScopedAppletWorkflowFactory_Factory create(
      Provider<BlankHistoryFactoryApplet> blankHistoryFactoryAppletProvider) {
    return new RealScopedAppletWorkflowFactory_Factory(blankHistoryFactoryAppletProvider);
  }

  public static RealScopedAppletWorkflowFactory newInstance(
      BlankHistoryFactoryApplet blankHistoryFactoryApplet) {
    return new RealScopedAppletWorkflowFactory(blankHistoryFactoryApplet);
  }
}
