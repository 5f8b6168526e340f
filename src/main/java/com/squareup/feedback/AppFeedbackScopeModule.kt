/*
 * Binds the single scoped AppFeedbackScopeRunner to both screens' Runner interfaces, so the entry
 * and confirmation screens share one runner.
 */
package com.squareup.feedback

import dagger.Binds
import dagger.Module

@Module
internal abstract class AppFeedbackScopeModule {

  @Binds
  abstract fun provideAppFeedbackScreenRunner(
    scopeRunner: AppFeedbackScopeRunner
  ): AppFeedbackScreen.Runner

  @Binds
  abstract fun provideAppFeedbackConfirmationScreenRunner(
    scopeRunner: AppFeedbackScopeRunner
  ): AppFeedbackConfirmationScreen.Runner
}
