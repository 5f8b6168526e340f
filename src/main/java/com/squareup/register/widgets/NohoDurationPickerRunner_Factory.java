/*
 * Dagger Factory producing NohoDurationPickerRunner instances from a provided Flow, in the same
 * shape as the date picker runner factory.
 */
package com.squareup.register.widgets;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class NohoDurationPickerRunner_Factory implements Factory<NohoDurationPickerRunner> {
  private final Provider<Flow> flowProvider;

  public NohoDurationPickerRunner_Factory(Provider<Flow> flowProvider) {
    this.flowProvider = flowProvider;
  }

  @Override
  public NohoDurationPickerRunner get() {
    return newInstance(flowProvider.get());
  }

  public static NohoDurationPickerRunner_Factory create(Provider<Flow> flowProvider) {
    return new NohoDurationPickerRunner_Factory(flowProvider);
  }

  /**
   * Static construction path used by get; it takes an already resolved Flow, so it can be called
   * without a Provider.
   */
  public static NohoDurationPickerRunner newInstance(Flow flow) {
    return new NohoDurationPickerRunner(flow);
  }
}
