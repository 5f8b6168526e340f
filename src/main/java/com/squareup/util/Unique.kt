package com.squareup.util

import java.util.UUID
import javax.inject.Inject

/** Makes identifiers unique across devices and time: random UUIDs. Tests may override it. */
open class Unique @Inject constructor() {
  open fun generate(): String = UUID.randomUUID().toString()
}
