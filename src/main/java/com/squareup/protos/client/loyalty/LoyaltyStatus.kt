/*
 * Reports a customer's loyalty standing as an immutable Wire message of five optional fields, with
 * a Builder, a copy method and an adapter that moves it to and from bytes and Android parcels.
 * encodedSize and encode walk tags 1 to 5 in order and then add the kept unknown bytes. decode
 * collects each tag into a local and builds once the message ends. redact passes the nested
 * customer identifier through its own adapter and drops the unknown bytes.
 */
package com.squareup.protos.client.loyalty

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

/**
 * Where a customer stands in the loyalty program: who they are, their balance of points, their
 * phone token, the points the sale earns them and their loyalty account. Tags from 3 on are the
 * project's own.
 */
class LoyaltyStatus(
  customer_identifier: CustomerIdentifier? = null,
  balance: Int? = null,
  phone_token: String? = null,
  earned_points: Int? = null,
  loyalty_account_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<LoyaltyStatus, LoyaltyStatus.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.loyalty.CustomerIdentifier#ADAPTER"
  )
  @JvmField
  val customer_identifier: CustomerIdentifier? = customer_identifier

  /**
   * INT32 fields are varints: a balance of 150 takes one key byte and two value bytes, while a
   * negative balance such as -1 is sign-extended and takes ten value bytes.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val balance: Int? = balance

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val phone_token: String? = phone_token

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val earned_points: Int? = earned_points

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val loyalty_account_token: String? = loyalty_account_token

  /**
   * Copies all five fields and the kept unknown bytes into a fresh builder, so building it
   * unchanged gives an equal status.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.customer_identifier = customer_identifier
    builder.balance = balance
    builder.phone_token = phone_token
    builder.earned_points = earned_points
    builder.loyalty_account_token = loyalty_account_token
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Fields are compared after the unknown bytes; balance and earned points compare as boxed
   * integers by value, with null equal only to null.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LoyaltyStatus) return false
    if (unknownFields() != other.unknownFields()) return false
    if (customer_identifier != other.customer_identifier) return false
    if (balance != other.balance) return false
    if (phone_token != other.phone_token) return false
    if (earned_points != other.earned_points) return false
    if (loyalty_account_token != other.loyalty_account_token) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the inherited field, with zero meaning not yet computed. Example: an unknown-bytes
    // hash of 1 with every field null gives 1*37^5 = 69,343,957.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (customer_identifier?.hashCode() ?: 0)
      result = result * 37 + (balance?.hashCode() ?: 0)
      result = result * 37 + (phone_token?.hashCode() ?: 0)
      result = result * 37 + (earned_points?.hashCode() ?: 0)
      result = result * 37 + (loyalty_account_token?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, in tag order, so an empty status prints LoyaltyStatus{};
    // the nested identifier prints through its own toString.
    if (customer_identifier != null) result += """customer_identifier=$customer_identifier"""
    if (balance != null) result += """balance=$balance"""
    if (phone_token != null) result += """phone_token=$phone_token"""
    if (earned_points != null) result += """earned_points=$earned_points"""
    if (loyalty_account_token != null) result += """loyalty_account_token=$loyalty_account_token"""
    return result.joinToString(prefix = "LoyaltyStatus{", separator = ", ", postfix = "}")
  }

  /**
   * Every parameter defaults to the current value; redact uses this to replace just the identifier
   * and the unknown bytes.
   */
  fun copy(
    customer_identifier: CustomerIdentifier? = this.customer_identifier,
    balance: Int? = this.balance,
    phone_token: String? = this.phone_token,
    earned_points: Int? = this.earned_points,
    loyalty_account_token: String? = this.loyalty_account_token,
    unknownFields: ByteString = this.unknownFields()
  ): LoyaltyStatus = LoyaltyStatus(
    customer_identifier, balance, phone_token, earned_points, loyalty_account_token, unknownFields
  )

  /**
   * Builder fields are public; setters assign without checks and return the builder so calls
   * chain, and build takes the unknown fields collected so far.
   */
  class Builder : Message.Builder<LoyaltyStatus, Builder>() {
    @JvmField
    var customer_identifier: CustomerIdentifier? = null

    @JvmField
    var balance: Int? = null

    @JvmField
    var phone_token: String? = null

    @JvmField
    var earned_points: Int? = null

    @JvmField
    var loyalty_account_token: String? = null

    fun customer_identifier(customer_identifier: CustomerIdentifier?): Builder {
      this.customer_identifier = customer_identifier
      return this
    }

    fun balance(balance: Int?): Builder {
      this.balance = balance
      return this
    }

    fun phone_token(phone_token: String?): Builder {
      this.phone_token = phone_token
      return this
    }

    fun earned_points(earned_points: Int?): Builder {
      this.earned_points = earned_points
      return this
    }

    fun loyalty_account_token(loyalty_account_token: String?): Builder {
      this.loyalty_account_token = loyalty_account_token
      return this
    }

    override fun build(): LoyaltyStatus = LoyaltyStatus(
      customer_identifier = customer_identifier,
      balance = balance,
      phone_token = phone_token,
      earned_points = earned_points,
      loyalty_account_token = loyalty_account_token,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Why points were accrued to a customer: the caller names how the customer's phone number came to
   * the sale. Only the keyed-in reason is named by callers.
   */
  enum class ReasonForPointAccrual(
    override val value: Int
  ) : WireEnum {
    ACCRUAL_REASON_PHONE_KEYED_IN(0),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ReasonForPointAccrual> = object : EnumAdapter<ReasonForPointAccrual>(
        ReasonForPointAccrual::class,
        Syntax.PROTO_2,
        null
      ) {
        // Delegates to fromValue, so the adapter treats any number other than 0 as an unknown
        // constant.
        override fun fromValue(value: Int): ReasonForPointAccrual? = ReasonForPointAccrual.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): ReasonForPointAccrual? = when (value) {
        // 0 is the only number that maps to a constant; any other returns null.
        0 -> ACCRUAL_REASON_PHONE_KEYED_IN
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LoyaltyStatus> = object : ProtoAdapter<LoyaltyStatus>(
      FieldEncoding.LENGTH_DELIMITED,
      LoyaltyStatus::class,
      "type.googleapis.com/squareup.client.loyalty.LoyaltyStatus",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: LoyaltyStatus): Int {
        // Must equal the bytes encode writes, because the total prefixes this message when it is
        // nested; null fields add nothing.
        var size = value.unknownFields().size
        size += CustomerIdentifier.ADAPTER.encodedSizeWithTag(1, value.customer_identifier)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.balance)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.phone_token)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.earned_points)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.loyalty_account_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LoyaltyStatus) {
        // Tags are written in ascending order with the unknown bytes after them, so unread fields
        // from a sender survive a decode-encode round trip.
        CustomerIdentifier.ADAPTER.encodeWithTag(writer, 1, value.customer_identifier)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.balance)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.phone_token)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.earned_points)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.loyalty_account_token)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): LoyaltyStatus {
        var customer_identifier: CustomerIdentifier? = null
        var balance: Int? = null
        var phone_token: String? = null
        var earned_points: Int? = null
        var loyalty_account_token: String? = null
        // forEachTag reads until the message ends; a repeated tag overwrites the earlier value,
        // and any tag outside 1 to 5 is kept as unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> customer_identifier = CustomerIdentifier.ADAPTER.decode(reader)
            2 -> balance = ProtoAdapter.INT32.decode(reader)
            3 -> phone_token = ProtoAdapter.STRING.decode(reader)
            4 -> earned_points = ProtoAdapter.INT32.decode(reader)
            5 -> loyalty_account_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LoyaltyStatus(
          customer_identifier = customer_identifier,
          balance = balance,
          phone_token = phone_token,
          earned_points = earned_points,
          loyalty_account_token = loyalty_account_token,
          unknownFields = unknownFields
        )
      }

      // Balance, points and both tokens are kept as they are; only the customer identifier, when
      // present, is redacted through its adapter, and a null identifier stays null.
      override fun redact(value: LoyaltyStatus): LoyaltyStatus = value.copy(
        customer_identifier = value.customer_identifier?.let(CustomerIdentifier.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * CREATOR is built from ADAPTER, so a status read from a parcel goes through the same decode.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<LoyaltyStatus> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
