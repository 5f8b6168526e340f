/*
 * Dagger factory for RealAdjustInventoryStarter. get() reads the Flow and Features providers on
 * every call and passes them to newInstance, so each call builds a new starter rather than reusing
 * one.
 */
package com.squareup.ui.inventory;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class RealAdjustInventoryStarter_Factory implements Factory<RealAdjustInventoryStarter> {
  private final Provider<Flow> flowProvider;

  private final Provider<Features> featuresProvider;

  public RealAdjustInventoryStarter_Factory(Provider<Flow> flowProvider, Provider<Features> featuresProvider) {
    this.flowProvider = flowProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public RealAdjustInventoryStarter get() {
    return newInstance(flowProvider.get(), featuresProvider.get());
  }

  /**
   * create only stores the two providers; nothing is read from them until get() is called.
   */
  public static RealAdjustInventoryStarter_Factory create(Provider<Flow> flowProvider, Provider<Features> featuresProvider) {
    return new RealAdjustInventoryStarter_Factory(flowProvider, featuresProvider);
  }

  public static RealAdjustInventoryStarter newInstance(Flow flow, Features features) {
    return new RealAdjustInventoryStarter(flow, features);
  }
}
