/*
 * Carries a request for pages of the deposit history as immutable Kotlin Wire messages. The outer
 * request pairs request_params with an optional BatchRequest, and BatchRequest holds a page size
 * and a page token. Each message turns into a Builder through newBuilder and back through build,
 * carrying the unknown fields both ways. Equality and hashing include unknownFields and every
 * field, so two requests that differ only in unknown bytes are not equal.
 */
package com.squareup.protos.client.settlements

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Asks for one page of the deposit history; without a batch request, the first page. The project's
 * own message: its fields' tags are the project's.
 */
class SettlementReportLiteRequest(
  @field:WireField(tag = 1, adapter = "com.squareup.protos.client.settlements.RequestParams#ADAPTER")
  @JvmField
  val request_params: RequestParams? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.protos.client.settlements.SettlementReportLiteRequest\$BatchRequest#ADAPTER")
  @JvmField
  val batch_request: BatchRequest? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SettlementReportLiteRequest, SettlementReportLiteRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both fields and the unknown fields, so newBuilder().build() gives a message equal to
   * this one.
   */
  override fun newBuilder(): Builder = Builder().also { builder ->
    builder.request_params = request_params
    builder.batch_request = batch_request
    builder.addUnknownFields(unknownFields())
  }

  override fun equals(other: Any?): Boolean =
    other is SettlementReportLiteRequest && unknownFields() == other.unknownFields() &&
    request_params == other.request_params &&
    batch_request == other.batch_request

  /**
   * Recomputed on each call from a fresh list whose order matches the fields checked by equals.
   */
  override fun hashCode(): Int = listOf<Any?>(unknownFields(), request_params, batch_request).hashCode()

  class Builder : Message.Builder<SettlementReportLiteRequest, Builder>() {
    @JvmField
    var request_params: RequestParams? = null

    @JvmField
    var batch_request: BatchRequest? = null

    // Each setter returns the same Builder through apply, so calls chain, and passing null clears
    // the field.
    fun request_params(request_params: RequestParams?): Builder = apply { this.request_params = request_params }

    fun batch_request(batch_request: BatchRequest?): Builder = apply { this.batch_request = batch_request }

    // buildUnknownFields supplies whatever addUnknownFields gathered, or nothing if none was
    // added.
    override fun build(): SettlementReportLiteRequest = SettlementReportLiteRequest(request_params, batch_request, buildUnknownFields())
  }

  /** Which page: its size and the token of the page before. */
  class BatchRequest(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    @JvmField
    val batch_size: Int? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val batch_token: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<BatchRequest, BatchRequest.Builder>(ADAPTER, unknownFields) {
    /**
     * Same round trip as the outer request: batch_size, batch_token and the unknown fields go to
     * the Builder unchanged.
     */
    override fun newBuilder(): Builder = Builder().also { builder ->
      builder.batch_size = batch_size
      builder.batch_token = batch_token
      builder.addUnknownFields(unknownFields())
    }

    override fun equals(other: Any?): Boolean =
      other is BatchRequest && unknownFields() == other.unknownFields() &&
      batch_size == other.batch_size &&
      batch_token == other.batch_token

    override fun hashCode(): Int = listOf<Any?>(unknownFields(), batch_size, batch_token).hashCode()

    class Builder : Message.Builder<BatchRequest, Builder>() {
      @JvmField
      var batch_size: Int? = null

      @JvmField
      var batch_token: String? = null

      fun batch_size(batch_size: Int?): Builder = apply { this.batch_size = batch_size }

      fun batch_token(batch_token: String?): Builder = apply { this.batch_token = batch_token }

      // batch_size and batch_token stay null unless set, so a BatchRequest built with no setter
      // calls encodes neither field.
      override fun build(): BatchRequest = BatchRequest(batch_size, batch_token, buildUnknownFields())
    }

    companion object {
      /**
       * Each ADAPTER is built from the WireField annotations of its own class. BatchRequest's tags
       * 1 and 2 are therefore separate from the outer request's tags 1 and 2.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<BatchRequest> = ProtoAdapter.newMessageAdapter(BatchRequest::class.java)

      /** The page size asked for when paging. */
      const val DEFAULT_BATCH_SIZE: Int = 20

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SettlementReportLiteRequest> = ProtoAdapter.newMessageAdapter(SettlementReportLiteRequest::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
