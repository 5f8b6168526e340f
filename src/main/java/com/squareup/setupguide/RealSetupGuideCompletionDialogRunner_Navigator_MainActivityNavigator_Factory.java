/*
 * Supplies RealSetupGuideCompletionDialogRunner.Navigator.MainActivityNavigator objects built
 * around a Flow; the stored Flow provider is resolved on each get(), and newInstance constructs a
 * new navigator from it.
 */
package com.squareup.setupguide;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class RealSetupGuideCompletionDialogRunner_Navigator_MainActivityNavigator_Factory
    implements Factory<RealSetupGuideCompletionDialogRunner.Navigator.MainActivityNavigator> {
  private final Provider<Flow> flowProvider;

  public RealSetupGuideCompletionDialogRunner_Navigator_MainActivityNavigator_Factory(
      Provider<Flow> flowProvider) {
    this.flowProvider = flowProvider;
  }

  @Override
  public RealSetupGuideCompletionDialogRunner.Navigator.MainActivityNavigator get() {
    // The Flow is fetched when get() runs, not when the factory is made, so each navigator holds
    // the Flow the provider returns at that call.
    return newInstance(flowProvider.get());
  }

  public static
      RealSetupGuideCompletionDialogRunner_Navigator_MainActivityNavigator_Factory
      create(Provider<Flow> flowProvider) {
    return new RealSetupGuideCompletionDialogRunner_Navigator_MainActivityNavigator_Factory(
        flowProvider);
  }

  public static RealSetupGuideCompletionDialogRunner.Navigator.MainActivityNavigator newInstance(
      Flow flow) {
    return new RealSetupGuideCompletionDialogRunner.Navigator.MainActivityNavigator(flow);
  }
}
