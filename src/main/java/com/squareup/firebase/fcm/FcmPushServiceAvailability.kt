/*
 * Reports push availability by delegating straight to the Firebase availability check.
 */
package com.squareup.firebase.fcm

import com.squareup.firebase.common.Firebase
import com.squareup.push.PushServiceAvailability
import javax.inject.Inject

class FcmPushServiceAvailability @Inject constructor(
  private val firebase: Firebase
) : PushServiceAvailability {
  override fun isAvailable(): Boolean = firebase.isAvailable()
}
