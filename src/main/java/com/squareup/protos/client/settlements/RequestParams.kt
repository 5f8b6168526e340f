/*
 * Settings message holding one optional time-zone name, tz_name, which PendingSettlementsRequest
 * carries. ADAPTER is made by reflection from the @WireField annotation, so tag 1 and the STRING
 * adapter set the wire form. newBuilder and build carry unread tags across, and equals counts them
 * as part of the value.
 */
package com.squareup.protos.client.settlements

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/**
 * What every settlements request carries: the time zone its dates are read in. The project's own
 * message: its fields' tags are the project's.
 */
class RequestParams(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val tz_name: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RequestParams, RequestParams.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder = Builder().also { builder ->
    builder.tz_name = tz_name
    builder.addUnknownFields(unknownFields())
  }

  override fun equals(other: Any?): Boolean =
    other is RequestParams && unknownFields() == other.unknownFields() &&
    tz_name == other.tz_name

  /**
   * Worked out again from a fresh list on every call, not cached; a null tz_name adds 0.
   */
  override fun hashCode(): Int = listOf<Any?>(unknownFields(), tz_name).hashCode()

  class Builder : Message.Builder<RequestParams, Builder>() {
    @JvmField
    var tz_name: String? = null

    fun tz_name(tz_name: String?): Builder = apply { this.tz_name = tz_name }

    override fun build(): RequestParams = RequestParams(tz_name, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RequestParams> = ProtoAdapter.newMessageAdapter(RequestParams::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
