/*
 * Encodes the failure kind for update and submit responses as an integer from 0 to 2.
 */
package com.squareup.protos.bbqualifier

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum


/**
 * Why a verification failed. The project's own enum: its values are the project's.
 */
enum class KybVerificationError(override val value: Int) : WireEnum {
  UNKNOWN_VERIFICATION_ERROR(0),
  RETRYABLE(1),
  NOT_RETRYABLE(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<KybVerificationError> = object : EnumAdapter<KybVerificationError>(KybVerificationError::class, Syntax.PROTO_2, UNKNOWN_VERIFICATION_ERROR) {
      override fun fromValue(value: Int): KybVerificationError? = KybVerificationError.fromValue(value)
    }

    /**
     * Any number outside 0 to 2, such as 3, returns null from this lookup.
     */
    @JvmStatic
    fun fromValue(value: Int): KybVerificationError? = values().firstOrNull { it.value == value }
  }
}
