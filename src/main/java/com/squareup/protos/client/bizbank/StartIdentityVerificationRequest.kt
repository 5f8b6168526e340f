/*
 * Bundles the owner's address, birth date and social security number into a proto2 message, each
 * optional, and moves it between wire bytes, a Builder, a copy and an Android Parcel. The address
 * and date are nested messages whose own adapters encode, decode and redact them, while the number
 * is a plain string. toString and redact handle the number specially: toString only shows that it
 * is present, and redact removes it. Tags that ADAPTER does not recognise are kept as raw bytes
 * and written back after the three known fields.
 */
package com.squareup.protos.client.bizbank

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import com.squareup.protos.common.location.GlobalAddress
import com.squareup.protos.common.time.YearMonthDay
import okio.ByteString

/**
 * Starts verifying the account owner's identity with their address, birth date and social security number.
 */
public class StartIdentityVerificationRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.common.location.GlobalAddress#ADAPTER"
  )
  @JvmField
  public val owner_address: GlobalAddress? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.common.time.YearMonthDay#ADAPTER"
  )
  @JvmField
  public val owner_birth_date: YearMonthDay? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val owner_social_security_number: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<StartIdentityVerificationRequest, StartIdentityVerificationRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies all three values and the unknown bytes, so an untouched builder rebuilds an equal
   * message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.owner_address = owner_address
    builder.owner_birth_date = owner_birth_date
    builder.owner_social_security_number = owner_social_security_number
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StartIdentityVerificationRequest) return false
    // Unknown bytes are compared first, then each field; the nested address and date compare
    // through their own equals.
    if (unknownFields != other.unknownFields) return false
    if (owner_address != other.owner_address) return false
    if (owner_birth_date != other.owner_birth_date) return false
    if (owner_social_security_number != other.owner_social_security_number) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      // Folds the fields in declaration order. With hashes u, a, d and s the result is ((u * 37 +
      // a) * 37 + d) * 37 + s, and a null field counts as 0. A zero result is not cached and is
      // computed again on the next call.
      result = unknownFields.hashCode()
      result = result * 37 + (owner_address?.hashCode() ?: 0)
      result = result * 37 + (owner_birth_date?.hashCode() ?: 0)
      result = result * 37 + (owner_social_security_number?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (owner_address != null) result += """owner_address=$owner_address"""
    if (owner_birth_date != null) result += """owner_birth_date=$owner_birth_date"""
    // The number's value is never printed, only a masking marker showing that it is set. The
    // address and date print through their own toString.
    if (owner_social_security_number != null) result += """owner_social_security_number=██"""
    return result.joinToString(prefix = "StartIdentityVerificationRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this message's value, so copy(owner_social_security_number = null)
   * clears only the number.
   */
  public fun copy(
    owner_address: GlobalAddress? = this.owner_address,
    owner_birth_date: YearMonthDay? = this.owner_birth_date,
    owner_social_security_number: String? = this.owner_social_security_number,
    unknownFields: ByteString = this.unknownFields
  ): StartIdentityVerificationRequest = StartIdentityVerificationRequest(owner_address, owner_birth_date, owner_social_security_number, unknownFields)

  public class Builder : Message.Builder<StartIdentityVerificationRequest, Builder>() {
    @JvmField
    public var owner_address: GlobalAddress? = null

    @JvmField
    public var owner_birth_date: YearMonthDay? = null

    @JvmField
    public var owner_social_security_number: String? = null

    public fun owner_address(owner_address: GlobalAddress?): Builder {
      this.owner_address = owner_address
      return this
    }

    public fun owner_birth_date(owner_birth_date: YearMonthDay?): Builder {
      this.owner_birth_date = owner_birth_date
      return this
    }

    public fun owner_social_security_number(owner_social_security_number: String?): Builder {
      this.owner_social_security_number = owner_social_security_number
      return this
    }

    // No field is required, so an empty builder yields a message with all three fields null.
    override fun build(): StartIdentityVerificationRequest = StartIdentityVerificationRequest(owner_address, owner_birth_date, owner_social_security_number, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StartIdentityVerificationRequest> = object : ProtoAdapter<StartIdentityVerificationRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      StartIdentityVerificationRequest::class,
      "type.googleapis.com/squareup.client.bizbank.StartIdentityVerificationRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: StartIdentityVerificationRequest): Int {
        var size = value.unknownFields.size
        // Each present nested message adds its tag, length prefix and body, and a null field adds
        // nothing. These three sums must match what encode writes.
        size += GlobalAddress.ADAPTER.encodedSizeWithTag(1, value.owner_address)
        size += YearMonthDay.ADAPTER.encodedSizeWithTag(2, value.owner_birth_date)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.owner_social_security_number)
        return size
      }

      override fun encode(writer: ProtoWriter, value: StartIdentityVerificationRequest) {
        // Fields are written in tag order 1, 2, 3, followed by the unknown bytes, which therefore
        // always come after the known fields in the output.
        GlobalAddress.ADAPTER.encodeWithTag(writer, 1, value.owner_address)
        YearMonthDay.ADAPTER.encodeWithTag(writer, 2, value.owner_birth_date)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.owner_social_security_number)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): StartIdentityVerificationRequest {
        var owner_address: GlobalAddress? = null
        var owner_birth_date: YearMonthDay? = null
        var owner_social_security_number: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each nested message is read from its own length-delimited span. A repeated tag
            // replaces the earlier value instead of merging with it.
            1 -> owner_address = GlobalAddress.ADAPTER.decode(reader)
            2 -> owner_birth_date = YearMonthDay.ADAPTER.decode(reader)
            3 -> owner_social_security_number = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StartIdentityVerificationRequest(owner_address, owner_birth_date, owner_social_security_number, unknownFields)
      }

      // The address and date are replaced by their adapters' redacted forms, the number is set to
      // null and the unknown bytes are dropped. As a result, neither the number nor any
      // unrecognised bytes remain in the returned copy.
      override fun redact(value: StartIdentityVerificationRequest): StartIdentityVerificationRequest = value.copy(
        owner_address = value.owner_address?.let(GlobalAddress.ADAPTER::redact),
        owner_birth_date = value.owner_birth_date?.let(YearMonthDay.ADAPTER::redact),
        owner_social_security_number = null,
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Declared after ADAPTER, which it uses to write and read Parcels.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<StartIdentityVerificationRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
