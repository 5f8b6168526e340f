package com.squareup.upgrade.preference

/**
 * Device local preference for tracking if the current user has opted-in
 * to the "New Experience".
 */
interface NewExperienceLocalPreference {
  /** Whether a value has been saved for this preference. */
  fun isSet(): Boolean

  /** Has opted-in to new experience. */
  fun optedInToNewExperience(): Boolean

  /** Save a flag for opting-in to new experience. */
  fun set(value: Boolean)
}
