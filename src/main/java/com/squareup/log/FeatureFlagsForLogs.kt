package com.squareup.log

/** The feature flags to write into a log or bug report, by name. */
interface FeatureFlagsForLogs {
  /** Each flag's name and whether it is on, in a stable order. */
  val flags: Map<String, Boolean>
}
