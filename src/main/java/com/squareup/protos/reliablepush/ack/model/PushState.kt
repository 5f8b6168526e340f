/*
 * Maps the wire number 1 to RECEIVED, the only push state declared. fromValue returns null for any
 * other number, which the EnumAdapter reports to decoders as an unknown enum constant.
 */
package com.squareup.protos.reliablepush.ack.model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PushState(override val value: Int) : WireEnum {
  RECEIVED(1);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PushState> = ProtoAdapter_PushState()

    @JvmStatic
    fun fromValue(value: Int): PushState? = when (value) {
      1 -> RECEIVED
      else -> null
    }
  }

  private class ProtoAdapter_PushState : EnumAdapter<PushState>(PushState::class, Syntax.PROTO_2, null) {
    override fun fromValue(value: Int): PushState? = PushState.fromValue(value)
  }
}
