package com.squareup.crash

/** Extra facts attached to a crash report, filed by [Tab]. */
interface CrashMetadata {
  /** Files the text [value] under [key] in [tab]. */
  operator fun set(
    tab: Tab,
    key: String,
    value: String
  )

  /** Files the list [value] under [key] in [tab]. */
  operator fun set(
    tab: Tab,
    key: String,
    value: List<String>
  )

  /** The tabs of a crash report. */
  enum class Tab {
    APP,
    DEVICE,
    USER,
    FEATURES,
    EXPERIMENTS,
    MISC,
    VIEW_HIERARCHY,
    MORTAR_SCOPES,
    TOUCH_EVENTS,
    MINI_DUMP,
    HEAP_ANALYSIS
  }

  /** Adds its facts to each crash report, when one is made. */
  fun interface Client {
    fun logCrashMetadata(
      throwable: Throwable,
      metadata: CrashMetadata
    )
  }
}
