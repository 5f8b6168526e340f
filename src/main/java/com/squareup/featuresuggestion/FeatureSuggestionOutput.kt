package com.squareup.featuresuggestion

/** Output for [FeatureSuggestionWorkflow]. */
sealed class FeatureSuggestionOutput {
  /** Exit the flow */
  object Exit : FeatureSuggestionOutput()
}
