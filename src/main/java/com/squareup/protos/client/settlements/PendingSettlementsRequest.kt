/*
 * Request message carrying one optional RequestParams, the settings shared by settlements
 * requests, plus any unread tags as raw bytes. ADAPTER is built by reflection from the @WireField
 * annotation, so tag 1 and the RequestParams adapter named there set the wire form. newBuilder and
 * build move the field and the unknown bytes across unchanged.
 */
package com.squareup.protos.client.settlements

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Asks for the deposits not yet sent. The project's own message: its fields' tags are the
 * project's.
 */
class PendingSettlementsRequest(
  @field:WireField(tag = 1, adapter = "com.squareup.protos.client.settlements.RequestParams#ADAPTER")
  @JvmField
  val request_params: RequestParams? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PendingSettlementsRequest, PendingSettlementsRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder = Builder().also { builder ->
    builder.request_params = request_params
    builder.addUnknownFields(unknownFields())
  }

  override fun equals(other: Any?): Boolean =
    other is PendingSettlementsRequest && unknownFields() == other.unknownFields() &&
    request_params == other.request_params

  /**
   * Not cached: a fresh list is hashed on each call, and a null request_params adds 0.
   */
  override fun hashCode(): Int = listOf<Any?>(unknownFields(), request_params).hashCode()

  class Builder : Message.Builder<PendingSettlementsRequest, Builder>() {
    @JvmField
    var request_params: RequestParams? = null

    fun request_params(request_params: RequestParams?): Builder = apply { this.request_params = request_params }

    override fun build(): PendingSettlementsRequest = PendingSettlementsRequest(request_params, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PendingSettlementsRequest> = ProtoAdapter.newMessageAdapter(PendingSettlementsRequest::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
