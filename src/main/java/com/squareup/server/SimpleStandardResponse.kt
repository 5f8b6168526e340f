package com.squareup.server

/** A [StandardResponse] whose [SimpleResponse] body says itself whether it succeeded. */
class SimpleStandardResponse<T : SimpleResponse>(factory: Factory<T>) : StandardResponse<T>(factory) {
  override fun isSuccessful(response: T): Boolean = response.isSuccessful
}
