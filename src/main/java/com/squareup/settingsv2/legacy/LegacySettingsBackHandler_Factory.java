/*
 * Dagger factory for LegacySettingsBackHandler, which receives its Flow lazily.
 */
package com.squareup.settingsv2.legacy;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class LegacySettingsBackHandler_Factory implements Factory<LegacySettingsBackHandler> {
  private final Provider<Flow> flowProvider;

  public LegacySettingsBackHandler_Factory(Provider<Flow> flowProvider) {
    this.flowProvider = flowProvider;
  }

  @Override
  public LegacySettingsBackHandler get() {
    // DoubleCheck.lazy defers the Flow lookup until the handler's first Lazy.get and then reuses
    // that Flow. Each call here wraps the provider in a new Lazy, so two handlers never share one.
    return newInstance(DoubleCheck.lazy(flowProvider));
  }

  public static LegacySettingsBackHandler_Factory create(Provider<Flow> flowProvider) {
    return new LegacySettingsBackHandler_Factory(flowProvider);
  }

  public static LegacySettingsBackHandler newInstance(Lazy<Flow> flow) {
    return new LegacySettingsBackHandler(flow);
  }
}
