/*
 * Numbers the verification stages from 0 to 8 for the wire. The constants are declared in numeric
 * order, so each one's ordinal equals its value.
 */
package com.squareup.protos.bbqualifier

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum


/**
 * Where a unit's business verification stands. The project's own enum: its values are the project's.
 */
enum class VerificationStatus(override val value: Int) : WireEnum {
  UNKNOWN_STATUS(0),
  PENDING(1),
  SUBMITTED(2),
  PASSED(3),
  FAILED(4),
  VALIDATED(5),
  VERIFIED(6),
  PARTIALLY_VERIFIED(7),
  VALIDATION_SERVICE_ERROR(8);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VerificationStatus> = object : EnumAdapter<VerificationStatus>(VerificationStatus::class, Syntax.PROTO_2, UNKNOWN_STATUS) {
      override fun fromValue(value: Int): VerificationStatus? = VerificationStatus.fromValue(value)
    }

    /**
     * Linear scan. For example, fromValue(8) gives VALIDATION_SERVICE_ERROR, while 9 gives null.
     */
    @JvmStatic
    fun fromValue(value: Int): VerificationStatus? = values().firstOrNull { it.value == value }
  }
}
