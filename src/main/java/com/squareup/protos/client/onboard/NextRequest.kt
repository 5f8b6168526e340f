/*
 * Carries one panel submission as a protobuf message. The reflective ADAPTER in the companion
 * reads the @WireField tags on the constructor properties and derives the wire layout from them.
 * Callers either construct it directly or fill a Builder and call build. newBuilder goes the other
 * way, turning a message back into an editable Builder that keeps its unknown fields. Equality and
 * hashing cover every property plus the retained unknown bytes.
 */
package com.squareup.protos.client.onboard

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Sends what the merchant did on a panel (its action and the values entered) to get the next step.
 * The project's own message: its fields' tags are the project's.
 */
class NextRequest(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val client_request_uuid: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val session_token: String? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val panel_name: String? = null,
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val action: String? = null,
  @field:WireField(tag = 5, adapter = "com.squareup.protos.client.onboard.Output#ADAPTER", label = WireField.Label.REPEATED)
  @JvmField
  val outputs: List<Output> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NextRequest, NextRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder gets the same outputs list instance and has this message's unknown bytes appended,
   * so build on an unedited builder yields a request equal to this one.
   */
  override fun newBuilder(): Builder = Builder().also { builder ->
    builder.client_request_uuid = client_request_uuid
    builder.session_token = session_token
    builder.panel_name = panel_name
    builder.action = action
    builder.outputs = outputs
    builder.addUnknownFields(unknownFields())
  }

  /**
   * Unknown fields take part, so two requests with identical properties but different unrecognised
   * bytes from the wire are unequal.
   */
  override fun equals(other: Any?): Boolean =
    other is NextRequest && unknownFields() == other.unknownFields() &&
    client_request_uuid == other.client_request_uuid &&
    session_token == other.session_token &&
    panel_name == other.panel_name &&
    action == other.action &&
    outputs == other.outputs

  /**
   * Not cached: a six-element list is built and hashed on every call, from the same values equals
   * compares, so equal requests hash alike.
   */
  override fun hashCode(): Int = listOf<Any?>(unknownFields(), client_request_uuid, session_token, panel_name, action, outputs).hashCode()

  class Builder : Message.Builder<NextRequest, Builder>() {
    @JvmField
    var client_request_uuid: String? = null

    @JvmField
    var session_token: String? = null

    @JvmField
    var panel_name: String? = null

    @JvmField
    var action: String? = null

    @JvmField
    var outputs: List<Output> = emptyList()

    fun client_request_uuid(client_request_uuid: String?): Builder = apply { this.client_request_uuid = client_request_uuid }

    fun session_token(session_token: String?): Builder = apply { this.session_token = session_token }

    fun panel_name(panel_name: String?): Builder = apply { this.panel_name = panel_name }

    fun action(action: String?): Builder = apply { this.action = action }

    fun outputs(outputs: List<Output>): Builder = apply { this.outputs = outputs }

    // Hands the current values and the accumulated unknown bytes to the constructor; properties
    // never set stay null and outputs stays an empty list.
    override fun build(): NextRequest = NextRequest(client_request_uuid, session_token, panel_name, action, outputs, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NextRequest> = ProtoAdapter.newMessageAdapter(NextRequest::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
