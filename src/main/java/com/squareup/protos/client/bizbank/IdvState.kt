/*
 * Maps the two identity-verification states to their wire numbers and back; the adapter decodes
 * through fromValue, so any number other than 1 or 2 gives null instead of a constant.
 */
package com.squareup.protos.client.bizbank

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** Where the seller's identity verification stands. */
public enum class IdvState(
  override val value: Int
) : WireEnum {
  INCOMPLETE(1),
  APPROVED(2);

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IdvState> = object : EnumAdapter<IdvState>(
      IdvState::class,
      Syntax.PROTO_2
    ) {
      override fun fromValue(value: Int): IdvState? = IdvState.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(value: Int): IdvState? = when (value) {
      1 -> INCOMPLETE
      2 -> APPROVED
      else -> null
    }
  }
}
