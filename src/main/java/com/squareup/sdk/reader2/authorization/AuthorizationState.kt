/*
 * Immutable authorization status that the factory methods can only build in three combinations:
 * authorized, unauthorized, or in progress. No factory produces both flags true. Equality and
 * hashing use both flags, so two separately created states of the same kind compare equal.
 */
package com.squareup.sdk.reader2.authorization

import java.util.Objects

class AuthorizationState private constructor(
    val isAuthorized: Boolean,
    val isAuthorizationInProgress: Boolean,
) {
  companion object {
    @JvmStatic
    fun newAuthorizedState() = AuthorizationState(
        isAuthorized = true,
        isAuthorizationInProgress = false,
    )

    @JvmStatic
    fun newUnauthorizedState() = AuthorizationState(
        isAuthorized = false,
        isAuthorizationInProgress = false,
    )

    @JvmStatic
    fun newInProgressState() = AuthorizationState(
        isAuthorized = false,
        isAuthorizationInProgress = true,
    )
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The exact runtime classes must match.
    if (javaClass != other?.javaClass) return false

    other as AuthorizationState

    if (isAuthorized != other.isAuthorized) return false
    if (isAuthorizationInProgress != other.isAuthorizationInProgress) return false

    return true
  }

  override fun hashCode(): Int {
    return Objects.hash(isAuthorized, isAuthorizationInProgress)
  }
}
