/*
 * Holds a Terminal API checkout as 31 fields, plus raw bytes for unknown tags. The fields cover
 * ids and tokens, timestamp and status strings, money amounts, nested option messages, a typed and
 * a string cancel reason, and five repeated lists. Each field is a public JVM field bound to its
 * wire tag by WireField, and ADAPTER encodes and decodes the message from those annotations. To
 * change a checkout, take newBuilder(), assign fields on the Builder and call build(). equals and
 * hashCode cover every field and the unknown bytes.
 */
package com.squareup.protos.connect.v2

import com.squareup.protos.connect.v2.common.Money
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/** A checkout that the Terminal API asks a device to take; its status is a CheckoutState name. */
class TerminalCheckout(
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
  val type: String? = null,
  @field:WireField(tag = 13, adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER")
  @JvmField
  val amount_money: Money? = null,
  @field:WireField(tag = 14, adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER")
  @JvmField
  val app_fee_money: Money? = null,
  @field:WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val reference_id: String? = null,
  @field:WireField(tag = 16, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val note: String? = null,
  @field:WireField(tag = 17, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val order_id: String? = null,
  @field:WireField(tag = 18, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED)
  @JvmField
  val allowed_payment_methods: List<String> = emptyList(),
  @field:WireField(tag = 19, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val customer_id: String? = null,
  @field:WireField(tag = 20, adapter = "com.squareup.protos.connect.v2.PaymentOptions#ADAPTER")
  @JvmField
  val payment_options: PaymentOptions? = null,
  @field:WireField(tag = 21, adapter = "com.squareup.protos.connect.v2.TerminalDeviceCheckoutOptions#ADAPTER")
  @JvmField
  val device_options: TerminalDeviceCheckoutOptions? = null,
  @field:WireField(tag = 22, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val deadline: String? = null,
  @field:WireField(tag = 23, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED)
  @JvmField
  val required_input: List<String> = emptyList(),
  @field:WireField(tag = 24, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED)
  @JvmField
  val payment_ids: List<String> = emptyList(),
  @field:WireField(tag = 25, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val owner_token: String? = null,
  @field:WireField(tag = 26, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val target_token: String? = null,
  @field:WireField(tag = 27, adapter = "com.squareup.protos.connect.v2.CheckoutOptions\$PaymentType#ADAPTER")
  @JvmField
  val payment_type: CheckoutOptions.PaymentType? = null,
  @field:WireField(tag = 28, adapter = "com.squareup.protos.connect.v2.AuxiliaryInfo#ADAPTER", label = WireField.Label.REPEATED)
  @JvmField
  val auxiliary_info: List<AuxiliaryInfo> = emptyList(),
  @field:WireField(tag = 29, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED)
  @JvmField
  val revenue_association_tags: List<String> = emptyList(),
  @field:WireField(tag = 30, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val team_member_id: String? = null,
  @field:WireField(tag = 31, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val cancel_reason_deprecated: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TerminalCheckout, TerminalCheckout.Builder>(ADAPTER, unknownFields) {
  // Copies all 31 fields and the unknown bytes into a fresh Builder. List fields are assigned by
  // reference, so the Builder starts out pointing at this message's own lists.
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
    builder.type = type
    builder.amount_money = amount_money
    builder.app_fee_money = app_fee_money
    builder.reference_id = reference_id
    builder.note = note
    builder.order_id = order_id
    builder.allowed_payment_methods = allowed_payment_methods
    builder.customer_id = customer_id
    builder.payment_options = payment_options
    builder.device_options = device_options
    builder.deadline = deadline
    builder.required_input = required_input
    builder.payment_ids = payment_ids
    builder.owner_token = owner_token
    builder.target_token = target_token
    builder.payment_type = payment_type
    builder.auxiliary_info = auxiliary_info
    builder.revenue_association_tags = revenue_association_tags
    builder.team_member_id = team_member_id
    builder.cancel_reason_deprecated = cancel_reason_deprecated
    // Without this step, build() would drop tags this version doesn't know, and they would be
    // missing when the message is encoded again.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Compares field by field with no identity shortcut. Lists compare in order, and nested messages
  // such as Money and PaymentOptions use their own equals.
  override fun equals(other: Any?): Boolean =
    other is TerminalCheckout && unknownFields == other.unknownFields &&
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
      type == other.type &&
      amount_money == other.amount_money &&
      app_fee_money == other.app_fee_money &&
      reference_id == other.reference_id &&
      note == other.note &&
      order_id == other.order_id &&
      allowed_payment_methods == other.allowed_payment_methods &&
      customer_id == other.customer_id &&
      payment_options == other.payment_options &&
      device_options == other.device_options &&
      deadline == other.deadline &&
      required_input == other.required_input &&
      payment_ids == other.payment_ids &&
      owner_token == other.owner_token &&
      target_token == other.target_token &&
      payment_type == other.payment_type &&
      auxiliary_info == other.auxiliary_info &&
      revenue_association_tags == other.revenue_association_tags &&
      team_member_id == other.team_member_id &&
      cancel_reason_deprecated == other.cancel_reason_deprecated

  // Recomputed on every call from a 32-element list: the unknown bytes first, then the 31 fields
  // in declaration order. Nothing is cached, unlike the hash in the hand-written messages.
  override fun hashCode(): Int = listOf<Any?>(unknownFields, id, deadline_duration, session_id, autocomplete_session, location_id, status, cancel_reason, created_at, updated_at, app_id, metadata, type, amount_money, app_fee_money, reference_id, note, order_id, allowed_payment_methods, customer_id, payment_options, device_options, deadline, required_input, payment_ids, owner_token, target_token, payment_type, auxiliary_info, revenue_association_tags, team_member_id, cancel_reason_deprecated).hashCode()

  // Mutable form of the checkout. There are no setter methods, so callers assign the public vars
  // directly, and build() takes a snapshot of them into a new TerminalCheckout.
  class Builder : Message.Builder<TerminalCheckout, Builder>() {
    @JvmField
    var id: String? = null

    @JvmField
    var deadline_duration: String? = null

    @JvmField
    var session_id: String? = null

    // Nullable, so an unset value stays distinct from false.
    @JvmField
    var autocomplete_session: Boolean? = null

    @JvmField
    var location_id: String? = null

    // A plain string; neither the Builder nor build() checks its value.
    @JvmField
    var status: String? = null

    // Typed cancel reason under tag 7, separate from cancel_reason_deprecated, a string under tag
    // 31. Nothing in this class keeps the two in step.
    @JvmField
    var cancel_reason: ActionCancelReason? = null

    // Timestamps are held as strings here, and nothing in this class parses or compares them as
    // times.
    @JvmField
    var created_at: String? = null

    @JvmField
    var updated_at: String? = null

    @JvmField
    var app_id: String? = null

    @JvmField
    var metadata: TerminalApiMetadata? = null

    @JvmField
    var type: String? = null

    @JvmField
    var amount_money: Money? = null

    @JvmField
    var app_fee_money: Money? = null

    @JvmField
    var reference_id: String? = null

    @JvmField
    var note: String? = null

    @JvmField
    var order_id: String? = null

    // Repeated fields default to an empty list rather than null, and an empty list writes nothing
    // on the wire.
    @JvmField
    var allowed_payment_methods: List<String> = emptyList()

    @JvmField
    var customer_id: String? = null

    @JvmField
    var payment_options: PaymentOptions? = null

    @JvmField
    var device_options: TerminalDeviceCheckoutOptions? = null

    @JvmField
    var deadline: String? = null

    @JvmField
    var required_input: List<String> = emptyList()

    // Repeated strings keep their order through encode and decode, and equals depends on that
    // order.
    @JvmField
    var payment_ids: List<String> = emptyList()

    @JvmField
    var owner_token: String? = null

    @JvmField
    var target_token: String? = null

    @JvmField
    var payment_type: CheckoutOptions.PaymentType? = null

    // Holds AuxiliaryInfo messages, each written as its own tag-28 entry.
    @JvmField
    var auxiliary_info: List<AuxiliaryInfo> = emptyList()

    @JvmField
    var revenue_association_tags: List<String> = emptyList()

    @JvmField
    var team_member_id: String? = null

    @JvmField
    var cancel_reason_deprecated: String? = null

    // Passes each var into the constructor and adds the bytes gathered by addUnknownFields. The
    // message keeps the Builder's lists as they are, with no copy made here.
    override fun build(): TerminalCheckout = TerminalCheckout(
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
      type = type,
      amount_money = amount_money,
      app_fee_money = app_fee_money,
      reference_id = reference_id,
      note = note,
      order_id = order_id,
      allowed_payment_methods = allowed_payment_methods,
      customer_id = customer_id,
      payment_options = payment_options,
      device_options = device_options,
      deadline = deadline,
      required_input = required_input,
      payment_ids = payment_ids,
      owner_token = owner_token,
      target_token = target_token,
      payment_type = payment_type,
      auxiliary_info = auxiliary_info,
      revenue_association_tags = revenue_association_tags,
      team_member_id = team_member_id,
      cancel_reason_deprecated = cancel_reason_deprecated,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Built at runtime from the WireField annotations and the nested Builder, so changing a tag or
     * an adapter name in an annotation changes the wire format.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<TerminalCheckout> = ProtoAdapter.newMessageAdapter(TerminalCheckout::class.java)

    /**
     * Fixed so that serialized instances keep the same class version id.
     */
    private const val serialVersionUID: Long = 0L
  }
}
