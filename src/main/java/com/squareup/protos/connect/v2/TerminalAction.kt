/*
 * Holds one terminal action record as an immutable protobuf message and converts it to and from
 * the proto2 wire format through the ADAPTER in the companion object. Values reach a
 * TerminalAction in one of four ways: the constructor, copy, Builder.build or ADAPTER.decode. All
 * four end in the constructor, whose init block allows at most one of the six per-interface option
 * messages to be set. ADAPTER.encode and encodedSize walk the fields in the same order, and decode
 * accepts tags in any order. ActionType maps the numeric action type values to enum constants, and
 * CREATOR reuses ADAPTER for Android parceling.
 */
package com.squareup.protos.connect.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * An object that contains information on terminal actions like Checkout, Refund, QR Code.
 */
class TerminalAction(
  /**
   * The unique id for the action.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val id: String? = null,
  /**
   * The id of the device that the action is intended for.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true,
  )
  @JvmField
  val device_id: String? = null,
  /**
   * The duration as measured by the time of creation, of when the action times out.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val deadline_duration: String? = null,
  /**
   * The id of the session.
   */
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val session_id: String? = null,
  /**
   * Whether the session should be autocompleted once this action is completed.
   */
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  val autocomplete_session: Boolean? = null,
  /**
   * The status of the action.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val status: String? = null,
  /**
   * A reason that the action was cancelled.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.protos.connect.v2.ActionCancelReason#ADAPTER",
  )
  @JvmField
  val cancel_reason: ActionCancelReason? = null,
  /**
   * Timestamp indicating when the action is created.
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val created_at: String? = null,
  /**
   * Timestamp indicating when the action is last updated.
   */
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val updated_at: String? = null,
  /**
   * The identifier of the application making the request.
   */
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val app_id: String? = null,
  /**
   * The ID of the merchant's location associated with the request.
   */
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val location_id: String? = null,
  /**
   * The api metadata that was originated from the request that initiated the action.
   */
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.protos.connect.v2.TerminalApiMetadata#ADAPTER",
  )
  @JvmField
  val metadata: TerminalApiMetadata? = null,
  /**
   * The type of action to take for a terminal.
   */
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.protos.connect.v2.TerminalAction${'$'}ActionType#ADAPTER",
  )
  @JvmField
  val type: ActionType? = null,
  /**
   * The device metadata for delivery.
   */
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.protos.connect.v2.DeviceMetadata#ADAPTER",
  )
  @JvmField
  val device_metadata: DeviceMetadata? = null,
  /**
   * The token owned by the merchant.
   */
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val owner_token: String? = null,
  /**
   * The token of the target device.
   */
  @field:WireField(
    tag = 21,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val target_token: String? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.protos.connect.v2.PingOptions#ADAPTER",
  )
  @JvmField
  val ping_options: PingOptions? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.protos.connect.v2.QrCodeOptions#ADAPTER",
  )
  @JvmField
  val qr_code_options: QrCodeOptions? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.protos.connect.v2.CheckoutOptions#ADAPTER",
  )
  @JvmField
  val checkout_options: CheckoutOptions? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.protos.connect.v2.RefundOptions#ADAPTER",
  )
  @JvmField
  val refund_options: RefundOptions? = null,
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.protos.connect.v2.SaveCardOptions#ADAPTER",
  )
  @JvmField
  val save_card_options: SaveCardOptions? = null,
  @field:WireField(
    tag = 22,
    adapter = "com.squareup.protos.connect.v2.SignatureOptions#ADAPTER",
  )
  @JvmField
  val signature_options: SignatureOptions? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TerminalAction, TerminalAction.Builder>(ADAPTER, unknownFields) {
  // Every path that makes an instance runs this check: the constructor, copy, Builder.build and
  // ADAPTER.decode. For example, with checkout_options and refund_options both non-null,
  // countNonNull returns 2 and require throws IllegalArgumentException with the message below.
  // With none of the six set, the count is 0 and the check passes. No other field is checked, so
  // type is not compared against which option message is present.
  init {
    require(countNonNull(ping_options, qr_code_options, checkout_options, refund_options,
        save_card_options, signature_options) <= 1) {
      "At most one of ping_options, qr_code_options, checkout_options, refund_options, save_card_options, signature_options may be non-null"
    }
  }

  // Copies every field and the retained unknown bytes into a fresh Builder, so calling build() on
  // the result gives an equal message. At most one option field can be non-null here, so the plain
  // assignments below keep the one-of rule without going through the clearing setters.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.device_id = device_id
    builder.deadline_duration = deadline_duration
    builder.session_id = session_id
    builder.autocomplete_session = autocomplete_session
    builder.status = status
    builder.cancel_reason = cancel_reason
    builder.created_at = created_at
    builder.updated_at = updated_at
    builder.app_id = app_id
    builder.location_id = location_id
    builder.metadata = metadata
    builder.type = type
    builder.device_metadata = device_metadata
    builder.owner_token = owner_token
    builder.target_token = target_token
    builder.ping_options = ping_options
    builder.qr_code_options = qr_code_options
    builder.checkout_options = checkout_options
    builder.refund_options = refund_options
    builder.save_card_options = save_card_options
    builder.signature_options = signature_options
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Compares field by field after an identity shortcut. Unknown fields are compared first, so two
  // messages with identical known fields but different unknown bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TerminalAction) return false
    // Unknown bytes take part in equality, so a message decoded from input with an unrecognised
    // tag differs from one built with the same known fields.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (device_id != other.device_id) return false
    if (deadline_duration != other.deadline_duration) return false
    if (session_id != other.session_id) return false
    if (autocomplete_session != other.autocomplete_session) return false
    if (status != other.status) return false
    if (cancel_reason != other.cancel_reason) return false
    if (created_at != other.created_at) return false
    if (updated_at != other.updated_at) return false
    if (app_id != other.app_id) return false
    if (location_id != other.location_id) return false
    if (metadata != other.metadata) return false
    if (type != other.type) return false
    if (device_metadata != other.device_metadata) return false
    if (owner_token != other.owner_token) return false
    if (target_token != other.target_token) return false
    if (ping_options != other.ping_options) return false
    if (qr_code_options != other.qr_code_options) return false
    if (checkout_options != other.checkout_options) return false
    if (refund_options != other.refund_options) return false
    if (save_card_options != other.save_card_options) return false
    if (signature_options != other.signature_options) return false
    return true
  }

  // Computes the hash once and caches it in the inherited hashCode field, which later calls read.
  // Each step multiplies by 37 and adds the next field's hash, with unknownFields as the seed. For
  // example, a seed of 5 and an id hash of 2 give 5 * 37 + 2 = 187 before device_id is folded in.
  // A null field adds 0, because Kotlin's hashCode on a null reference returns 0.
  override fun hashCode(): Int {
    var result = hashCode
    // A stored value of 0 means no hash has been computed yet, so the fields are hashed only when
    // the cache is empty.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + device_id.hashCode()
      result = result * 37 + deadline_duration.hashCode()
      result = result * 37 + session_id.hashCode()
      result = result * 37 + autocomplete_session.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + cancel_reason.hashCode()
      result = result * 37 + created_at.hashCode()
      result = result * 37 + updated_at.hashCode()
      result = result * 37 + app_id.hashCode()
      result = result * 37 + location_id.hashCode()
      result = result * 37 + metadata.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + device_metadata.hashCode()
      result = result * 37 + owner_token.hashCode()
      result = result * 37 + target_token.hashCode()
      result = result * 37 + ping_options.hashCode()
      result = result * 37 + qr_code_options.hashCode()
      result = result * 37 + checkout_options.hashCode()
      result = result * 37 + refund_options.hashCode()
      result = result * 37 + save_card_options.hashCode()
      result = result * 37 + signature_options.hashCode()
      hashCode = result
    }
    return result
  }

  // Lists only the non-null fields, in declaration order, between "TerminalAction{" and "}". For
  // example, a message with only autocomplete_session = true and type = PING prints as
  // TerminalAction{autocomplete_session=true, type=PING}. String fields go through sanitize, while
  // nested messages and enums use their own toString.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += """id=${sanitize(id)}"""
    // device_id is marked redacted, so its value is never printed, only a fixed marker that shows
    // the field is present.
    if (device_id != null) result += """device_id=██"""
    if (deadline_duration != null) result += """deadline_duration=${sanitize(deadline_duration)}"""
    if (session_id != null) result += """session_id=${sanitize(session_id)}"""
    if (autocomplete_session != null)
        result += """autocomplete_session=$autocomplete_session"""
    if (status != null) result += """status=${sanitize(status)}"""
    if (cancel_reason != null) result += """cancel_reason=$cancel_reason"""
    if (created_at != null) result += """created_at=${sanitize(created_at)}"""
    if (updated_at != null) result += """updated_at=${sanitize(updated_at)}"""
    if (app_id != null) result += """app_id=${sanitize(app_id)}"""
    if (location_id != null) result += """location_id=${sanitize(location_id)}"""
    if (metadata != null) result += """metadata=$metadata"""
    if (type != null) result += """type=$type"""
    if (device_metadata != null) result += """device_metadata=$device_metadata"""
    if (owner_token != null) result += """owner_token=${sanitize(owner_token)}"""
    if (target_token != null) result += """target_token=${sanitize(target_token)}"""
    if (ping_options != null) result += """ping_options=$ping_options"""
    if (qr_code_options != null) result += """qr_code_options=$qr_code_options"""
    if (checkout_options != null) result += """checkout_options=$checkout_options"""
    if (refund_options != null) result += """refund_options=$refund_options"""
    if (save_card_options != null) result += """save_card_options=$save_card_options"""
    if (signature_options != null) result += """signature_options=$signature_options"""
    return result.joinToString(prefix = "TerminalAction{", separator = ", ", postfix = "}")
  }

  // Builds a new instance with any subset of fields replaced. Because it calls the constructor,
  // the one-of check applies. For example, copy(refund_options = r) on a message that already has
  // checkout_options throws unless checkout_options = null is passed as well. unknownFields is
  // carried over unless replaced.
  fun copy(
    id: String? = this.id,
    device_id: String? = this.device_id,
    deadline_duration: String? = this.deadline_duration,
    session_id: String? = this.session_id,
    autocomplete_session: Boolean? = this.autocomplete_session,
    status: String? = this.status,
    cancel_reason: ActionCancelReason? = this.cancel_reason,
    created_at: String? = this.created_at,
    updated_at: String? = this.updated_at,
    app_id: String? = this.app_id,
    location_id: String? = this.location_id,
    metadata: TerminalApiMetadata? = this.metadata,
    type: ActionType? = this.type,
    device_metadata: DeviceMetadata? = this.device_metadata,
    owner_token: String? = this.owner_token,
    target_token: String? = this.target_token,
    ping_options: PingOptions? = this.ping_options,
    qr_code_options: QrCodeOptions? = this.qr_code_options,
    checkout_options: CheckoutOptions? = this.checkout_options,
    refund_options: RefundOptions? = this.refund_options,
    save_card_options: SaveCardOptions? = this.save_card_options,
    signature_options: SignatureOptions? = this.signature_options,
    unknownFields: ByteString = this.unknownFields,
  ): TerminalAction = TerminalAction(id, device_id, deadline_duration, session_id,
      autocomplete_session, status, cancel_reason, created_at, updated_at, app_id, location_id,
      metadata, type, device_metadata, owner_token, target_token, ping_options, qr_code_options,
      checkout_options, refund_options, save_card_options, signature_options, unknownFields)

  // Mutable counterpart used to assemble a TerminalAction step by step. Fields can be set either
  // through the chaining methods below or by assigning the public fields directly. build() copies
  // them into the immutable class and clears nothing from the builder.
  class Builder : Message.Builder<TerminalAction, Builder>() {
    // Public so Java callers can assign it directly. For the six option fields, direct assignment
    // skips the clearing done by the setters, so setting two of them this way makes build() throw.
    @JvmField
    var id: String? = null

    @JvmField
    var device_id: String? = null

    @JvmField
    var deadline_duration: String? = null

    @JvmField
    var session_id: String? = null

    @JvmField
    var autocomplete_session: Boolean? = null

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
    var location_id: String? = null

    @JvmField
    var metadata: TerminalApiMetadata? = null

    @JvmField
    var type: ActionType? = null

    @JvmField
    var device_metadata: DeviceMetadata? = null

    @JvmField
    var owner_token: String? = null

    @JvmField
    var target_token: String? = null

    // ping_options, qr_code_options, checkout_options, refund_options, save_card_options and
    // signature_options form a group of which at most one may be non-null when build() runs.
    @JvmField
    var ping_options: PingOptions? = null

    @JvmField
    var qr_code_options: QrCodeOptions? = null

    @JvmField
    var checkout_options: CheckoutOptions? = null

    @JvmField
    var refund_options: RefundOptions? = null

    @JvmField
    var save_card_options: SaveCardOptions? = null

    @JvmField
    var signature_options: SignatureOptions? = null

    /**
     * The unique id for the action.
     */
    fun id(id: String?): Builder = apply {
      this.id = id
    }

    /**
     * The id of the device that the action is intended for.
     */
    fun device_id(device_id: String?): Builder = apply {
      this.device_id = device_id
    }

    /**
     * The duration as measured by the time of creation, of when the action times out.
     */
    fun deadline_duration(deadline_duration: String?): Builder = apply {
      this.deadline_duration = deadline_duration
    }

    /**
     * The id of the session.
     */
    fun session_id(session_id: String?): Builder = apply {
      this.session_id = session_id
    }

    /**
     * Whether the session should be autocompleted once this action is completed.
     */
    fun autocomplete_session(autocomplete_session: Boolean?): Builder = apply {
      this.autocomplete_session = autocomplete_session
    }

    /**
     * The status of the action.
     */
    fun status(status: String?): Builder = apply {
      this.status = status
    }

    /**
     * A reason that the action was cancelled.
     */
    fun cancel_reason(cancel_reason: ActionCancelReason?): Builder = apply {
      this.cancel_reason = cancel_reason
    }

    /**
     * Timestamp indicating when the action is created.
     */
    fun created_at(created_at: String?): Builder = apply {
      this.created_at = created_at
    }

    /**
     * Timestamp indicating when the action is last updated.
     */
    fun updated_at(updated_at: String?): Builder = apply {
      this.updated_at = updated_at
    }

    /**
     * The identifier of the application making the request.
     */
    fun app_id(app_id: String?): Builder = apply {
      this.app_id = app_id
    }

    /**
     * The ID of the merchant's location associated with the request.
     */
    fun location_id(location_id: String?): Builder = apply {
      this.location_id = location_id
    }

    /**
     * The api metadata that was originated from the request that initiated the action.
     */
    fun metadata(metadata: TerminalApiMetadata?): Builder = apply {
      this.metadata = metadata
    }

    /**
     * The type of action to take for a terminal.
     */
    fun type(type: ActionType?): Builder = apply {
      this.type = type
    }

    /**
     * The device metadata for delivery.
     */
    fun device_metadata(device_metadata: DeviceMetadata?): Builder = apply {
      this.device_metadata = device_metadata
    }

    /**
     * The token owned by the merchant.
     */
    fun owner_token(owner_token: String?): Builder = apply {
      this.owner_token = owner_token
    }

    /**
     * The token of the target device.
     */
    fun target_token(target_token: String?): Builder = apply {
      this.target_token = target_token
    }

    // Sets ping_options and clears the other five option fields, so the most recent option setter
    // always wins. For example, calling checkout_options(c) and then ping_options(p) leaves only
    // ping_options set. Passing null leaves all six option fields null.
    fun ping_options(ping_options: PingOptions?): Builder = apply {
      this.ping_options = ping_options
      this.qr_code_options = null
      this.checkout_options = null
      this.refund_options = null
      this.save_card_options = null
      this.signature_options = null
    }

    // Sets qr_code_options and clears the other five option fields, keeping the at-most-one rule
    // that build() enforces.
    fun qr_code_options(qr_code_options: QrCodeOptions?): Builder = apply {
      this.qr_code_options = qr_code_options
      this.ping_options = null
      this.checkout_options = null
      this.refund_options = null
      this.save_card_options = null
      this.signature_options = null
    }

    // Sets checkout_options and clears the other five option fields. If refund_options was set
    // earlier, it is dropped here, not rejected.
    fun checkout_options(checkout_options: CheckoutOptions?): Builder = apply {
      this.checkout_options = checkout_options
      this.ping_options = null
      this.qr_code_options = null
      this.refund_options = null
      this.save_card_options = null
      this.signature_options = null
    }

    // Sets refund_options and clears the other five option fields, so a later call to a different
    // option setter replaces it.
    fun refund_options(refund_options: RefundOptions?): Builder = apply {
      this.refund_options = refund_options
      this.ping_options = null
      this.qr_code_options = null
      this.checkout_options = null
      this.save_card_options = null
      this.signature_options = null
    }

    // Sets save_card_options and clears the other five option fields. Passing null clears the
    // whole group.
    fun save_card_options(save_card_options: SaveCardOptions?): Builder = apply {
      this.save_card_options = save_card_options
      this.ping_options = null
      this.qr_code_options = null
      this.checkout_options = null
      this.refund_options = null
      this.signature_options = null
    }

    // Sets signature_options and clears the other five option fields, keeping build() from hitting
    // the one-of check.
    fun signature_options(signature_options: SignatureOptions?): Builder = apply {
      this.signature_options = signature_options
      this.ping_options = null
      this.qr_code_options = null
      this.checkout_options = null
      this.refund_options = null
      this.save_card_options = null
    }

    // Passes every builder field to the constructor, so the one-of check in init runs here. It
    // throws if two or more option fields were set by direct assignment. The unknown bytes
    // gathered through addUnknownFields, for example those copied in by newBuilder, are attached
    // through buildUnknownFields.
    override fun build(): TerminalAction = TerminalAction(
      id = id,
      device_id = device_id,
      deadline_duration = deadline_duration,
      session_id = session_id,
      autocomplete_session = autocomplete_session,
      status = status,
      cancel_reason = cancel_reason,
      created_at = created_at,
      updated_at = updated_at,
      app_id = app_id,
      location_id = location_id,
      metadata = metadata,
      type = type,
      device_metadata = device_metadata,
      owner_token = owner_token,
      target_token = target_token,
      ping_options = ping_options,
      qr_code_options = qr_code_options,
      checkout_options = checkout_options,
      refund_options = refund_options,
      save_card_options = save_card_options,
      signature_options = signature_options,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * The types of interfaces an action can be performed with.
   */
  enum class ActionType(
    override val value: Int,
  ) : WireEnum {
    /**
     * The invalid zero value.
     */
    INVALID_TYPE(0),
    /**
     * When the action type is not recognized.
     */
    UNSUPPORTED_ACTION_TYPE(6),
    /**
     * The Checkout interface for payment processing.
     */
    CHECKOUT(1),
    /**
     * The Refund interface for issuing refunds.
     */
    REFUND(2),
    /**
     * The QR Code interface for displaying and scanning QR Codes.
     */
    QR_CODE(3),
    /**
     * The ping interface for getting device status.
     */
    PING(4),
    /**
     * The Save Card interface for processing card storage.
     */
    SAVE_CARD(5),
    /**
     * The Signature interface for getting a captured customer signature.
     */
    SIGNATURE(7),
    /**
     * Ends the constant list so that the companion object can follow inside the enum body.
     */
    ;

    companion object {
      /**
       * Converts between ActionType and its integer wire value in proto2 mode. INVALID_TYPE, whose
       * value is 0, is handed to the adapter as its identity constant.
       */
      @JvmField
      val ADAPTER: EnumAdapter<ActionType> = object : EnumAdapter<ActionType>(
        ActionType::class,
        Syntax.PROTO_2,
        INVALID_TYPE
      ) {
        // Delegates to the static lookup below. A null result there makes decoding raise
        // EnumConstantNotFoundException, which ADAPTER.decode catches for tag 10.
        override fun fromValue(`value`: Int): ActionType? = ActionType.fromValue(value)
      }

      /**
       * Looks up by wire value, not by declaration position. For example, 6 returns
       * UNSUPPORTED_ACTION_TYPE even though it is the second constant declared, so reordering the
       * constants does not change the mapping. Any value outside 0 to 7 returns null.
       */
      @JvmStatic
      fun fromValue(`value`: Int): ActionType? = when (value) {
        0 -> INVALID_TYPE
        1 -> CHECKOUT
        2 -> REFUND
        3 -> QR_CODE
        4 -> PING
        5 -> SAVE_CARD
        6 -> UNSUPPORTED_ACTION_TYPE
        7 -> SIGNATURE
        else -> null
      }
    }
  }

  // Holds the message adapter and the Parcelable creator, which depends on it, so ADAPTER must be
  // initialised before CREATOR. That is why it comes first.
  companion object {
    /**
     * Length-delimited proto2 adapter, registered under the type URL below, for use when the
     * message is packed into an Any. encodedSize, encode and decode below must list the same tags
     * with the same field adapters, or the size reported would not match the bytes written.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<TerminalAction> = object : ProtoAdapter<TerminalAction>(
      FieldEncoding.LENGTH_DELIMITED,
      TerminalAction::class,
      "type.googleapis.com/squareup.connect.v2.TerminalAction",
      Syntax.PROTO_2,
      null
    ) {
      // Adds the retained unknown bytes to the tagged size of every field. A null field adds
      // nothing, so a message with every field null and no unknown bytes has size 0. This total
      // must equal what encode writes, because callers use it to size length prefixes.
      override fun encodedSize(`value`: TerminalAction): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.device_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.deadline_duration)
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.session_id)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(13, value.autocomplete_session)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.status)
        size += ActionCancelReason.ADAPTER.encodedSizeWithTag(5, value.cancel_reason)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.created_at)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.updated_at)
        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.app_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.location_id)
        size += TerminalApiMetadata.ADAPTER.encodedSizeWithTag(9, value.metadata)
        size += ActionType.ADAPTER.encodedSizeWithTag(10, value.type)
        size += DeviceMetadata.ADAPTER.encodedSizeWithTag(18, value.device_metadata)
        size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.owner_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.target_token)
        size += PingOptions.ADAPTER.encodedSizeWithTag(15, value.ping_options)
        size += QrCodeOptions.ADAPTER.encodedSizeWithTag(11, value.qr_code_options)
        size += CheckoutOptions.ADAPTER.encodedSizeWithTag(16, value.checkout_options)
        size += RefundOptions.ADAPTER.encodedSizeWithTag(17, value.refund_options)
        size += SaveCardOptions.ADAPTER.encodedSizeWithTag(19, value.save_card_options)
        size += SignatureOptions.ADAPTER.encodedSizeWithTag(22, value.signature_options)
        return size
      }

      // Writes the fields in declaration order, not tag order. For example, session_id (tag 12) is
      // written before status (tag 4), which decode accepts because it dispatches on each tag as
      // it arrives. Null fields are skipped.
      override fun encode(writer: ProtoWriter, `value`: TerminalAction) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.device_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.deadline_duration)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.session_id)
        ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.autocomplete_session)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.status)
        ActionCancelReason.ADAPTER.encodeWithTag(writer, 5, value.cancel_reason)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.created_at)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.updated_at)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.app_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.location_id)
        TerminalApiMetadata.ADAPTER.encodeWithTag(writer, 9, value.metadata)
        ActionType.ADAPTER.encodeWithTag(writer, 10, value.type)
        DeviceMetadata.ADAPTER.encodeWithTag(writer, 18, value.device_metadata)
        ProtoAdapter.STRING.encodeWithTag(writer, 20, value.owner_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 21, value.target_token)
        PingOptions.ADAPTER.encodeWithTag(writer, 15, value.ping_options)
        QrCodeOptions.ADAPTER.encodeWithTag(writer, 11, value.qr_code_options)
        CheckoutOptions.ADAPTER.encodeWithTag(writer, 16, value.checkout_options)
        RefundOptions.ADAPTER.encodeWithTag(writer, 17, value.refund_options)
        SaveCardOptions.ADAPTER.encodeWithTag(writer, 19, value.save_card_options)
        SignatureOptions.ADAPTER.encodeWithTag(writer, 22, value.signature_options)
        // Unknown bytes kept from an earlier decode are written after the known fields, so a read
        // and re-write keeps tags this class does not model.
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field at null and fills it from each tag as it is read. A repeated tag for a
      // single field overwrites the earlier value, so the last occurrence wins. If the input
      // carries more than one option field, each is assigned and the constructor below throws
      // IllegalArgumentException.
      override fun decode(reader: ProtoReader): TerminalAction {
        var id: String? = null
        var device_id: String? = null
        var deadline_duration: String? = null
        var session_id: String? = null
        var autocomplete_session: Boolean? = null
        var status: String? = null
        var cancel_reason: ActionCancelReason? = null
        var created_at: String? = null
        var updated_at: String? = null
        var app_id: String? = null
        var location_id: String? = null
        var metadata: TerminalApiMetadata? = null
        var type: ActionType? = null
        var device_metadata: DeviceMetadata? = null
        var owner_token: String? = null
        var target_token: String? = null
        var ping_options: PingOptions? = null
        var qr_code_options: QrCodeOptions? = null
        var checkout_options: CheckoutOptions? = null
        var refund_options: RefundOptions? = null
        var save_card_options: SaveCardOptions? = null
        var signature_options: SignatureOptions? = null
        // forEachTag runs the block for each field in the input and returns, as a ByteString,
        // every field handed to readUnknownField or addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> device_id = ProtoAdapter.STRING.decode(reader)
            3 -> deadline_duration = ProtoAdapter.STRING.decode(reader)
            12 -> session_id = ProtoAdapter.STRING.decode(reader)
            13 -> autocomplete_session = ProtoAdapter.BOOL.decode(reader)
            4 -> status = ProtoAdapter.STRING.decode(reader)
            // An unrecognised enum number does not fail the decode. The raw number is kept as an
            // unknown varint under tag 5, so re-encoding writes it back, and cancel_reason stays
            // at its previous value.
            5 -> try {
              cancel_reason = ActionCancelReason.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> created_at = ProtoAdapter.STRING.decode(reader)
            7 -> updated_at = ProtoAdapter.STRING.decode(reader)
            14 -> app_id = ProtoAdapter.STRING.decode(reader)
            8 -> location_id = ProtoAdapter.STRING.decode(reader)
            9 -> metadata = TerminalApiMetadata.ADAPTER.decode(reader)
            // For example, a type value of 9 makes ActionType.fromValue return null, so the
            // adapter throws. The 9 is then stored as an unknown varint under tag 10, and type
            // stays null unless an earlier tag 10 had set it.
            10 -> try {
              type = ActionType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            18 -> device_metadata = DeviceMetadata.ADAPTER.decode(reader)
            20 -> owner_token = ProtoAdapter.STRING.decode(reader)
            21 -> target_token = ProtoAdapter.STRING.decode(reader)
            15 -> ping_options = PingOptions.ADAPTER.decode(reader)
            11 -> qr_code_options = QrCodeOptions.ADAPTER.decode(reader)
            16 -> checkout_options = CheckoutOptions.ADAPTER.decode(reader)
            17 -> refund_options = RefundOptions.ADAPTER.decode(reader)
            19 -> save_card_options = SaveCardOptions.ADAPTER.decode(reader)
            22 -> signature_options = SignatureOptions.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Building through the constructor means decoded input is held to the same one-of rule as
        // built or copied instances.
        return TerminalAction(
          id = id,
          device_id = device_id,
          deadline_duration = deadline_duration,
          session_id = session_id,
          autocomplete_session = autocomplete_session,
          status = status,
          cancel_reason = cancel_reason,
          created_at = created_at,
          updated_at = updated_at,
          app_id = app_id,
          location_id = location_id,
          metadata = metadata,
          type = type,
          device_metadata = device_metadata,
          owner_token = owner_token,
          target_token = target_token,
          ping_options = ping_options,
          qr_code_options = qr_code_options,
          checkout_options = checkout_options,
          refund_options = refund_options,
          save_card_options = save_card_options,
          signature_options = signature_options,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with the redacted device_id removed and each nested message replaced by its
      // adapter's redacted form. The ?.let calls leave absent nested messages null. Unknown fields
      // are dropped because their contents cannot be checked. The other string fields, including
      // owner_token and target_token, are kept as they are.
      override fun redact(`value`: TerminalAction): TerminalAction = value.copy(
        device_id = null,
        metadata = value.metadata?.let(TerminalApiMetadata.ADAPTER::redact),
        device_metadata = value.device_metadata?.let(DeviceMetadata.ADAPTER::redact),
        ping_options = value.ping_options?.let(PingOptions.ADAPTER::redact),
        qr_code_options = value.qr_code_options?.let(QrCodeOptions.ADAPTER::redact),
        checkout_options = value.checkout_options?.let(CheckoutOptions.ADAPTER::redact),
        refund_options = value.refund_options?.let(RefundOptions.ADAPTER::redact),
        save_card_options = value.save_card_options?.let(SaveCardOptions.ADAPTER::redact),
        signature_options = value.signature_options?.let(SignatureOptions.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels are written and read by encoding and decoding with ADAPTER, so anything dropped or
     * kept in the wire format is treated the same way when parceled.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<TerminalAction> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Fixed version number used by Java serialization of this message class.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Default to true.
     */
    const val DEFAULT_AUTOCOMPLETE_SESSION: Boolean = true
  }
}
