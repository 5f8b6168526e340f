/*
 * Holds one entry of the settlement history as an immutable Kotlin Wire message with four optional
 * fields, all null by default, read and written through ADAPTER. It has no Builder, so instances
 * come only from the constructor with named arguments. equals and hashCode cover every field plus
 * the unknown fields.
 */
package com.squareup.protos.client.settlements

import com.squareup.protos.common.Money
import com.squareup.protos.common.time.DateTime
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/**
 * One deposit of the history, in brief. The project's own message: its fields' tags are the
 * project's.
 */
class SettlementReportLite(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val token: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.protos.common.Money#ADAPTER")
  @JvmField
  val settlement_money: Money? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.protos.common.time.DateTime#ADAPTER")
  @JvmField
  val created_at: DateTime? = null,
  @field:WireField(tag = 4, adapter = "com.squareup.protos.client.settlements.SettlementType#ADAPTER")
  @JvmField
  val settlement_type: SettlementType? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SettlementReportLite, Nothing>(ADAPTER, unknownFields) {
  /**
   * The builder type is Nothing, so this is hidden from Kotlin and throws AssertionError when
   * reached from Java.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is SettlementReportLite && unknownFields() == other.unknownFields() &&
    token == other.token &&
    settlement_money == other.settlement_money &&
    created_at == other.created_at &&
    settlement_type == other.settlement_type

  /**
   * Not cached: each call builds a new list and recomputes the hash from unknownFields and the
   * four fields.
   */
  override fun hashCode(): Int = listOf<Any?>(unknownFields(), token, settlement_money, created_at, settlement_type).hashCode()

  companion object {
    // Reads the WireField annotations on the constructor fields, so the tags there fix the
    // encoding.
    @JvmField
    val ADAPTER: ProtoAdapter<SettlementReportLite> = ProtoAdapter.newMessageAdapter(SettlementReportLite::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
