/*
 * Names each stage of a subscription with its wire number, 0 through 12, and maps numbers back by
 * searching the constants.
 */
package com.squareup.protos.sub2.common

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Where a subscription stands. The project's own enum: its numbers are the project's, with
 * INVALID, the default, at 0.
 */
enum class SubscriptionStatus(
  override val value: Int
) : WireEnum {
  INVALID(0),
  PENDING(1),
  FREE_TRIAL(2),
  FREE_TRIAL_NO_OBLIGATION(3),
  FREE_TRIAL_PENDING_CANCELLATION(4),
  NO_OBLIGATION_FREE_TRIAL_EXPIRED(5),
  ACTIVE(6),
  ACTIVE_PENDING_CANCELLATION(7),
  ACTIVE_PENDING_PAUSE(8),
  PAUSED(9),
  IN_GRACE(10),
  DELINQUENT(11),
  CANCELED(12),
  ;

  companion object {
    /**
     * The identity is null even though INVALID has value 0. A number with no constant makes
     * decoding fail with EnumConstantNotFoundException.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<SubscriptionStatus> = object : EnumAdapter<SubscriptionStatus>(
      SubscriptionStatus::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): SubscriptionStatus? = SubscriptionStatus.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): SubscriptionStatus? = entries.firstOrNull { it.value == value }
  }
}
