/*
 * Holds a protobuf message reporting one event by name, with its values as a list of attributes
 * and the user's token and attributes. The scalar fields are null when absent. event_values is
 * empty by default and gains one element per tag 2 read. newBuilder moves all of it, unknown
 * fields included, into Builder, and build makes a new message.
 */
package com.squareup.protos.feature.relay.experiments.message

import android.os.Parcelable
import com.squareup.protos.feature.relay.common.Attribute
import com.squareup.protos.feature.relay.common.Token
import com.squareup.protos.feature.relay.common.UserAttributes
import com.squareup.wire.AndroidMessage
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Records an event that experiments measure, with its values.
 */
class TrackEventRequest(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField val event_name: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.protos.feature.relay.common.Attribute#ADAPTER", label = WireField.Label.REPEATED)
  @JvmField val event_values: List<Attribute> = emptyList(),
  @field:WireField(tag = 3, adapter = "com.squareup.protos.feature.relay.common.Token#ADAPTER")
  @JvmField val user_token: Token? = null,
  @field:WireField(tag = 4, adapter = "com.squareup.protos.feature.relay.common.UserAttributes#ADAPTER")
  @JvmField val user_attributes: UserAttributes? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TrackEventRequest, TrackEventRequest.Builder>(ADAPTER, unknownFields) {

  /**
   * Keeps the unknown fields, so a re-encoded copy still carries tags this class does not declare.
   */
  override fun newBuilder(): Builder = Builder().also {
    it.event_name = event_name
    it.event_values = event_values
    it.user_token = user_token
    it.user_attributes = user_attributes
    it.addUnknownFields(unknownFields())
  }

  class Builder : Message.Builder<TrackEventRequest, Builder>() {
    @JvmField var event_name: String? = null
    @JvmField var event_values: List<Attribute> = emptyList()
    @JvmField var user_token: Token? = null
    @JvmField var user_attributes: UserAttributes? = null

    fun event_name(event_name: String?): Builder = apply { this.event_name = event_name }

    /**
     * Replaces the whole list. To add one value, pass a new list that holds the old values plus
     * the new one.
     */
    fun event_values(event_values: List<Attribute>): Builder = apply { this.event_values = event_values }

    fun user_token(user_token: Token?): Builder = apply { this.user_token = user_token }

    fun user_attributes(user_attributes: UserAttributes?): Builder = apply { this.user_attributes = user_attributes }

    override fun build() = TrackEventRequest(event_name, event_values, user_token, user_attributes, buildUnknownFields())
  }

  companion object {
    /**
     * A reflective adapter over the annotations. The event_values annotation is REPEATED, so each
     * list item is written under its own tag 2.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<TrackEventRequest> = ProtoAdapter.newMessageAdapter(TrackEventRequest::class.java)

    /**
     * Declared after ADAPTER, whose value it needs.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<TrackEventRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
