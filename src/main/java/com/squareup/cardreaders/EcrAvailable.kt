package com.squareup.cardreaders

import kotlinx.coroutines.flow.Flow

interface EcrAvailable {
  /** Emits whether ecr is available. */
  fun available(): Flow<Boolean>

  /**
   * Not suspending, so it can be called outside a coroutine.
   */
  fun isAvailable(): Boolean
}
