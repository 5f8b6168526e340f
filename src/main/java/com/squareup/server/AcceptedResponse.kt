package com.squareup.server

/** A [StandardResponse] for which every 2xx body counts as accepted. */
class AcceptedResponse<T>(factory: Factory<T>) : StandardResponse<T>(factory) {
  override fun isSuccessful(response: T): Boolean = true
}
