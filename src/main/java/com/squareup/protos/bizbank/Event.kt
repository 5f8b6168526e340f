/*
 * Models one dated event as an immutable Kotlin Wire message whose payload is one of four nested
 * message types, each in its own nullable field. The nested types form two pairs of identical
 * shape: two wrap a PublicStatus enum and two wrap a Money amount. Each class has the same parts:
 * constructor-held fields, newBuilder and a Builder for step-wise construction, copy for altered
 * clones, and a companion ADAPTER that sizes, encodes, decodes and redacts it. The outer adapter
 * hands each field to that type's ADAPTER, so encode and redact recurse through the nested
 * messages. Unknown tags at each level shown are kept on decode and dropped on redact.
 */
package com.squareup.protos.bizbank

import com.squareup.protos.common.Money
import com.squareup.protos.common.time.DateTime
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * One event of a dispute: when it happened and which of its kinds it is (one of the four is set).
 */
class Event(
  event_at: DateTime? = null,
  status_change_event: StatusChangeEvent? = null,
  future_status_change_event: FutureStatusChangeEvent? = null,
  credit_debited_event: CreditDebitedEvent? = null,
  credit_issued_event: CreditIssuedEvent? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Event, Event.Builder>(ADAPTER, unknownFields) {

  /**
   * Tags 2 to 5 hold the event kinds; nothing in this class checks that only one is set, and
   * encode writes each non-null one.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  /**
   * The time of the event, as the shared DateTime message; null when the input had no tag 1.
   */
  @JvmField
  val event_at: DateTime? = event_at

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.bizbank.Event\$StatusChangeEvent#ADAPTER"
  )
  @JvmField
  val status_change_event: StatusChangeEvent? = status_change_event

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.bizbank.Event\$FutureStatusChangeEvent#ADAPTER"
  )
  @JvmField
  val future_status_change_event: FutureStatusChangeEvent? = future_status_change_event

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.bizbank.Event\$CreditDebitedEvent#ADAPTER"
  )
  @JvmField
  val credit_debited_event: CreditDebitedEvent? = credit_debited_event

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.protos.bizbank.Event\$CreditIssuedEvent#ADAPTER"
  )
  @JvmField
  val credit_issued_event: CreditIssuedEvent? = credit_issued_event

  /**
   * Copies each field and the unknown fields, so build() on an unchanged builder yields an event
   * equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event_at = event_at
    builder.status_change_event = status_change_event
    builder.future_status_change_event = future_status_change_event
    builder.credit_debited_event = credit_debited_event
    builder.credit_issued_event = credit_issued_event
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Event) return false
    // Unknown fields are compared first, so two events with equal known fields still differ if one
    // carries extra tags.
    if (unknownFields() != other.unknownFields()) return false
    if (event_at != other.event_at) return false
    if (status_change_event != other.status_change_event) return false
    if (future_status_change_event != other.future_status_change_event) return false
    if (credit_debited_event != other.credit_debited_event) return false
    if (credit_issued_event != other.credit_issued_event) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode is Message's cache, where 0 means not computed, so a computed 0 is recomputed
    // on each call; the nested event classes below cache their own hashes the same way.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (event_at?.hashCode() ?: 0)
      result = result * 37 + (status_change_event?.hashCode() ?: 0)
      result = result * 37 + (future_status_change_event?.hashCode() ?: 0)
      result = result * 37 + (credit_debited_event?.hashCode() ?: 0)
      result = result * 37 + (credit_issued_event?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event_at != null) result += """event_at=$event_at"""
    if (status_change_event != null) result += """status_change_event=$status_change_event"""
    if (future_status_change_event != null) result += """future_status_change_event=$future_status_change_event"""
    if (credit_debited_event != null) result += """credit_debited_event=$credit_debited_event"""
    if (credit_issued_event != null) result += """credit_issued_event=$credit_issued_event"""
    // Only non-null fields are listed, so an event with just event_at set prints one entry between
    // Event{ and }.
    return result.joinToString(prefix = "Event{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(event_at = t) changes only the time and
   * keeps the kinds and the unknown fields.
   */
  fun copy(
    event_at: DateTime? = this.event_at,
    status_change_event: StatusChangeEvent? = this.status_change_event,
    future_status_change_event: FutureStatusChangeEvent? = this.future_status_change_event,
    credit_debited_event: CreditDebitedEvent? = this.credit_debited_event,
    credit_issued_event: CreditIssuedEvent? = this.credit_issued_event,
    unknownFields: ByteString = this.unknownFields()
  ): Event = Event(event_at, status_change_event, future_status_change_event, credit_debited_event, credit_issued_event, unknownFields)

  class Builder : Message.Builder<Event, Builder>() {
    @JvmField
    var event_at: DateTime? = null

    @JvmField
    var status_change_event: StatusChangeEvent? = null

    @JvmField
    var future_status_change_event: FutureStatusChangeEvent? = null

    @JvmField
    var credit_debited_event: CreditDebitedEvent? = null

    @JvmField
    var credit_issued_event: CreditIssuedEvent? = null

    // Setters return the builder for chaining and accept null, which clears a field so that it is
    // not encoded.
    fun event_at(event_at: DateTime?): Builder {
      this.event_at = event_at
      return this
    }

    fun status_change_event(status_change_event: StatusChangeEvent?): Builder {
      this.status_change_event = status_change_event
      return this
    }

    fun future_status_change_event(future_status_change_event: FutureStatusChangeEvent?): Builder {
      this.future_status_change_event = future_status_change_event
      return this
    }

    fun credit_debited_event(credit_debited_event: CreditDebitedEvent?): Builder {
      this.credit_debited_event = credit_debited_event
      return this
    }

    fun credit_issued_event(credit_issued_event: CreditIssuedEvent?): Builder {
      this.credit_issued_event = credit_issued_event
      return this
    }

    // buildUnknownFields gathers whatever was added through addUnknownFields, so a builder from
    // newBuilder carries the original unknown tags into the new event.
    override fun build(): Event = Event(
      event_at = event_at,
      status_change_event = status_change_event,
      future_status_change_event = future_status_change_event,
      credit_debited_event = credit_debited_event,
      credit_issued_event = credit_issued_event,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * The type URL identifies this message when it is packed into a protobuf Any, and proto2
     * syntax means null fields are absent rather than defaulted.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Event> = object : ProtoAdapter<Event>(
      FieldEncoding.LENGTH_DELIMITED,
      Event::class,
      "type.googleapis.com/squareup.bizbank.Event",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: Event): Int {
        // Starts from the unknown-field byte count and adds each field's tagged size, which is 0
        // for a null field; a nested message counts its key, length prefix and body, matching what
        // encode writes.
        var size = value.unknownFields().size
        size += DateTime.ADAPTER.encodedSizeWithTag(1, value.event_at)
        size += StatusChangeEvent.ADAPTER.encodedSizeWithTag(2, value.status_change_event)
        size += FutureStatusChangeEvent.ADAPTER.encodedSizeWithTag(3, value.future_status_change_event)
        size += CreditDebitedEvent.ADAPTER.encodedSizeWithTag(4, value.credit_debited_event)
        size += CreditIssuedEvent.ADAPTER.encodedSizeWithTag(5, value.credit_issued_event)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Event) {
        // Fields go out in tag order, 1 to 5, then the unknown fields; input in another order
        // still decodes, because decode dispatches by tag.
        DateTime.ADAPTER.encodeWithTag(writer, 1, value.event_at)
        StatusChangeEvent.ADAPTER.encodeWithTag(writer, 2, value.status_change_event)
        FutureStatusChangeEvent.ADAPTER.encodeWithTag(writer, 3, value.future_status_change_event)
        CreditDebitedEvent.ADAPTER.encodeWithTag(writer, 4, value.credit_debited_event)
        CreditIssuedEvent.ADAPTER.encodeWithTag(writer, 5, value.credit_issued_event)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): Event {
        // All fields start null, so any tag missing from the input leaves its field null rather
        // than set to a default.
        var event_at: DateTime? = null
        var status_change_event: StatusChangeEvent? = null
        var future_status_change_event: FutureStatusChangeEvent? = null
        var credit_debited_event: CreditDebitedEvent? = null
        var credit_issued_event: CreditIssuedEvent? = null
        // Each nested message is decoded by its own adapter within its length-delimited span, and
        // a second occurrence of a tag replaces the first value instead of merging with it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event_at = DateTime.ADAPTER.decode(reader)
            2 -> status_change_event = StatusChangeEvent.ADAPTER.decode(reader)
            3 -> future_status_change_event = FutureStatusChangeEvent.ADAPTER.decode(reader)
            4 -> credit_debited_event = CreditDebitedEvent.ADAPTER.decode(reader)
            5 -> credit_issued_event = CreditIssuedEvent.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds through the constructor rather than the Builder, passing along the unknown-field
        // bytes that forEachTag collected.
        return Event(
          event_at = event_at,
          status_change_event = status_change_event,
          future_status_change_event = future_status_change_event,
          credit_debited_event = credit_debited_event,
          credit_issued_event = credit_issued_event,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses: each present nested message goes through its own ADAPTER.redact,
      // absent ones stay null through ?.let, and the unknown fields are dropped.
      override fun redact(value: Event): Event = value.copy(
        event_at = value.event_at?.let(DateTime.ADAPTER::redact),
        status_change_event = value.status_change_event?.let(StatusChangeEvent.ADAPTER::redact),
        future_status_change_event = value.future_status_change_event?.let(FutureStatusChangeEvent.ADAPTER::redact),
        credit_debited_event = value.credit_debited_event?.let(CreditDebitedEvent.ADAPTER::redact),
        credit_issued_event = value.credit_issued_event?.let(CreditIssuedEvent.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed at 0, so Java serialization compatibility does not depend on a computed UID.
     */
    private const val serialVersionUID: Long = 0L
  }

  /**
   * The dispute reached a status.
   */
  class StatusChangeEvent(
    public_status: PublicStatus? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<StatusChangeEvent, StatusChangeEvent.Builder>(ADAPTER, unknownFields) {

    @field:WireField(
      tag = 1,
      adapter = "com.squareup.protos.bizbank.PublicStatus#ADAPTER"
    )
    /**
     * Null when tag 1 was absent or carried a number PublicStatus does not know; decode puts the
     * second case into unknownFields.
     */
    @JvmField
    val public_status: PublicStatus? = public_status

    /**
     * Copies the status and the unknown fields, so building without changes gives an equal event.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.public_status = public_status
      builder.addUnknownFields(unknownFields())
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      // Matches only this exact class, so a FutureStatusChangeEvent with the same status is not
      // equal to this one.
      if (other !is StatusChangeEvent) return false
      if (unknownFields() != other.unknownFields()) return false
      if (public_status != other.public_status) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        result = result * 37 + (public_status?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (public_status != null) result += """public_status=$public_status"""
      // With no status set this prints StatusChangeEvent{}; with one set it adds a single
      // public_status entry.
      return result.joinToString(prefix = "StatusChangeEvent{", separator = ", ", postfix = "}")
    }

    fun copy(
      public_status: PublicStatus? = this.public_status,
      unknownFields: ByteString = this.unknownFields()
    ): StatusChangeEvent = StatusChangeEvent(public_status, unknownFields)

    class Builder : Message.Builder<StatusChangeEvent, Builder>() {
      @JvmField
      var public_status: PublicStatus? = null

      fun public_status(public_status: PublicStatus?): Builder {
        this.public_status = public_status
        return this
      }

      // The builder's unknown fields become the event's, so tags carried over from newBuilder
      // survive.
      override fun build(): StatusChangeEvent = StatusChangeEvent(
        public_status = public_status,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<StatusChangeEvent> = object : ProtoAdapter<StatusChangeEvent>(
        FieldEncoding.LENGTH_DELIMITED,
        StatusChangeEvent::class,
        "type.googleapis.com/squareup.bizbank.Event.StatusChangeEvent",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(value: StatusChangeEvent): Int {
          // An absent status adds nothing; a present one adds the key byte plus its varint number.
          var size = value.unknownFields().size
          size += PublicStatus.ADAPTER.encodedSizeWithTag(1, value.public_status)
          return size
        }

        override fun encode(writer: ProtoWriter, value: StatusChangeEvent) {
          PublicStatus.ADAPTER.encodeWithTag(writer, 1, value.public_status)
          writer.writeBytes(value.unknownFields())
        }

        override fun decode(reader: ProtoReader): StatusChangeEvent {
          // Stays null unless a known status is decoded, and the last tag 1 read decides the
          // value.
          var public_status: PublicStatus? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // An unrecognised enum number throws EnumConstantNotFoundException; catching it lets
              // decoding go on and records tag 1 with that number as a varint unknown field. For
              // an input number of 99 the status stays null, and re-encoding writes tag 1 = 99
              // back.
              1 -> try {
                public_status = PublicStatus.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // reader.addUnknownField feeds the same buffer that forEachTag returns, so the
                // number ends up in this message's unknownFields.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return StatusChangeEvent(
            public_status = public_status,
            unknownFields = unknownFields
          )
        }

        // Only unknown fields are dropped and the status is kept; a status number that was stored
        // as unknown because PublicStatus lacked it is dropped along with them.
        override fun redact(value: StatusChangeEvent): StatusChangeEvent = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * A status the dispute is expected to reach.
   */
  class FutureStatusChangeEvent(
    public_status: PublicStatus? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<FutureStatusChangeEvent, FutureStatusChangeEvent.Builder>(ADAPTER, unknownFields) {

    /**
     * Same tag and adapter as StatusChangeEvent's field, so the two encode to identical bytes, and
     * only the enclosing Event tag (2 or 3) tells them apart.
     */
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.protos.bizbank.PublicStatus#ADAPTER"
    )
    @JvmField
    val public_status: PublicStatus? = public_status

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.public_status = public_status
      builder.addUnknownFields(unknownFields())
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      // Exact type check, so a StatusChangeEvent with the same status is not equal to this one.
      if (other !is FutureStatusChangeEvent) return false
      if (unknownFields() != other.unknownFields()) return false
      if (public_status != other.public_status) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        result = result * 37 + (public_status?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (public_status != null) result += """public_status=$public_status"""
      // Prints under its own prefix, the only textual sign that separates it from a
      // StatusChangeEvent with the same status.
      return result.joinToString(prefix = "FutureStatusChangeEvent{", separator = ", ", postfix = "}")
    }

    fun copy(
      public_status: PublicStatus? = this.public_status,
      unknownFields: ByteString = this.unknownFields()
    ): FutureStatusChangeEvent = FutureStatusChangeEvent(public_status, unknownFields)

    class Builder : Message.Builder<FutureStatusChangeEvent, Builder>() {
      @JvmField
      var public_status: PublicStatus? = null

      fun public_status(public_status: PublicStatus?): Builder {
        this.public_status = public_status
        return this
      }

      override fun build(): FutureStatusChangeEvent = FutureStatusChangeEvent(
        public_status = public_status,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<FutureStatusChangeEvent> = object : ProtoAdapter<FutureStatusChangeEvent>(
        FieldEncoding.LENGTH_DELIMITED,
        FutureStatusChangeEvent::class,
        "type.googleapis.com/squareup.bizbank.Event.FutureStatusChangeEvent",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(value: FutureStatusChangeEvent): Int {
          var size = value.unknownFields().size
          size += PublicStatus.ADAPTER.encodedSizeWithTag(1, value.public_status)
          return size
        }

        override fun encode(writer: ProtoWriter, value: FutureStatusChangeEvent) {
          PublicStatus.ADAPTER.encodeWithTag(writer, 1, value.public_status)
          writer.writeBytes(value.unknownFields())
        }

        override fun decode(reader: ProtoReader): FutureStatusChangeEvent {
          var public_status: PublicStatus? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Unknown status numbers are handled as in StatusChangeEvent: the field stays null
              // and the number is kept as an unknown varint on tag 1.
              1 -> try {
                public_status = PublicStatus.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return FutureStatusChangeEvent(
            public_status = public_status,
            unknownFields = unknownFields
          )
        }

        // As with the current-status event, redaction keeps the status and drops only the unknown
        // fields.
        override fun redact(value: FutureStatusChangeEvent): FutureStatusChangeEvent = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * A provisional credit was taken back.
   */
  class CreditDebitedEvent(
    amount: Money? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<CreditDebitedEvent, CreditDebitedEvent.Builder>(ADAPTER, unknownFields) {

    @field:WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    /**
     * The amount as the shared Money message; null when the input had no tag 1.
     */
    @JvmField
    val amount: Money? = amount

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.amount = amount
      builder.addUnknownFields(unknownFields())
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CreditDebitedEvent) return false
      if (unknownFields() != other.unknownFields()) return false
      // Money equality decides this comparison, so two debits of equal amounts are equal when
      // their unknown fields also match.
      if (amount != other.amount) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        result = result * 37 + (amount?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (amount != null) result += """amount=$amount"""
      return result.joinToString(prefix = "CreditDebitedEvent{", separator = ", ", postfix = "}")
    }

    /**
     * copy(amount = null) yields a debit event with no amount, which encodes only its unknown
     * fields.
     */
    fun copy(
      amount: Money? = this.amount,
      unknownFields: ByteString = this.unknownFields()
    ): CreditDebitedEvent = CreditDebitedEvent(amount, unknownFields)

    class Builder : Message.Builder<CreditDebitedEvent, Builder>() {
      @JvmField
      var amount: Money? = null

      fun amount(amount: Money?): Builder {
        this.amount = amount
        return this
      }

      override fun build(): CreditDebitedEvent = CreditDebitedEvent(
        amount = amount,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CreditDebitedEvent> = object : ProtoAdapter<CreditDebitedEvent>(
        FieldEncoding.LENGTH_DELIMITED,
        CreditDebitedEvent::class,
        "type.googleapis.com/squareup.bizbank.Event.CreditDebitedEvent",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(value: CreditDebitedEvent): Int {
          var size = value.unknownFields().size
          // Money is a message, so a present amount adds a key, a length prefix and Money's own
          // encoded size, while null adds 0.
          size += Money.ADAPTER.encodedSizeWithTag(1, value.amount)
          return size
        }

        // Writes the amount as a nested length-delimited Money message under tag 1, then the
        // unknown-field bytes.
        override fun encode(writer: ProtoWriter, value: CreditDebitedEvent) {
          Money.ADAPTER.encodeWithTag(writer, 1, value.amount)
          writer.writeBytes(value.unknownFields())
        }

        override fun decode(reader: ProtoReader): CreditDebitedEvent {
          var amount: Money? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Money's adapter reads only within this field's length prefix, and a second tag 1
              // replaces the first amount.
              1 -> amount = Money.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return CreditDebitedEvent(
            amount = amount,
            unknownFields = unknownFields
          )
        }

        // Unlike the status events, redaction recurses into the amount through
        // Money.ADAPTER.redact, so whatever that adapter removes is gone from the copy as well.
        override fun redact(value: CreditDebitedEvent): CreditDebitedEvent = value.copy(
          amount = value.amount?.let(Money.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * A provisional credit was given.
   */
  class CreditIssuedEvent(
    amount: Money? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<CreditIssuedEvent, CreditIssuedEvent.Builder>(ADAPTER, unknownFields) {

    @field:WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    /**
     * Same tag and adapter as CreditDebitedEvent's amount; only the enclosing Event tag, 5 rather
     * than 4, says whether the credit was issued or debited.
     */
    @JvmField
    val amount: Money? = amount

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.amount = amount
      builder.addUnknownFields(unknownFields())
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      // Exact type check, so an issued event and a debited event with the same amount are never
      // equal.
      if (other !is CreditIssuedEvent) return false
      if (unknownFields() != other.unknownFields()) return false
      if (amount != other.amount) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        result = result * 37 + (amount?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (amount != null) result += """amount=$amount"""
      return result.joinToString(prefix = "CreditIssuedEvent{", separator = ", ", postfix = "}")
    }

    fun copy(
      amount: Money? = this.amount,
      unknownFields: ByteString = this.unknownFields()
    ): CreditIssuedEvent = CreditIssuedEvent(amount, unknownFields)

    class Builder : Message.Builder<CreditIssuedEvent, Builder>() {
      @JvmField
      var amount: Money? = null

      // Passing null clears the amount, and build() then gives an event that encodes no tag 1.
      fun amount(amount: Money?): Builder {
        this.amount = amount
        return this
      }

      override fun build(): CreditIssuedEvent = CreditIssuedEvent(
        amount = amount,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CreditIssuedEvent> = object : ProtoAdapter<CreditIssuedEvent>(
        FieldEncoding.LENGTH_DELIMITED,
        CreditIssuedEvent::class,
        "type.googleapis.com/squareup.bizbank.Event.CreditIssuedEvent",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(value: CreditIssuedEvent): Int {
          var size = value.unknownFields().size
          // A null amount adds 0 bytes, so an empty CreditIssuedEvent encodes to nothing but its
          // unknown fields.
          size += Money.ADAPTER.encodedSizeWithTag(1, value.amount)
          return size
        }

        override fun encode(writer: ProtoWriter, value: CreditIssuedEvent) {
          Money.ADAPTER.encodeWithTag(writer, 1, value.amount)
          writer.writeBytes(value.unknownFields())
        }

        override fun decode(reader: ProtoReader): CreditIssuedEvent {
          // Starts null, and only a tag 1 in the input sets it, so an empty body decodes to a
          // CreditIssuedEvent with no amount.
          var amount: Money? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> amount = Money.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return CreditIssuedEvent(
            amount = amount,
            unknownFields = unknownFields
          )
        }

        // Redaction recurses into Money and drops the unknown fields, as for debits.
        override fun redact(value: CreditIssuedEvent): CreditIssuedEvent = value.copy(
          amount = value.amount?.let(Money.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }
}
