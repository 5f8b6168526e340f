/*
 * Holds a dispute record and its nested form as Wire messages with read-only fields that encode to
 * and from protobuf bytes. Each class pairs the value with a mutable Builder for piecewise
 * construction and a companion ADAPTER that does the byte work. On encode the adapter writes the
 * known fields in tag order, then any retained unknown bytes. On decode it reads tags in whatever
 * order they arrive and rebuilds the value, and redact returns a copy without unknown bytes. Field
 * 3 goes through PublicStatus.ADAPTER and field 4 through DisputeForm.ADAPTER, so decoding one
 * dispute recurses into both.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A dispute the seller filed against a Square card transaction. Field numbers follow the order the callers name the fields; nothing else is known of them.
 */
class TransactionDispute(
  id: Long? = null,
  dispute_amount: Money? = null,
  public_status: PublicStatus? = null,
  dispute_form: DisputeForm? = null,
  seller_disputed_date: DateTime? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TransactionDispute, TransactionDispute.Builder>(ADAPTER, unknownFields) {

  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val id: Long? = id

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  @JvmField
  val dispute_amount: Money? = dispute_amount

  /**
   * Holds only a known enum constant. A number with no constant never lands here; decode puts it
   * in the unknown fields instead.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.bizbank.PublicStatus#ADAPTER"
  )
  @JvmField
  val public_status: PublicStatus? = public_status

  /**
   * The escaped dollar sign keeps Kotlin from interpolating and spells the JVM binary name of the
   * nested class, as the reflective lookup needs.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.bizbank.TransactionDispute\$DisputeForm#ADAPTER"
  )
  @JvmField
  val dispute_form: DisputeForm? = dispute_form

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  @JvmField
  val seller_disputed_date: DateTime? = seller_disputed_date

  /**
   * Copies every field and the retained unknown bytes into a fresh Builder, so building it
   * unchanged yields a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.dispute_amount = dispute_amount
    builder.public_status = public_status
    builder.dispute_form = dispute_form
    builder.seller_disputed_date = seller_disputed_date
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Unknown bytes count toward equality: two disputes with the same five fields but different
   * retained unknown fields are not equal. Nested values compare with their own equals, and two
   * nulls are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TransactionDispute) return false
    if (unknownFields() != other.unknownFields()) return false
    if (id != other.id) return false
    if (dispute_amount != other.dispute_amount) return false
    if (public_status != other.public_status) return false
    if (dispute_form != other.dispute_form) return false
    if (seller_disputed_date != other.seller_disputed_date) return false
    return true
  }

  /**
   * Caches the hash in the base class's hashCode slot, with 0 meaning not yet computed, so a
   * message whose hash works out to exactly 0 is recomputed on every call. Each step multiplies by
   * 37 and adds the next field's hash, a null counting as 0, and Int overflow wraps; from a
   * running value of 2 and a field hash of 5 the step yields 79.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (dispute_amount?.hashCode() ?: 0)
      result = result * 37 + (public_status?.hashCode() ?: 0)
      result = result * 37 + (dispute_form?.hashCode() ?: 0)
      result = result * 37 + (seller_disputed_date?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, so a dispute with just id 7 prints TransactionDispute{id=7} and an
   * empty one prints TransactionDispute{}. Unknown bytes are never shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += """id=$id"""
    if (dispute_amount != null) result += """dispute_amount=$dispute_amount"""
    if (public_status != null) result += """public_status=$public_status"""
    if (dispute_form != null) result += """dispute_form=$dispute_form"""
    if (seller_disputed_date != null) result += """seller_disputed_date=$seller_disputed_date"""
    return result.joinToString(prefix = "TransactionDispute{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so callers name only what changes. redact relies
   * on this to replace just the nested fields and the unknown bytes.
   */
  fun copy(
    id: Long? = this.id,
    dispute_amount: Money? = this.dispute_amount,
    public_status: PublicStatus? = this.public_status,
    dispute_form: DisputeForm? = this.dispute_form,
    seller_disputed_date: DateTime? = this.seller_disputed_date,
    unknownFields: ByteString = this.unknownFields()
  ): TransactionDispute = TransactionDispute(id, dispute_amount, public_status, dispute_form, seller_disputed_date, unknownFields)

  /**
   * Starts with every field null and no unknown bytes. Setters return the same Builder for
   * chaining, and each call to build makes a new message from the current field values.
   */
  class Builder : Message.Builder<TransactionDispute, Builder>() {
    @JvmField
    var id: Long? = null

    @JvmField
    var dispute_amount: Money? = null

    @JvmField
    var public_status: PublicStatus? = null

    @JvmField
    var dispute_form: DisputeForm? = null

    @JvmField
    var seller_disputed_date: DateTime? = null

    fun id(id: Long?): Builder {
      this.id = id
      return this
    }

    fun dispute_amount(dispute_amount: Money?): Builder {
      this.dispute_amount = dispute_amount
      return this
    }

    fun public_status(public_status: PublicStatus?): Builder {
      this.public_status = public_status
      return this
    }

    fun dispute_form(dispute_form: DisputeForm?): Builder {
      this.dispute_form = dispute_form
      return this
    }

    fun seller_disputed_date(seller_disputed_date: DateTime?): Builder {
      this.seller_disputed_date = seller_disputed_date
      return this
    }

    override fun build(): TransactionDispute = TransactionDispute(
      id = id,
      dispute_amount = dispute_amount,
      public_status = public_status,
      dispute_form = dispute_form,
      seller_disputed_date = seller_disputed_date,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TransactionDispute> = object : ProtoAdapter<TransactionDispute>(
      FieldEncoding.LENGTH_DELIMITED,
      TransactionDispute::class,
      "type.googleapis.com/squareup.bizbank.TransactionDispute",
      Syntax.PROTO_2,
      null
    ) {
      // Must count exactly the bytes encode writes, since an enclosing message writes this length
      // before the body. Null fields contribute 0, and the retained unknown bytes are counted at
      // their full size.
      override fun encodedSize(value: TransactionDispute): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
        size += Money.ADAPTER.encodedSizeWithTag(2, value.dispute_amount)
        size += PublicStatus.ADAPTER.encodedSizeWithTag(3, value.public_status)
        size += DisputeForm.ADAPTER.encodedSizeWithTag(4, value.dispute_form)
        size += DateTime.ADAPTER.encodedSizeWithTag(5, value.seller_disputed_date)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TransactionDispute) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        Money.ADAPTER.encodeWithTag(writer, 2, value.dispute_amount)
        PublicStatus.ADAPTER.encodeWithTag(writer, 3, value.public_status)
        DisputeForm.ADAPTER.encodeWithTag(writer, 4, value.dispute_form)
        DateTime.ADAPTER.encodeWithTag(writer, 5, value.seller_disputed_date)
        // Unknown bytes go out last and verbatim, so a field kept from an earlier decode,
        // including an unrecognised status number, reaches the next reader unchanged.
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): TransactionDispute {
        var id: Long? = null
        var dispute_amount: Money? = null
        var public_status: PublicStatus? = null
        var dispute_form: DisputeForm? = null
        var seller_disputed_date: DateTime? = null
        // forEachTag walks the fields of this one message, collects any passed to
        // readUnknownField, and returns them as bytes once the message ends. A tag seen twice
        // keeps the later value because each branch simply assigns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.INT64.decode(reader)
            2 -> dispute_amount = Money.ADAPTER.decode(reader)
            // A status number without a PublicStatus constant makes the enum adapter throw;
            // instead of failing the whole decode, the number is kept as a varint unknown field
            // under tag 3 and public_status stays null. For example, a 9 on the wire leaves
            // public_status null and re-encodes as tag 3 with value 9.
            3 -> try {
              public_status = PublicStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> dispute_form = DisputeForm.ADAPTER.decode(reader)
            5 -> seller_disputed_date = DateTime.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TransactionDispute(
          id = id,
          dispute_amount = dispute_amount,
          public_status = public_status,
          dispute_form = dispute_form,
          seller_disputed_date = seller_disputed_date,
          unknownFields = unknownFields
        )
      }

      // id and public_status are kept as they are, and the three nested messages go through their
      // own redact. Nulls stay null, and all unknown bytes are dropped.
      override fun redact(value: TransactionDispute): TransactionDispute = value.copy(
        dispute_amount = value.dispute_amount?.let(Money.ADAPTER::redact),
        dispute_form = value.dispute_form?.let(DisputeForm.ADAPTER::redact),
        seller_disputed_date = value.seller_disputed_date?.let(DateTime.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed Java serialization version for the message class.
     */
    private const val serialVersionUID: Long = 0L
  }

  /**
   * What the seller told about the disputed transaction.
   */
  class DisputeForm(
    merchant_name: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<DisputeForm, DisputeForm.Builder>(ADAPTER, unknownFields) {

    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val merchant_name: String? = merchant_name

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.merchant_name = merchant_name
      builder.addUnknownFields(unknownFields())
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DisputeForm) return false
      if (unknownFields() != other.unknownFields()) return false
      if (merchant_name != other.merchant_name) return false
      return true
    }

    /**
     * Same caching scheme as the outer hashCode: 0 means not yet computed.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        result = result * 37 + (merchant_name?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // The merchant name passes through Wire's sanitize before it is joined into the text.
      if (merchant_name != null) result += """merchant_name=${sanitize(merchant_name)}"""
      return result.joinToString(prefix = "DisputeForm{", separator = ", ", postfix = "}")
    }

    fun copy(
      merchant_name: String? = this.merchant_name,
      unknownFields: ByteString = this.unknownFields()
    ): DisputeForm = DisputeForm(merchant_name, unknownFields)

    class Builder : Message.Builder<DisputeForm, Builder>() {
      @JvmField
      var merchant_name: String? = null

      fun merchant_name(merchant_name: String?): Builder {
        this.merchant_name = merchant_name
        return this
      }

      override fun build(): DisputeForm = DisputeForm(
        merchant_name = merchant_name,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<DisputeForm> = object : ProtoAdapter<DisputeForm>(
        FieldEncoding.LENGTH_DELIMITED,
        DisputeForm::class,
        "type.googleapis.com/squareup.bizbank.TransactionDispute.DisputeForm",
        Syntax.PROTO_2,
        null
      ) {
        // A null merchant name adds nothing, so an empty form encodes to just its unknown bytes.
        override fun encodedSize(value: DisputeForm): Int {
          var size = value.unknownFields().size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.merchant_name)
          return size
        }

        override fun encode(writer: ProtoWriter, value: DisputeForm) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.merchant_name)
          writer.writeBytes(value.unknownFields())
        }

        // Any tag other than 1 is kept in the unknown bytes rather than rejected, so a form
        // carrying other tags still decodes and re-encodes them.
        override fun decode(reader: ProtoReader): DisputeForm {
          var merchant_name: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> merchant_name = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return DisputeForm(
            merchant_name = merchant_name,
            unknownFields = unknownFields
          )
        }

        // Only the unknown bytes are dropped; merchant_name is returned unchanged.
        override fun redact(value: DisputeForm): DisputeForm = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }
}
