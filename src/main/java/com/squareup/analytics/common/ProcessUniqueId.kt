package com.squareup.analytics.common

import java.util.UUID

/** An id made once per process, so that events from one run of the app can be told apart. */
object ProcessUniqueId {
  private val id: String by lazy { UUID.randomUUID().toString() }

  @JvmStatic fun getUniqueId(): String = id
}
