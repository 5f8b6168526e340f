/*
 * Returns a list of Account messages under repeated tag 1. The constructor freezes the list,
 * ADAPTER writes and reads one tag-1 record per account in order, and CREATOR moves responses
 * through a Parcel with that adapter. Each account carries its own nested metadata and unknown
 * bytes, so sizing, encoding and redacting the list all go down through Account.ADAPTER.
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
 * The accounts of a list-accounts call.
 */
class ListAccountsResponse(
  accounts: List<Account> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ListAccountsResponse, ListAccountsResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.banking.Account#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val accounts: List<Account> = immutableCopyOf("accounts", accounts)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.accounts = accounts
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListAccountsResponse) return false
    if (unknownFields != other.unknownFields) return false
    // Accounts are compared with Account.equals, which includes their nested metadata and unknown
    // bytes. Order matters.
    if (accounts != other.accounts) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + accounts.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Each account prints through Account.toString, so the output nests as
    // ListAccountsResponse{accounts=[Account{...}]}.
    if (accounts.isNotEmpty()) result += """accounts=${accounts}"""
    return result.joinToString(prefix = "ListAccountsResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    accounts: List<Account> = this.accounts,
    unknownFields: ByteString = this.unknownFields,
  ): ListAccountsResponse = ListAccountsResponse(accounts, unknownFields)

  class Builder : Message.Builder<ListAccountsResponse, Builder>() {
    @JvmField
    var accounts: List<Account> = emptyList()

    fun accounts(accounts: List<Account>): Builder {
      // Null elements are rejected when the list is set. The list is copied only when build runs
      // the constructor.
      checkElementsNotNull(accounts)
      this.accounts = accounts
      return this
    }

    override fun build(): ListAccountsResponse = ListAccountsResponse(accounts = accounts, unknownFields = buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListAccountsResponse> = object : ProtoAdapter<ListAccountsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ListAccountsResponse::class,
      "type.googleapis.com/squareup.banking.ListAccountsResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: ListAccountsResponse): Int {
        var size = value.unknownFields.size
        // Each account adds its tag, a length prefix and Account.ADAPTER's size for it, which
        // itself includes that account's metadata and unknown bytes.
        size += Account.ADAPTER.asRepeated().encodedSizeWithTag(1, value.accounts)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListAccountsResponse) {
        Account.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.accounts)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ListAccountsResponse {
        val accounts = mutableListOf<Account>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record appends one decoded account, so wire order is kept. Unknown tags
            // inside an account stay on that account.
            1 -> accounts.add(Account.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListAccountsResponse(accounts = accounts, unknownFields = unknownFields)
      }

      // Each account is redacted by Account.ADAPTER, which clears its unknown bytes and redacts
      // its metadata but keeps id, name and type. This response's own unknown bytes are dropped
      // too.
      override fun redact(value: ListAccountsResponse): ListAccountsResponse = value.copy(
        accounts = value.accounts.redactElements(Account.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Rebuilds responses from a Parcel by decoding the stored bytes with ADAPTER.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ListAccountsResponse> = AndroidMessage.newCreator<ListAccountsResponse, Builder>(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
