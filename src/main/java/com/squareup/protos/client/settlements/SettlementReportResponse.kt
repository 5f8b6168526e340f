/*
 * Carries one settlement report, wrapped with its send date, as an immutable Kotlin Wire message
 * with no Builder. Instances come only from the constructor, where settlement_report defaults to
 * null and the unknown fields to empty.
 */
package com.squareup.protos.client.settlements

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/** One deposit in full. The project's own message: its fields' tags are the project's. */
class SettlementReportResponse(
  @field:WireField(tag = 1, adapter = "com.squareup.protos.client.settlements.SettlementReportWrapper#ADAPTER")
  @JvmField
  val settlement_report: SettlementReportWrapper? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SettlementReportResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Returns Nothing, so Java callers that reach it get an AssertionError instead of a Builder.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is SettlementReportResponse && unknownFields() == other.unknownFields() &&
    settlement_report == other.settlement_report

  /**
   * Recomputed on each call from a new list, covering the same two values that equals compares.
   */
  override fun hashCode(): Int = listOf<Any?>(unknownFields(), settlement_report).hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SettlementReportResponse> = ProtoAdapter.newMessageAdapter(SettlementReportResponse::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
