/*
 * Provides one UUID source per logged-in session, returning a new random version 4 UUID string on
 * each call.
 */
package com.squareup.sdk.orders.api.utils

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn

import java.util.UUID

import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
@SingleIn(LoggedInScope::class)
class UUIDGenerationImpl @Inject constructor() : UUIDGeneration {
  override fun getUUID(): String {
    return UUID.randomUUID().toString()
  }
}
