/*
 * Maps the wire number for an account kind to an enum constant, with ADAPTER looking values up
 * through fromValue. Account uses this enum for its tag-3 field.
 */
package com.squareup.protos.banking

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
import com.squareup.protos.common.time.DateTime
import com.squareup.protos.connect.v2.common.Money


enum class AccountType(
  override val value: Int
) : WireEnum {
  SAVINGS_ACCOUNT(1),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AccountType> = object : EnumAdapter<AccountType>(
      AccountType::class,
      Syntax.PROTO_2,
      null
    ) {
      // A null result here makes EnumAdapter throw EnumConstantNotFoundException. Account's
      // decoder catches that exception and keeps the number as an unknown field.
      override fun fromValue(value: Int): AccountType? = AccountType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): AccountType? = when (value) {
      // Only 1 is known. Any other number, including 0, gives null.
      1 -> SAVINGS_ACCOUNT
      else -> null
    }
  }
}
