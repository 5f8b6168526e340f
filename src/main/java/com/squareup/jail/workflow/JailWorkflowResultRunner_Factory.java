/*
 * A Dagger factory for JailWorkflowResultRunner. get reads the PosContainer provider and passes
 * its value to newInstance, which calls the constructor, so each get call builds a new runner.
 */
package com.squareup.jail.workflow;

import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JailWorkflowResultRunner_Factory implements Factory<JailWorkflowResultRunner> {
  private final Provider<PosContainer> containerProvider;

  public JailWorkflowResultRunner_Factory(Provider<PosContainer> containerProvider) {
    this.containerProvider = containerProvider;
  }

  @Override public JailWorkflowResultRunner get() {
    return newInstance(containerProvider.get());
  }

  public static JailWorkflowResultRunner_Factory create(
      Provider<PosContainer> containerProvider) {
    return new JailWorkflowResultRunner_Factory(containerProvider);
  }

  public static JailWorkflowResultRunner newInstance(PosContainer container) {
    return new JailWorkflowResultRunner(container);
  }
}
