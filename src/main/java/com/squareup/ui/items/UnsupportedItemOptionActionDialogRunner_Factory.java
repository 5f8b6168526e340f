/*
 * Dagger factory that builds an UnsupportedItemOptionActionDialogRunner from a Flow provider.
 * get() resolves the provider each call and hands the Flow to newInstance, which calls the
 * constructor. create only wraps the provider.
 */
package com.squareup.ui.items;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class UnsupportedItemOptionActionDialogRunner_Factory
    implements Factory<UnsupportedItemOptionActionDialogRunner> {
  private final Provider<Flow> flowProvider;

  public UnsupportedItemOptionActionDialogRunner_Factory(Provider<Flow> flowProvider) {
    this.flowProvider = flowProvider;
  }

  @Override
  public UnsupportedItemOptionActionDialogRunner get() {
    // Each call builds a new runner, with whichever Flow the provider returns at that moment.
    return newInstance(flowProvider.get());
  }

  public static UnsupportedItemOptionActionDialogRunner_Factory create(
      Provider<Flow> flowProvider) {
    return new UnsupportedItemOptionActionDialogRunner_Factory(flowProvider);
  }

  public static UnsupportedItemOptionActionDialogRunner newInstance(Flow flow) {
    return new UnsupportedItemOptionActionDialogRunner(flow);
  }
}
