/*
 * Maps the wire number for a balance instrument kind to an enum constant and back. Message
 * adapters read and write this field through ADAPTER, which looks values up with fromValue.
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
 * The kinds of balance instrument. Only the kind the callers name.
 */
enum class BalanceInstrumentType(
  override val value: Int
) : WireEnum {
  DIRECT_DEPOSIT_ACCOUNT(1),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BalanceInstrumentType> = object : EnumAdapter<BalanceInstrumentType>(
      BalanceInstrumentType::class,
      Syntax.PROTO_2,
      null
    ) {
      // EnumAdapter calls this while decoding. A null result makes it throw
      // EnumConstantNotFoundException with the raw number, and the message decoders catch that
      // exception.
      override fun fromValue(value: Int): BalanceInstrumentType? = BalanceInstrumentType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): BalanceInstrumentType? = when (value) {
      // Only 1 is known. Any other number, such as 0 or 2, returns null rather than throwing.
      1 -> DIRECT_DEPOSIT_ACCOUNT
      else -> null
    }
  }
}
