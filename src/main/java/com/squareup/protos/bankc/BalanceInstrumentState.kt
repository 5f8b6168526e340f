/*
 * Lists the wire numbers a balance instrument state can take, with ENABLED as 1, and maps numbers
 * back to constants for Wire's enum adapter. Any other number maps to null, which makes the
 * adapter throw. BalanceInstrument's decoder catches that throw and keeps the raw value as an
 * unknown field.
 */
package com.squareup.protos.bankc

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString


/**
 * The states of a balance instrument. Only the state the callers name.
 */
enum class BalanceInstrumentState(
  override val value: Int
) : WireEnum {
  ENABLED(1),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BalanceInstrumentState> = object : EnumAdapter<BalanceInstrumentState>(
      BalanceInstrumentState::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): BalanceInstrumentState? = BalanceInstrumentState.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): BalanceInstrumentState? = when (value) {
      1 -> ENABLED
      else -> null
    }
  }
}
