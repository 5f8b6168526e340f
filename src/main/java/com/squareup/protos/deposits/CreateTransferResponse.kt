/*
 * Carries the result of a transfer as two optional nested messages: a BalanceActivity holding a
 * Money amount, and a StatusMessage with a title and a description. Each of the three classes
 * follows one pattern: a constructor taking the fields plus unknown bytes, a Builder and a copy
 * that end in that constructor, and a companion ADAPTER. The outer adapter hands each nested field
 * to that class's own ADAPTER for sizing, writing and reading. Redaction walks down into both
 * nested messages. Nothing here ties the two fields together, so both, one or neither may be set.
 */
package com.squareup.protos.deposits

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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import com.squareup.protos.common.Money


/**
 * The outcome of a transfer: the activity it made, or why it was refused.
 */
class CreateTransferResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.deposits.CreateTransferResponse${'$'}BalanceActivity#ADAPTER",
  )
  @JvmField
  val balance_activity: BalanceActivity? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.deposits.CreateTransferResponse${'$'}StatusMessage#ADAPTER",
  )
  @JvmField
  val status_message: StatusMessage? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<CreateTransferResponse, CreateTransferResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Both nested references and the unknown bytes go into the builder, so build() on an untouched
   * builder gives an equal response.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.balance_activity = balance_activity
    builder.status_message = status_message
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateTransferResponse) return false
    if (unknownFields != other.unknownFields) return false
    // Nested messages are compared with their own equals, which also checks their unknown bytes. A
    // difference in a nested message's unknown bytes therefore makes the responses unequal.
    if (balance_activity != other.balance_activity) return false
    if (status_message != other.status_message) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Take u as the unknown-fields hash and a response with only status_message set to s. The
      // result is then (u*37 + 0)*37 plus the hash of s.
      result = result * 37 + (balance_activity?.hashCode() ?: 0)
      result = result * 37 + (status_message?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Nested messages print through their own toString, so the output nests, for example
    // CreateTransferResponse{status_message=StatusMessage{...}}.
    if (balance_activity != null) result += """balance_activity=${balance_activity}"""
    if (status_message != null) result += """status_message=${status_message}"""
    return result.joinToString(prefix = "CreateTransferResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value. For example, copy(status_message = null) keeps
   * the activity and the unknown bytes and drops only the message.
   */
  fun copy(
    balance_activity: BalanceActivity? = this.balance_activity,
    status_message: StatusMessage? = this.status_message,
    unknownFields: ByteString = this.unknownFields,
  ): CreateTransferResponse = CreateTransferResponse(balance_activity, status_message, unknownFields)

  class Builder : Message.Builder<CreateTransferResponse, Builder>() {
    @JvmField
    var balance_activity: BalanceActivity? = null

    @JvmField
    var status_message: StatusMessage? = null

    fun balance_activity(balance_activity: BalanceActivity?): Builder {
      this.balance_activity = balance_activity
      return this
    }

    fun status_message(status_message: StatusMessage?): Builder {
      this.status_message = status_message
      return this
    }

    override fun build(): CreateTransferResponse = CreateTransferResponse(balance_activity = balance_activity, status_message = status_message, unknownFields = buildUnknownFields())
  }

  /**
   * The balance activity a transfer made.
   */
  class BalanceActivity(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.Money#ADAPTER",
    )
    @JvmField
    val amount: Money? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<BalanceActivity, BalanceActivity.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      // The amount reference and the unknown bytes carry over, so an untouched builder rebuilds an
      // equal activity.
      builder.amount = amount
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is BalanceActivity) return false
      if (unknownFields != other.unknownFields) return false
      if (amount != other.amount) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // A null amount adds 0, leaving the unknown-fields hash times 37.
        result = result * 37 + (amount?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (amount != null) result += """amount=${amount}"""
      return result.joinToString(prefix = "BalanceActivity{", separator = ", ", postfix = "}")
    }

    fun copy(
      amount: Money? = this.amount,
      unknownFields: ByteString = this.unknownFields,
    ): BalanceActivity = BalanceActivity(amount, unknownFields)

    class Builder : Message.Builder<BalanceActivity, Builder>() {
      @JvmField
      var amount: Money? = null

      fun amount(amount: Money?): Builder {
        this.amount = amount
        return this
      }

      override fun build(): BalanceActivity = BalanceActivity(amount = amount, unknownFields = buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<BalanceActivity> = object : ProtoAdapter<BalanceActivity>(
        FieldEncoding.LENGTH_DELIMITED,
        BalanceActivity::class,
        "type.googleapis.com/squareup.deposits.CreateTransferResponse.BalanceActivity",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(value: BalanceActivity): Int {
          var size = value.unknownFields.size
          // Money's adapter sizes the amount with its tag and length prefix included, and gives 0
          // when the amount is null.
          size += Money.ADAPTER.encodedSizeWithTag(1, value.amount)
          return size
        }

        override fun encode(writer: ProtoWriter, value: BalanceActivity) {
          // The amount is written as a length-delimited nested message under tag 1, and the
          // unknown bytes follow it.
          Money.ADAPTER.encodeWithTag(writer, 1, value.amount)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): BalanceActivity {
          var amount: Money? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // If tag 1 appears twice, the later amount replaces the earlier one, because the
              // decoded value is simply assigned.
              1 -> amount = Money.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return BalanceActivity(amount = amount, unknownFields = unknownFields)
        }

        // This redaction also passes the amount through Money's adapter. A null amount skips the
        // let block and stays null.
        override fun redact(value: BalanceActivity): BalanceActivity = value.copy(
          amount = value.amount?.let(Money.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Parceling an activity goes through ADAPTER, amount included.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<BalanceActivity> = AndroidMessage.newCreator<BalanceActivity, Builder>(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * A message to show the seller about the transfer.
   */
  class StatusMessage(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val title: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val description: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<StatusMessage, StatusMessage.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      // Title, description and unknown bytes all carry over into the builder.
      builder.title = title
      builder.description = description
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is StatusMessage) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (description != other.description) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // Title and description each add their string hash, or 0 when null, before the next
        // multiply by 37.
        result = result * 37 + (title?.hashCode() ?: 0)
        result = result * 37 + (description?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Both strings pass through sanitize before printing, and a null one is left out of the
      // list.
      if (title != null) result += """title=${sanitize(title)}"""
      if (description != null) result += """description=${sanitize(description)}"""
      return result.joinToString(prefix = "StatusMessage{", separator = ", ", postfix = "}")
    }

    fun copy(
      title: String? = this.title,
      description: String? = this.description,
      unknownFields: ByteString = this.unknownFields,
    ): StatusMessage = StatusMessage(title, description, unknownFields)

    class Builder : Message.Builder<StatusMessage, Builder>() {
      @JvmField
      var title: String? = null

      @JvmField
      var description: String? = null

      fun title(title: String?): Builder {
        this.title = title
        return this
      }

      fun description(description: String?): Builder {
        this.description = description
        return this
      }

      override fun build(): StatusMessage = StatusMessage(title = title, description = description, unknownFields = buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<StatusMessage> = object : ProtoAdapter<StatusMessage>(
        FieldEncoding.LENGTH_DELIMITED,
        StatusMessage::class,
        "type.googleapis.com/squareup.deposits.CreateTransferResponse.StatusMessage",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(value: StatusMessage): Int {
          var size = value.unknownFields.size
          // The STRING adapter's size includes the tag, the length prefix and the encoded bytes of
          // the text, and it is 0 for a null string.
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
          return size
        }

        override fun encode(writer: ProtoWriter, value: StatusMessage) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
          // The unknown bytes go after tags 1 and 2, matching the sum in encodedSize.
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): StatusMessage {
          var title: String? = null
          var description: String? = null
          // Tags other than 1 and 2 end up in unknownFields, and a tag seen twice keeps the last
          // string read.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              2 -> description = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return StatusMessage(title = title, description = description, unknownFields = unknownFields)
        }

        // Only the unknown bytes are cleared, so the title and description survive redaction.
        override fun redact(value: StatusMessage): StatusMessage = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      val CREATOR: Parcelable.Creator<StatusMessage> = AndroidMessage.newCreator<StatusMessage, Builder>(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CreateTransferResponse> = object : ProtoAdapter<CreateTransferResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      CreateTransferResponse::class,
      "type.googleapis.com/squareup.deposits.CreateTransferResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: CreateTransferResponse): Int {
        var size = value.unknownFields.size
        // Each nested size comes from that class's adapter, which already counts the nested
        // message's own unknown bytes. The outer unknown bytes are added once, above.
        size += BalanceActivity.ADAPTER.encodedSizeWithTag(1, value.balance_activity)
        size += StatusMessage.ADAPTER.encodedSizeWithTag(2, value.status_message)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CreateTransferResponse) {
        // Nested messages go out in tag order, 1 then 2, each framed by its own adapter, and the
        // outer unknown bytes are appended last.
        BalanceActivity.ADAPTER.encodeWithTag(writer, 1, value.balance_activity)
        StatusMessage.ADAPTER.encodeWithTag(writer, 2, value.status_message)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CreateTransferResponse {
        var balance_activity: BalanceActivity? = null
        var status_message: StatusMessage? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // The nested adapter reads unknown fields inside the activity into the activity
            // itself, not into this response's unknownFields.
            1 -> balance_activity = BalanceActivity.ADAPTER.decode(reader)
            2 -> status_message = StatusMessage.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateTransferResponse(balance_activity = balance_activity, status_message = status_message, unknownFields = unknownFields)
      }

      // Redaction recurses: the activity's amount is redacted by Money's adapter, and the status
      // message keeps its text. All three levels lose their unknown bytes.
      override fun redact(value: CreateTransferResponse): CreateTransferResponse = value.copy(
        balance_activity = value.balance_activity?.let(BalanceActivity.ADAPTER::redact),
        status_message = value.status_message?.let(StatusMessage.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The parcel creator reuses ADAPTER, so a parcelled response carries both nested messages in
     * their encoded form.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<CreateTransferResponse> = AndroidMessage.newCreator<CreateTransferResponse, Builder>(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
