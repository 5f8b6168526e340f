/*
 * Binds the setup guide's interfaces to their real implementations within main activity scope. The
 * completion dialog runner is paired with the main-activity navigator. The integration runner is
 * paired with the main-activity history checker.
 */
package com.squareup.setupguide

import dagger.Binds
import dagger.Module

/** Main activity scoped bindings for the setup guide. */
@Module
internal abstract class SetupGuideMainActivityModule {
  @Binds
  abstract fun bindDialogRunner(
    runner: RealSetupGuideCompletionDialogRunner
  ): SetupGuideCompletionDialog.Runner

  /**
   * Only this navigator choice separates the dialog binding from the onboarding module's.
   */
  @Binds
  abstract fun bindDialogNavigator(
    navigator: RealSetupGuideCompletionDialogRunner.Navigator.MainActivityNavigator
  ): RealSetupGuideCompletionDialogRunner.Navigator

  @Binds
  abstract fun bindIntegrationRunner(runner: RealSetupGuideIntegrationRunner): SetupGuideIntegrationRunner

  @Binds
  abstract fun bindIntegrationHistoryChecker(historyChecker: RealSetupGuideIntegrationRunner.SetupGuideHistoryChecker.MainActivity): RealSetupGuideIntegrationRunner.SetupGuideHistoryChecker

  /**
   * Unlike the onboarding module, this one also binds the workflow runner.
   */
  @Binds
  abstract fun bindWorkflowRunner(workflowRunner: RealSetupGuideWorkflowRunner): SetupGuideWorkflowRunner
}
