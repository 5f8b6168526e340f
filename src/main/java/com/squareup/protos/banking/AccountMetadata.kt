/*
 * Wraps details that depend on the kind of account. Only savings details are modelled, held at tag
 * 1 as a nested SavingsAccountMetadata message. Account embeds this message at its tag 4, and
 * Account's adapter calls this ADAPTER to size, write, read and redact it. Unknown tags read here
 * stay on this message, not on the enclosing Account.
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
 * Extra details of an account, by account kind.
 */
class AccountMetadata(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.banking.SavingsAccountMetadata#ADAPTER",
  )
  @JvmField
  val savings_account: SavingsAccountMetadata? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<AccountMetadata, AccountMetadata.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.savings_account = savings_account
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AccountMetadata) return false
    if (unknownFields != other.unknownFields) return false
    // Whether the savings details are equal depends on SavingsAccountMetadata's own equals.
    if (savings_account != other.savings_account) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (savings_account?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A message with no savings details prints as AccountMetadata{}.
    if (savings_account != null) result += """savings_account=${savings_account}"""
    return result.joinToString(prefix = "AccountMetadata{", separator = ", ", postfix = "}")
  }

  fun copy(
    savings_account: SavingsAccountMetadata? = this.savings_account,
    unknownFields: ByteString = this.unknownFields,
  ): AccountMetadata = AccountMetadata(savings_account, unknownFields)

  class Builder : Message.Builder<AccountMetadata, Builder>() {
    @JvmField
    var savings_account: SavingsAccountMetadata? = null

    fun savings_account(savings_account: SavingsAccountMetadata?): Builder {
      this.savings_account = savings_account
      return this
    }

    override fun build(): AccountMetadata = AccountMetadata(savings_account = savings_account, unknownFields = buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AccountMetadata> = object : ProtoAdapter<AccountMetadata>(
      FieldEncoding.LENGTH_DELIMITED,
      AccountMetadata::class,
      "type.googleapis.com/squareup.banking.AccountMetadata",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: AccountMetadata): Int {
        var size = value.unknownFields.size
        // The size is the nested message's encoded size plus its tag and length prefix, or 0 when
        // savings_account is null. An AccountMetadata with no details therefore encodes to just
        // its unknown bytes.
        size += SavingsAccountMetadata.ADAPTER.encodedSizeWithTag(1, value.savings_account)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AccountMetadata) {
        SavingsAccountMetadata.ADAPTER.encodeWithTag(writer, 1, value.savings_account)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AccountMetadata {
        var savings_account: SavingsAccountMetadata? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag-1 record replaces the first whole; the two are not merged.
            1 -> savings_account = SavingsAccountMetadata.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AccountMetadata(savings_account = savings_account, unknownFields = unknownFields)
      }

      // Redaction is passed down to SavingsAccountMetadata.ADAPTER, so that adapter decides what
      // is hidden. A null savings_account stays null.
      override fun redact(value: AccountMetadata): AccountMetadata = value.copy(
        savings_account = value.savings_account?.let(SavingsAccountMetadata.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Rebuilds instances from a Parcel by decoding the stored bytes with ADAPTER.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<AccountMetadata> = AndroidMessage.newCreator<AccountMetadata, Builder>(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
