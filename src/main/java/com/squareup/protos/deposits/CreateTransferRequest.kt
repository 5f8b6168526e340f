/*
 * Holds one transfer request as an immutable proto2 message and converts it to and from the
 * protobuf wire format and Android parcels. Instances are made in three ways: by Builder.build, by
 * ADAPTER.decode, or by copy. All three go through the primary constructor, so its init check runs
 * every time. That check requires unit_token and merchant_token to act as a one-of, with at most
 * one of them set. The Builder setters for those two fields keep the same rule by clearing the
 * other field. The companion ADAPTER does sizing, encoding, decoding and redaction, and CREATOR
 * reuses ADAPTER for Parcelable.
 */
package com.squareup.protos.deposits

import android.os.Parcelable
import com.squareup.protos.common.Money
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is nullable and defaults to null. Field tags run from 1 to 10. Tags 2 (unit_token)
 * and 8 (merchant_token) are declared in the class body instead of the constructor so the one-of
 * check can sit next to them. Fields the decoder does not recognise are kept in unknownFields.
 */
class CreateTransferRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val idempotence_key: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  @JvmField
  val amount: Money? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.deposits.BalanceActivityType#ADAPTER"
  )
  @JvmField
  val balance_activity_type: BalanceActivityType? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.protos.deposits.BalanceActivityEntityIdentifier#ADAPTER"
  )
  @JvmField
  val source: BalanceActivityEntityIdentifier? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.protos.deposits.BalanceActivityEntityIdentifier#ADAPTER"
  )
  @JvmField
  val destination: BalanceActivityEntityIdentifier? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val client_ip: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.protos.deposits.TransferMetadata#ADAPTER"
  )
  @JvmField
  val metadata: TransferMetadata? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  @JvmField
  val fee_amount: Money? = null,
  unit_token: String? = null,
  merchant_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CreateTransferRequest, CreateTransferRequest.Builder>(ADAPTER, unknownFields) {
  // unit_token is wire tag 2. It forms a one-of with merchant_token (tag 8), enforced by the init
  // block below.
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val unit_token: String? = unit_token

  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val merchant_token: String? = merchant_token

  init {
    // Both null gives a count of 0 and passes. unit_token = "u" with merchant_token = "m" gives 2,
    // so require throws IllegalArgumentException. Decoded bytes that carry both tag 2 and tag 8
    // therefore fail here as well.
    require(countNonNull(unit_token, merchant_token) <= 1) {
      "At most one of unit_token, merchant_token may be non-null"
    }
  }

  // Assigns the builder's fields directly instead of calling its setters. The one-of setters would
  // clear each other, but this instance already holds at most one token, so nothing is lost.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.idempotence_key = idempotence_key
    builder.amount = amount
    builder.balance_activity_type = balance_activity_type
    builder.source = source
    builder.destination = destination
    builder.client_ip = client_ip
    builder.metadata = metadata
    builder.fee_amount = fee_amount
    builder.unit_token = unit_token
    builder.merchant_token = merchant_token
    // Carries the unknown fields over so that a message rebuilt from this builder re-encodes them.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // The unknown fields are compared too. Two requests whose known fields match but whose unknown
  // bytes differ are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateTransferRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (idempotence_key != other.idempotence_key) return false
    if (amount != other.amount) return false
    if (balance_activity_type != other.balance_activity_type) return false
    if (source != other.source) return false
    if (destination != other.destination) return false
    if (client_ip != other.client_ip) return false
    if (metadata != other.metadata) return false
    if (fee_amount != other.fee_amount) return false
    if (unit_token != other.unit_token) return false
    if (merchant_token != other.merchant_token) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A result
    // that is itself 0 is therefore recomputed on every call. Each step multiplies the running
    // value by 37 and adds the next field's hash, counting a null field as 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (idempotence_key?.hashCode() ?: 0)
      result = result * 37 + (amount?.hashCode() ?: 0)
      result = result * 37 + (balance_activity_type?.hashCode() ?: 0)
      result = result * 37 + (source?.hashCode() ?: 0)
      result = result * 37 + (destination?.hashCode() ?: 0)
      result = result * 37 + (client_ip?.hashCode() ?: 0)
      result = result * 37 + (metadata?.hashCode() ?: 0)
      result = result * 37 + (fee_amount?.hashCode() ?: 0)
      result = result * 37 + (unit_token?.hashCode() ?: 0)
      result = result * 37 + (merchant_token?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Null fields are left out, and string fields go through sanitize before they are shown. With
  // every field null, the output is "CreateTransferRequest{}".
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (idempotence_key != null) result += """idempotence_key=${sanitize(idempotence_key)}"""
    if (amount != null) result += """amount=$amount"""
    if (balance_activity_type != null) result += """balance_activity_type=$balance_activity_type"""
    if (source != null) result += """source=$source"""
    if (destination != null) result += """destination=$destination"""
    if (client_ip != null) result += """client_ip=${sanitize(client_ip)}"""
    if (metadata != null) result += """metadata=$metadata"""
    if (fee_amount != null) result += """fee_amount=$fee_amount"""
    if (unit_token != null) result += """unit_token=${sanitize(unit_token)}"""
    if (merchant_token != null) result += """merchant_token=${sanitize(merchant_token)}"""
    return result.joinToString(prefix = "CreateTransferRequest{", separator = ", ", postfix = "}")
  }

  // copy calls the constructor, so the one-of check applies. On an instance with unit_token set,
  // copy(merchant_token = "m") throws unless it also passes unit_token = null.
  fun copy(
    idempotence_key: String? = this.idempotence_key,
    amount: Money? = this.amount,
    balance_activity_type: BalanceActivityType? = this.balance_activity_type,
    source: BalanceActivityEntityIdentifier? = this.source,
    destination: BalanceActivityEntityIdentifier? = this.destination,
    client_ip: String? = this.client_ip,
    metadata: TransferMetadata? = this.metadata,
    fee_amount: Money? = this.fee_amount,
    unit_token: String? = this.unit_token,
    merchant_token: String? = this.merchant_token,
    unknownFields: ByteString = this.unknownFields
  ): CreateTransferRequest = CreateTransferRequest(idempotence_key, amount, balance_activity_type,
      source, destination, client_ip, metadata, fee_amount, unit_token, merchant_token,
      unknownFields)

  // A mutable builder whose public fields can be set directly or through the chaining setters.
  // Setting the fields directly skips the one-of clearing, so build can then throw.
  class Builder : Message.Builder<CreateTransferRequest, Builder>() {
    @JvmField
    var idempotence_key: String? = null

    @JvmField
    var amount: Money? = null

    @JvmField
    var balance_activity_type: BalanceActivityType? = null

    @JvmField
    var source: BalanceActivityEntityIdentifier? = null

    @JvmField
    var destination: BalanceActivityEntityIdentifier? = null

    @JvmField
    var client_ip: String? = null

    @JvmField
    var metadata: TransferMetadata? = null

    @JvmField
    var fee_amount: Money? = null

    @JvmField
    var unit_token: String? = null

    @JvmField
    var merchant_token: String? = null

    fun idempotence_key(idempotence_key: String?): Builder = apply {
      this.idempotence_key = idempotence_key
    }

    fun amount(amount: Money?): Builder = apply {
      this.amount = amount
    }

    fun balance_activity_type(balance_activity_type: BalanceActivityType?): Builder = apply {
      this.balance_activity_type = balance_activity_type
    }

    fun source(source: BalanceActivityEntityIdentifier?): Builder = apply {
      this.source = source
    }

    fun destination(destination: BalanceActivityEntityIdentifier?): Builder = apply {
      this.destination = destination
    }

    fun client_ip(client_ip: String?): Builder = apply {
      this.client_ip = client_ip
    }

    fun metadata(metadata: TransferMetadata?): Builder = apply {
      this.metadata = metadata
    }

    fun fee_amount(fee_amount: Money?): Builder = apply {
      this.fee_amount = fee_amount
    }

    // Always clears merchant_token, even when the argument is null, so unit_token(null) leaves
    // neither token set. When both token setters are called, the last one wins.
    fun unit_token(unit_token: String?): Builder = apply {
      this.unit_token = unit_token
      this.merchant_token = null
    }

    // This is the mirror of unit_token: it always clears unit_token.
    fun merchant_token(merchant_token: String?): Builder = apply {
      this.merchant_token = merchant_token
      this.unit_token = null
    }

    // buildUnknownFields gathers any unknown fields that were added to this builder, such as those
    // copied in by newBuilder.
    override fun build(): CreateTransferRequest = CreateTransferRequest(
      idempotence_key = idempotence_key,
      amount = amount,
      balance_activity_type = balance_activity_type,
      source = source,
      destination = destination,
      client_ip = client_ip,
      metadata = metadata,
      fee_amount = fee_amount,
      unit_token = unit_token,
      merchant_token = merchant_token,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Encodes the message as length-delimited proto2 under the given type URL.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CreateTransferRequest> = object :
        ProtoAdapter<CreateTransferRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateTransferRequest::class, 
      "type.googleapis.com/squareup.deposits.service.CreateTransferRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: CreateTransferRequest): Int {
        // This total must match the bytes encode writes. For a null field, encodedSizeWithTag adds
        // 0, matching encode, which writes nothing for it.
        var size = `value`.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, `value`.idempotence_key)
        size += Money.ADAPTER.encodedSizeWithTag(3, `value`.amount)
        size += BalanceActivityType.ADAPTER.encodedSizeWithTag(4, `value`.balance_activity_type)
        size += BalanceActivityEntityIdentifier.ADAPTER.encodedSizeWithTag(5, `value`.source)
        size += BalanceActivityEntityIdentifier.ADAPTER.encodedSizeWithTag(6, `value`.destination)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, `value`.client_ip)
        size += TransferMetadata.ADAPTER.encodedSizeWithTag(9, `value`.metadata)
        size += Money.ADAPTER.encodedSizeWithTag(10, `value`.fee_amount)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, `value`.unit_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, `value`.merchant_token)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CreateTransferRequest) {
        // Fields are written in declaration order, so tags 2 and 8 follow tag 10. Protobuf readers
        // accept fields in any order, and the decoder below matches on the tag rather than on
        // position.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, `value`.idempotence_key)
        Money.ADAPTER.encodeWithTag(writer, 3, `value`.amount)
        BalanceActivityType.ADAPTER.encodeWithTag(writer, 4, `value`.balance_activity_type)
        BalanceActivityEntityIdentifier.ADAPTER.encodeWithTag(writer, 5, `value`.source)
        BalanceActivityEntityIdentifier.ADAPTER.encodeWithTag(writer, 6, `value`.destination)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, `value`.client_ip)
        TransferMetadata.ADAPTER.encodeWithTag(writer, 9, `value`.metadata)
        Money.ADAPTER.encodeWithTag(writer, 10, `value`.fee_amount)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, `value`.unit_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, `value`.merchant_token)
        // The unknown fields are written last, exactly as they were kept, so data this code does
        // not model survives a decode followed by an encode.
        writer.writeBytes(`value`.unknownFields)
      }

      override fun decode(reader: ProtoReader): CreateTransferRequest {
        var idempotence_key: String? = null
        var amount: Money? = null
        var balance_activity_type: BalanceActivityType? = null
        var source: BalanceActivityEntityIdentifier? = null
        var destination: BalanceActivityEntityIdentifier? = null
        var client_ip: String? = null
        var metadata: TransferMetadata? = null
        var fee_amount: Money? = null
        var unit_token: String? = null
        var merchant_token: String? = null
        // forEachTag calls the lambda once for each field read and returns the unknown fields it
        // collected. If a tag appears more than once, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> idempotence_key = ProtoAdapter.STRING.decode(reader)
            3 -> amount = Money.ADAPTER.decode(reader)
            // An enum number this code does not know does not fail decoding. It is kept as an
            // unknown varint under tag 4, and balance_activity_type stays null.
            4 -> try {
              balance_activity_type = BalanceActivityType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> source = BalanceActivityEntityIdentifier.ADAPTER.decode(reader)
            6 -> destination = BalanceActivityEntityIdentifier.ADAPTER.decode(reader)
            7 -> client_ip = ProtoAdapter.STRING.decode(reader)
            9 -> metadata = TransferMetadata.ADAPTER.decode(reader)
            10 -> fee_amount = Money.ADAPTER.decode(reader)
            2 -> unit_token = ProtoAdapter.STRING.decode(reader)
            8 -> merchant_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The constructor's one-of check runs here, so input carrying both token tags throws
        // instead of returning a message.
        return CreateTransferRequest(
          idempotence_key = idempotence_key,
          amount = amount,
          balance_activity_type = balance_activity_type,
          source = source,
          destination = destination,
          client_ip = client_ip,
          metadata = metadata,
          fee_amount = fee_amount,
          unit_token = unit_token,
          merchant_token = merchant_token,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted through their own adapters, and unknown fields are dropped.
      // This copy leaves the string fields and balance_activity_type unchanged.
      override fun redact(`value`: CreateTransferRequest): CreateTransferRequest = 
          `value`.copy(
        amount = `value`.amount?.let(Money.ADAPTER::redact),
        source = `value`.source?.let(BalanceActivityEntityIdentifier.ADAPTER::redact),
        destination = `value`.destination?.let(BalanceActivityEntityIdentifier.ADAPTER::redact),
        metadata = `value`.metadata?.let(TransferMetadata.ADAPTER::redact),
        fee_amount = `value`.fee_amount?.let(Money.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Writes and reads parcels through ADAPTER's encoding, so a parcel holds the same bytes as the
     * wire form.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<CreateTransferRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
