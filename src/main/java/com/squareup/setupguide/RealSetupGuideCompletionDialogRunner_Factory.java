/*
 * Provides RealSetupGuideCompletionDialogRunner instances: it holds a provider of the runner's
 * Navigator, and each get() resolves that navigator and hands it to newInstance, which builds a
 * new runner.
 */
package com.squareup.setupguide;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSetupGuideCompletionDialogRunner_Factory
    implements Factory<RealSetupGuideCompletionDialogRunner> {
  /**
   * Whichever Navigator the injection graph binds is used; the concrete navigator class is not
   * chosen in this factory.
   */
  private final Provider<RealSetupGuideCompletionDialogRunner.Navigator> navigatorProvider;

  public RealSetupGuideCompletionDialogRunner_Factory(
      Provider<RealSetupGuideCompletionDialogRunner.Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public RealSetupGuideCompletionDialogRunner get() {
    return newInstance(navigatorProvider.get());
  }

  public static RealSetupGuideCompletionDialogRunner_Factory create(
      Provider<RealSetupGuideCompletionDialogRunner.Navigator> navigatorProvider) {
    // Only stores the provider; no navigator is resolved until get() is called.
    return new RealSetupGuideCompletionDialogRunner_Factory(navigatorProvider);
  }

  public static RealSetupGuideCompletionDialogRunner newInstance(
      RealSetupGuideCompletionDialogRunner.Navigator navigator) {
    return new RealSetupGuideCompletionDialogRunner(navigator);
  }
}
