/*
 * Wraps an operation's outcome as either a Success carrying a response or one of three
 * payload-free Failure kinds.
 */
package com.squareup.ordermanagerdata

sealed class ResultState<out T> {

  data class Success<out T>(
    val response: T
  ) : ResultState<T>()

  sealed class Failure : ResultState<Nothing>() {
    object GenericError : Failure()
    object VersionMismatchError : Failure()
    object ConnectionError : Failure()
  }
}
