package com.squareup.messages

import java.util.UUID

import javax.inject.Inject

/**
 * A class for generating random idempotency keys.
 */
open class IdempotencyKeyGenerator @Inject constructor() {
  /**
   * Each call returns a new random UUID in its 36-character string form.
   */
  fun generateIdempotencyKey() = UUID.randomUUID().toString()
}
