/*
 * Lists the outcome codes a flag response can report, each tied to its protobuf number.
 * EnumAdapter reads and writes the codes as varints through fromValue.
 */
package com.squareup.protos.feature.relay.flags.message

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

public enum class Status(
  override val value: Int,
) : WireEnum {
  UNKNOWN(0),

  SUCCESS(1),

  SDK_ERROR(2),

  INVALID_REQUEST(3),

  NOT_FOUND(4),

  WRONG_TYPE(5),

  MALFORMED_FLAG(6),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Status> = object : EnumAdapter<Status>(
      Status::class,
      Syntax.PROTO_2,
      Status.UNKNOWN
    ) {
      public override fun fromValue(`value`: Int): Status? = Status.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): Status? = when (value) {
      0 -> UNKNOWN
      1 -> SUCCESS
      2 -> SDK_ERROR
      3 -> INVALID_REQUEST
      4 -> NOT_FOUND
      5 -> WRONG_TYPE
      6 -> MALFORMED_FLAG
      else -> null
    }
  }
}
