/*
 * Gives onboarding scope the same completion dialog runner and integration runner as the
 * main-activity module. In their place, it swaps in the onboarding navigator and history checker.
 * No workflow runner is bound here.
 */
package com.squareup.setupguide

import dagger.Binds
import dagger.Module

/** Onboarding activity scoped bindings for the setup guide. */
@Module
internal abstract class SetupGuideOnboardingModule {
  @Binds
  abstract fun bindDialogRunner(
    runner: RealSetupGuideCompletionDialogRunner
  ): SetupGuideCompletionDialog.Runner

  @Binds
  abstract fun bindDialogNavigator(
    navigator: RealSetupGuideCompletionDialogRunner.Navigator.OnboardingNavigator
  ): RealSetupGuideCompletionDialogRunner.Navigator

  @Binds
  abstract fun bindIntegrationRunner(runner: RealSetupGuideIntegrationRunner): SetupGuideIntegrationRunner

  /**
   * This history checker is what the shared integration runner receives in onboarding scope.
   */
  @Binds
  abstract fun bindIntegrationHistoryChecker(historyChecker: RealSetupGuideIntegrationRunner.SetupGuideHistoryChecker.Onboarding): RealSetupGuideIntegrationRunner.SetupGuideHistoryChecker
}
