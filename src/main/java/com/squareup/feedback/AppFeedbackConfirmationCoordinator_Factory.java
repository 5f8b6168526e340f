/*
 * Creates AppFeedbackConfirmationCoordinator for Dagger from the
 * AppFeedbackConfirmationScreen.Runner and a Res. get() resolves both providers and delegates to
 * newInstance, which calls the coordinator's constructor; create only wraps the providers and
 * builds nothing yet.
 */
package com.squareup.feedback;

import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppFeedbackConfirmationCoordinator_Factory implements Factory<AppFeedbackConfirmationCoordinator> {
  private final Provider<AppFeedbackConfirmationScreen.Runner> runnerProvider;

  private final Provider<Res> resProvider;

  public AppFeedbackConfirmationCoordinator_Factory(
      Provider<AppFeedbackConfirmationScreen.Runner> runnerProvider, Provider<Res> resProvider) {
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
  }

  @Override
  public AppFeedbackConfirmationCoordinator get() {
    // The runner comes first and Res second, matching the coordinator's constructor; a new
    // coordinator is returned on each call.
    return newInstance(runnerProvider.get(), resProvider.get());
  }

  public static AppFeedbackConfirmationCoordinator_Factory create(
      Provider<AppFeedbackConfirmationScreen.Runner> runnerProvider, Provider<Res> resProvider) {
    return new AppFeedbackConfirmationCoordinator_Factory(runnerProvider, resProvider);
  }

  public static AppFeedbackConfirmationCoordinator newInstance(
      AppFeedbackConfirmationScreen.Runner runner, Res res) {
    return new AppFeedbackConfirmationCoordinator(runner, res);
  }
}
