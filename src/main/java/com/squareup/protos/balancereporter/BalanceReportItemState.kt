/*
 * Maps the wire numbers 1 and 2 to the two row states and supplies the proto2 Wire adapter, which
 * turns each decoded number into a constant through fromValue.
 */
package com.squareup.protos.balancereporter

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
import com.squareup.protos.connect.v2.common.Money
import com.squareup.protos.connect.v2.resources.Error
import com.squareup.protos.common.time.DateTime


/**
 * The states of a balance report row. Only the states the callers name.
 */
enum class BalanceReportItemState(
  override val value: Int
) : WireEnum {
  VOIDED(1),
  DECLINED(2),
  ;

  companion object {
    /**
     * Writes a constant as its value number and hands every lookup to the companion fromValue, so
     * the mapping lives in one place.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<BalanceReportItemState> = object : EnumAdapter<BalanceReportItemState>(
      BalanceReportItemState::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): BalanceReportItemState? = BalanceReportItemState.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): BalanceReportItemState? = when (value) {
      1 -> VOIDED
      2 -> DECLINED
      else -> null
    }
  }
}
