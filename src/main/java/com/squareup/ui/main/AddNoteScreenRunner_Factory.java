/*
 * Builds AddNoteScreenRunner objects for Dagger: get() reads a Flow from the provider on each call
 * and passes it to newInstance, which calls the package-private constructor.
 */
package com.squareup.ui.main;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class AddNoteScreenRunner_Factory implements Factory<AddNoteScreenRunner> {
  private final Provider<Flow> flowProvider;

  public AddNoteScreenRunner_Factory(Provider<Flow> flowProvider) {
    this.flowProvider = flowProvider;
  }

  @Override
  public AddNoteScreenRunner get() {
    return newInstance(flowProvider.get());
  }

  public static AddNoteScreenRunner_Factory create(Provider<Flow> flowProvider) {
    return new AddNoteScreenRunner_Factory(flowProvider);
  }

  public static AddNoteScreenRunner newInstance(Flow flow) {
    return new AddNoteScreenRunner(flow);
  }
}
