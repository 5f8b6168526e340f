package com.squareup.push

/** The outcome of registering with a push service. */
sealed class PushServiceRegistration {
  data class Success(val token: String) : PushServiceRegistration()

  data class Error(val throwable: Throwable) : PushServiceRegistration()
}
