/*
 * Models an account as a proto2 message with an id, a name, an AccountType at tag 3 and a nested
 * AccountMetadata at tag 4. Values come in through the constructor, Builder or copy. They go out
 * to bytes through ADAPTER and across Parcels through CREATOR, which also uses ADAPTER. Tags the
 * class does not model, including account type numbers that have no constant, are kept as unknown
 * bytes and written back on encode.
 */
package com.squareup.protos.banking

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
import com.squareup.protos.common.time.DateTime
import com.squareup.protos.connect.v2.common.Money


/**
 * A banking account of the seller. Only the fields the callers read.
 */
class Account(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val name: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.banking.AccountType#ADAPTER",
  )
  @JvmField
  val type: AccountType? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.banking.AccountMetadata#ADAPTER",
  )
  @JvmField
  val metadata: AccountMetadata? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Account, Account.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.name = name
    builder.type = type
    builder.metadata = metadata
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Account) return false
    // Metadata is compared with its own equals. A difference deep inside savings_account also
    // makes two accounts unequal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (name != other.name) return false
    if (type != other.type) return false
    if (metadata != other.metadata) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Fields are folded in by tag order, and the running value is multiplied by 37 before each
      // one. A null field adds 0, so a null id and an id whose hash is 0 weigh the same.
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (metadata?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // id and name are sanitized. type prints its constant name, and metadata prints its own
    // toString nested inside this one.
    if (id != null) result += """id=${sanitize(id)}"""
    if (name != null) result += """name=${sanitize(name)}"""
    if (type != null) result += """type=${type}"""
    if (metadata != null) result += """metadata=${metadata}"""
    return result.joinToString(prefix = "Account{", separator = ", ", postfix = "}")
  }

  fun copy(
    id: String? = this.id,
    name: String? = this.name,
    type: AccountType? = this.type,
    metadata: AccountMetadata? = this.metadata,
    unknownFields: ByteString = this.unknownFields,
  ): Account = Account(id, name, type, metadata, unknownFields)

  class Builder : Message.Builder<Account, Builder>() {
    @JvmField
    var id: String? = null

    @JvmField
    var name: String? = null

    @JvmField
    var type: AccountType? = null

    @JvmField
    var metadata: AccountMetadata? = null

    fun id(id: String?): Builder {
      this.id = id
      return this
    }

    fun name(name: String?): Builder {
      this.name = name
      return this
    }

    fun type(type: AccountType?): Builder {
      this.type = type
      return this
    }

    fun metadata(metadata: AccountMetadata?): Builder {
      this.metadata = metadata
      return this
    }

    override fun build(): Account = Account(id = id, name = name, type = type, metadata = metadata, unknownFields = buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Account> = object : ProtoAdapter<Account>(
      FieldEncoding.LENGTH_DELIMITED,
      Account::class,
      "type.googleapis.com/squareup.banking.Account",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: Account): Int {
        var size = value.unknownFields.size
        // id and name each cost a tag, a length prefix and their UTF-8 bytes. metadata costs a
        // tag, a length prefix and its own encoded size. Any null field costs 0.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        size += AccountType.ADAPTER.encodedSizeWithTag(3, value.type)
        size += AccountMetadata.ADAPTER.encodedSizeWithTag(4, value.metadata)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Account) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        AccountType.ADAPTER.encodeWithTag(writer, 3, value.type)
        AccountMetadata.ADAPTER.encodeWithTag(writer, 4, value.metadata)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Account {
        var id: String? = null
        var name: String? = null
        var type: AccountType? = null
        var metadata: AccountMetadata? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // When a tag repeats, the last value wins. For tag 4, the later metadata replaces the
            // earlier one whole; the two are not merged.
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> try {
              type = AccountType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // A type number with no constant, such as 5, is saved as a varint unknown field
              // under tag 3 so it survives re-encoding. In that case type keeps its earlier value,
              // or null if there was none.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> metadata = AccountMetadata.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Account(id = id, name = name, type = type, metadata = metadata, unknownFields = unknownFields)
      }

      // id, name and type are kept. Only the nested metadata is redacted, through its own adapter,
      // and the unknown bytes are dropped.
      override fun redact(value: Account): Account = value.copy(
        metadata = value.metadata?.let(AccountMetadata.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Account> = AndroidMessage.newCreator<Account, Builder>(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
