// Stand-in for Firebase Cloud Messaging's entry point (Google's push service, not reachable from
// this build): it keeps the auto-init switch the app turns on and off.
package com.google.firebase.messaging

class FirebaseMessaging private constructor() {
  @Volatile var isAutoInitEnabled: Boolean = false

  companion object {
    private val instance = FirebaseMessaging()

    @JvmStatic
    fun getInstance(): FirebaseMessaging = instance
  }
}
