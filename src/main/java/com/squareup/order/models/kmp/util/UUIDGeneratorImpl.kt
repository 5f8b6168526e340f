/*
 * Returns a new random version 4 UUID in standard hyphenated text form.
 */
package com.squareup.order.models.kmp.util

import java.util.UUID

class UUIDGeneratorImpl : UUIDGenerator {
  override fun generate(): String {
    return UUID.randomUUID().toString()
  }
}
