/*
 * Carries one refund request as an immutable Wire protobuf message with twenty optional fields,
 * all null by default. To change one, newBuilder copies every field and the unknown bytes into a
 * mutable Builder. The caller then assigns what it wants, and build returns a new instance,
 * leaving the original untouched. The reflective ADAPTER turns instances to and from bytes by
 * their @WireField tags, and equals and hashCode both cover every field plus the unknown bytes.
 */
package com.squareup.protos.connect.v2

import com.squareup.protos.connect.v2.common.Money
import com.squareup.protos.connect.v2.resources.Card
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/** A refund that the Terminal API asks a device to take; its status is a RefundState name. */
class TerminalRefund(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val id: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val deadline_duration: String? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val session_id: String? = null,
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val autocomplete_session: Boolean? = null,
  @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val location_id: String? = null,
  @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val status: String? = null,
  @field:WireField(tag = 7, adapter = "com.squareup.protos.connect.v2.ActionCancelReason#ADAPTER")
  @JvmField
  val cancel_reason: ActionCancelReason? = null,
  @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val created_at: String? = null,
  @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val updated_at: String? = null,
  @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val app_id: String? = null,
  @field:WireField(tag = 11, adapter = "com.squareup.protos.connect.v2.TerminalApiMetadata#ADAPTER")
  @JvmField
  val metadata: TerminalApiMetadata? = null,
  @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val refund_id: String? = null,
  @field:WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val payment_id: String? = null,
  @field:WireField(tag = 14, adapter = "com.squareup.protos.connect.v2.CardPaymentDetails#ADAPTER")
  @JvmField
  val card_details: CardPaymentDetails? = null,
  @field:WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val order_id: String? = null,
  @field:WireField(tag = 16, adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER")
  @JvmField
  val amount_money: Money? = null,
  @field:WireField(tag = 17, adapter = "com.squareup.protos.connect.v2.resources.Card#ADAPTER")
  @JvmField
  val card: Card? = null,
  @field:WireField(tag = 18, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val reason: String? = null,
  @field:WireField(tag = 19, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val reference_id_deprecated: String? = null,
  @field:WireField(tag = 20, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val note_deprecated: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TerminalRefund, TerminalRefund.Builder>(ADAPTER, unknownFields) {
  // Copies each of the twenty fields by name, so calling build on the unchanged result gives an
  // instance equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.deadline_duration = deadline_duration
    builder.session_id = session_id
    builder.autocomplete_session = autocomplete_session
    builder.location_id = location_id
    builder.status = status
    builder.cancel_reason = cancel_reason
    builder.created_at = created_at
    builder.updated_at = updated_at
    builder.app_id = app_id
    builder.metadata = metadata
    builder.refund_id = refund_id
    builder.payment_id = payment_id
    builder.card_details = card_details
    builder.order_id = order_id
    builder.amount_money = amount_money
    builder.card = card
    builder.reason = reason
    builder.reference_id_deprecated = reference_id_deprecated
    builder.note_deprecated = note_deprecated
    // Carries over tags this class has no field for; without this line, a copy made through the
    // builder would drop them when encoded again.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Compares field by field with ==, which calls equals on the nested messages. Unknown bytes
  // count too, so two refunds with the same known values but different unknown bytes are unequal.
  override fun equals(other: Any?): Boolean =
    other is TerminalRefund && unknownFields == other.unknownFields &&
      id == other.id &&
      deadline_duration == other.deadline_duration &&
      session_id == other.session_id &&
      autocomplete_session == other.autocomplete_session &&
      location_id == other.location_id &&
      status == other.status &&
      cancel_reason == other.cancel_reason &&
      created_at == other.created_at &&
      updated_at == other.updated_at &&
      app_id == other.app_id &&
      metadata == other.metadata &&
      refund_id == other.refund_id &&
      payment_id == other.payment_id &&
      card_details == other.card_details &&
      order_id == other.order_id &&
      amount_money == other.amount_money &&
      card == other.card &&
      reason == other.reason &&
      reference_id_deprecated == other.reference_id_deprecated &&
      note_deprecated == other.note_deprecated

  // Hashes a new list of the same twenty-one values in the order equals checks them, so equal
  // instances get equal hashes. The list is rebuilt on every call.
  override fun hashCode(): Int = listOf<Any?>(unknownFields, id, deadline_duration, session_id, autocomplete_session, location_id, status, cancel_reason, created_at, updated_at, app_id, metadata, refund_id, payment_id, card_details, order_id, amount_money, card, reason, reference_id_deprecated, note_deprecated).hashCode()

  // A mutable staging object with public @JvmField properties and no setter methods. Kotlin and
  // Java callers assign the properties directly, then call build.
  class Builder : Message.Builder<TerminalRefund, Builder>() {
    @JvmField
    var id: String? = null

    @JvmField
    var deadline_duration: String? = null

    @JvmField
    var session_id: String? = null

    // Nullable, so unset and false are separate states, and both survive a newBuilder and build
    // round trip.
    @JvmField
    var autocomplete_session: Boolean? = null

    @JvmField
    var location_id: String? = null

    // Plain text, so any string is accepted here; nothing in this class checks it against a set of
    // names.
    @JvmField
    var status: String? = null

    @JvmField
    var cancel_reason: ActionCancelReason? = null

    @JvmField
    var created_at: String? = null

    @JvmField
    var updated_at: String? = null

    @JvmField
    var app_id: String? = null

    @JvmField
    var metadata: TerminalApiMetadata? = null

    @JvmField
    var refund_id: String? = null

    @JvmField
    var payment_id: String? = null

    @JvmField
    var card_details: CardPaymentDetails? = null

    @JvmField
    var order_id: String? = null

    @JvmField
    var amount_money: Money? = null

    @JvmField
    var card: Card? = null

    @JvmField
    var reason: String? = null

    // Still a field with its own tag, so it is decoded, copied and compared like every other
    // field.
    @JvmField
    var reference_id_deprecated: String? = null

    @JvmField
    var note_deprecated: String? = null

    // Performs no checks, so every field may still be null. The unknown bytes gathered through
    // addUnknownFields become part of the new message.
    override fun build(): TerminalRefund = TerminalRefund(
      id = id,
      deadline_duration = deadline_duration,
      session_id = session_id,
      autocomplete_session = autocomplete_session,
      location_id = location_id,
      status = status,
      cancel_reason = cancel_reason,
      created_at = created_at,
      updated_at = updated_at,
      app_id = app_id,
      metadata = metadata,
      refund_id = refund_id,
      payment_id = payment_id,
      card_details = card_details,
      order_id = order_id,
      amount_money = amount_money,
      card = card,
      reason = reason,
      reference_id_deprecated = reference_id_deprecated,
      note_deprecated = note_deprecated,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TerminalRefund> = ProtoAdapter.newMessageAdapter(TerminalRefund::class.java)

    /**
     * Fixes Java serialization's class version id at zero.
     */
    private const val serialVersionUID: Long = 0L
  }
}
