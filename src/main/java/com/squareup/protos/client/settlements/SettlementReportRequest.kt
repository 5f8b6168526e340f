/*
 * Asks for one settlement report by its token, as an immutable Kotlin Wire message whose
 * request_params and settlement_token are both null by default. newBuilder and build carry both
 * fields and the unknown fields across, so a copy made through the Builder equals the original.
 * ADAPTER is built from the WireField annotations.
 */
package com.squareup.protos.client.settlements

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Asks for one deposit in full, by its token. The project's own message: its fields' tags are the
 * project's.
 */
class SettlementReportRequest(
  @field:WireField(tag = 1, adapter = "com.squareup.protos.client.settlements.RequestParams#ADAPTER")
  @JvmField
  val request_params: RequestParams? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val settlement_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SettlementReportRequest, SettlementReportRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder = Builder().also { builder ->
    builder.request_params = request_params
    builder.settlement_token = settlement_token
    builder.addUnknownFields(unknownFields())
  }

  override fun equals(other: Any?): Boolean =
    other is SettlementReportRequest && unknownFields() == other.unknownFields() &&
    request_params == other.request_params &&
    settlement_token == other.settlement_token

  /**
   * Recomputed on each call. Like equals, it covers the unknown fields, so they take part in both.
   */
  override fun hashCode(): Int = listOf<Any?>(unknownFields(), request_params, settlement_token).hashCode()

  class Builder : Message.Builder<SettlementReportRequest, Builder>() {
    @JvmField
    var request_params: RequestParams? = null

    @JvmField
    var settlement_token: String? = null

    fun request_params(request_params: RequestParams?): Builder = apply { this.request_params = request_params }

    // Null clears the token. The Builder does no checking, so build accepts any mix of set and
    // unset fields.
    fun settlement_token(settlement_token: String?): Builder = apply { this.settlement_token = settlement_token }

    override fun build(): SettlementReportRequest = SettlementReportRequest(request_params, settlement_token, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SettlementReportRequest> = ProtoAdapter.newMessageAdapter(SettlementReportRequest::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
