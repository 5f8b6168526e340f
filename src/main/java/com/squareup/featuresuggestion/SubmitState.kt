package com.squareup.featuresuggestion

/** Tracks submit progress. */
enum class SubmitState {
  /**
   * Nothing submitted yet; the state's default value.
   */
  NONE,
  PROGRESS,
  SUCCESS,
  FAILURE
}
