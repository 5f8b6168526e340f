/*
 * Carries a list of Owner messages under repeated tag 1 and asks for the accounts of each owner.
 * The constructor freezes the list with immutableCopyOf. ADAPTER writes one tag-1 record per owner
 * and reads them back in the same order. CREATOR moves the request through a Parcel using that
 * adapter.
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
 * Lists the accounts of the given owners.
 */
class ListAccountsRequest(
  owners: List<Owner> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ListAccountsRequest, ListAccountsRequest.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.banking.Owner#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val owners: List<Owner> = immutableCopyOf("owners", owners)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.owners = owners
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListAccountsRequest) return false
    if (unknownFields != other.unknownFields) return false
    // Owner order matters: the same owners listed in a different order make two requests unequal.
    if (owners != other.owners) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + owners.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (owners.isNotEmpty()) result += """owners=${owners}"""
    return result.joinToString(prefix = "ListAccountsRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    owners: List<Owner> = this.owners,
    unknownFields: ByteString = this.unknownFields,
  ): ListAccountsRequest = ListAccountsRequest(owners, unknownFields)

  class Builder : Message.Builder<ListAccountsRequest, Builder>() {
    @JvmField
    var owners: List<Owner> = emptyList()

    fun owners(owners: List<Owner>): Builder {
      // Null elements are rejected here, when the list is set. The list is copied only later, when
      // build calls the constructor.
      checkElementsNotNull(owners)
      this.owners = owners
      return this
    }

    override fun build(): ListAccountsRequest = ListAccountsRequest(owners = owners, unknownFields = buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListAccountsRequest> = object : ProtoAdapter<ListAccountsRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ListAccountsRequest::class,
      "type.googleapis.com/squareup.banking.ListAccountsRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: ListAccountsRequest): Int {
        var size = value.unknownFields.size
        // Two owners add two tagged, length-prefixed records. An empty list adds 0, so a request
        // with no owners and no unknown bytes encodes to zero bytes.
        size += Owner.ADAPTER.asRepeated().encodedSizeWithTag(1, value.owners)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListAccountsRequest) {
        Owner.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.owners)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ListAccountsRequest {
        val owners = mutableListOf<Owner>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record appends one owner, so duplicates and wire order are both kept.
            1 -> owners.add(Owner.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListAccountsRequest(owners = owners, unknownFields = unknownFields)
      }

      // Each owner goes through Owner.ADAPTER's redact, and the unknown bytes are dropped.
      override fun redact(value: ListAccountsRequest): ListAccountsRequest = value.copy(
        owners = value.owners.redactElements(Owner.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ListAccountsRequest> = AndroidMessage.newCreator<ListAccountsRequest, Builder>(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
