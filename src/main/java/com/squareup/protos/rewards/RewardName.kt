package com.squareup.protos.rewards

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The kind of a referral reward. The project's own enum: the rewards service names the kinds, and
 * no file of the app names one, so it lists none yet.
 */
enum class RewardName(
  override val value: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RewardName> = object : EnumAdapter<RewardName>(
      RewardName::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): RewardName? = RewardName.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): RewardName? = entries.firstOrNull { it.value == value }
  }
}
