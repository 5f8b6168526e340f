/*
 * Gives each card brand its wire number, 1 through 9, and maps numbers back through fromValue. Any
 * other number, such as 0, yields null.
 */
package com.squareup.protos.simple_instrument_store.model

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
 * The card brands of an instrument kept in the instrument store. Only the brands the callers name; their numbers follow that order.
 */
enum class Brand(
  override val value: Int
) : WireEnum {
  VISA(1),
  MASTERCARD(2),
  AMEX(3),
  DISCOVER(4),
  DISCOVER_DINERS(5),
  JCB(6),
  UNION_PAY(7),
  SQUARE_GIFT_CARD_V2(8),
  INTERAC(9),
  ;

  companion object {
    /**
     * No identity value is given, and no brand uses 0. Decoding a number that fromValue does not
     * know fails with Wire's EnumConstantNotFoundException instead of yielding a default.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Brand> = object : EnumAdapter<Brand>(
      Brand::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): Brand? = Brand.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): Brand? = when (value) {
      1 -> VISA
      2 -> MASTERCARD
      3 -> AMEX
      4 -> DISCOVER
      5 -> DISCOVER_DINERS
      6 -> JCB
      7 -> UNION_PAY
      8 -> SQUARE_GIFT_CARD_V2
      9 -> INTERAC
      else -> null
    }
  }
}
