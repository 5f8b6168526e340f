/*
 * Dagger Factory that builds a LegacyNohoDatePickerRunner from a Flow supplied by a Provider.
 */
package com.squareup.register.widgets;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class LegacyNohoDatePickerRunner_Factory implements Factory<LegacyNohoDatePickerRunner> {
  private final Provider<Flow> flowProvider;

  public LegacyNohoDatePickerRunner_Factory(Provider<Flow> flowProvider) {
    this.flowProvider = flowProvider;
  }

  /**
   * Each call fetches a Flow from the provider and constructs a new runner; nothing is cached
   * here.
   */
  @Override
  public LegacyNohoDatePickerRunner get() {
    return newInstance(flowProvider.get());
  }

  public static LegacyNohoDatePickerRunner_Factory create(Provider<Flow> flowProvider) {
    return new LegacyNohoDatePickerRunner_Factory(flowProvider);
  }

  public static LegacyNohoDatePickerRunner newInstance(Flow flow) {
    return new LegacyNohoDatePickerRunner(flow);
  }
}
