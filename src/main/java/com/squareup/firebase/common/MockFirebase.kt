package com.squareup.firebase.common

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

/**
 * An implementation of [Firebase] that is never available.
 */
@SingleIn(AppScope::class)
class MockFirebase @Inject constructor() : Firebase {

  /**
   * Always false, whatever the device or Play Services state.
   */
  override fun isAvailable(): Boolean {
    return false
  }
}
