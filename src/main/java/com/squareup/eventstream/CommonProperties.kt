package com.squareup.eventstream

/** Properties added to every event of a stream. */
interface CommonProperties {
  /** Adds [name], or replaces its value. */
  fun setCommonProperty(
    name: String,
    value: String
  )

  fun clearCommonProperty(name: String)
}
