/*
 * Unwraps a BackingId to its ID string, throwing IllegalStateException for UnknownId.
 */
@file:JvmName("BackingIdKt")

package com.squareup.checkout.v2.data.common.model

fun BackingId.requireValue(): String {
  return when (this) {
    is BackingId.Id -> this.value
    is BackingId.UnknownId -> error("BackingId should be present")
  }
}
