/*
 * Dagger module that binds AppFeedbackSubmitter to NoAppFeedbackSubmitter and
 * FeedbackNavigationHandler to NoFeedbackNavigationHandler, so injecting either interface yields
 * these classes.
 */
package com.squareup.feedback

import dagger.Binds
import dagger.Module

@Module
internal abstract class NoAppFeedbackModule {
  @Binds abstract fun provideAppFeedbackSubmitter(
    appFeedbackSubmitter: NoAppFeedbackSubmitter
  ): AppFeedbackSubmitter

  @Binds abstract fun provideFeedbackCompleter(
      feedbackSubmittedCompleter: NoFeedbackNavigationHandler
  ): FeedbackNavigationHandler
}
