/*
 * Reports a unit's balance status as a Wire proto2 message holding two repeated enum lists, the
 * views a seller may see and the balance activity types that are open. The companion ADAPTER
 * encodes tag 1, then tag 2, then the retained unknown bytes, and decode rebuilds the lists by
 * appending one value per occurrence. Unknown enum numbers in either list are kept as unknown
 * fields instead of failing the decode. The immutable message changes through copy or a Builder
 * whose build copies the lists, and CREATOR parcels it through the same ADAPTER.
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
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * The balance status of a unit: the views the seller may see ([view_capability]) and the kinds of
 * money movement open to it ([eligible_balance_activity]).
 */
class GetBalanceStatusResponse(
  view_capability: List<ViewCapability> = emptyList(),
  eligible_balance_activity: List<BalanceActivityType> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetBalanceStatusResponse, GetBalanceStatusResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Repeated enum at tag 1, stored as an immutable copy of the constructor argument, so the
   * caller's list can change without affecting the message.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.deposits.GetBalanceStatusResponse${'$'}ViewCapability#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val view_capability: List<ViewCapability> = immutableCopyOf("view_capability", view_capability)

  /**
   * Repeated tag 2 uses the BalanceActivityType adapter, the same one
   * EligibleInstrumentsForActivity uses for its activity_type.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.deposits.BalanceActivityType#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val eligible_balance_activity: List<BalanceActivityType> =
    immutableCopyOf("eligible_balance_activity", eligible_balance_activity)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.view_capability = view_capability
    builder.eligible_balance_activity = eligible_balance_activity
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes are compared first, then both lists in order. The same values in a different
   * order do not count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBalanceStatusResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (view_capability != other.view_capability) return false
    if (eligible_balance_activity != other.eligible_balance_activity) return false
    return true
  }

  /**
   * Cached after the first non-zero result. Each list's own hash is folded in with the multiplier
   * 37, so element order affects the value.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + view_capability.hashCode()
      result = result * 37 + eligible_balance_activity.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * An empty list is left out, so a message with nothing set prints as GetBalanceStatusResponse{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (view_capability.isNotEmpty()) result += """view_capability=$view_capability"""
    if (eligible_balance_activity.isNotEmpty()) {
      result += """eligible_balance_activity=$eligible_balance_activity"""
    }
    return result.joinToString(prefix = "GetBalanceStatusResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    view_capability: List<ViewCapability> = this.view_capability,
    eligible_balance_activity: List<BalanceActivityType> = this.eligible_balance_activity,
    unknownFields: ByteString = this.unknownFields
  ): GetBalanceStatusResponse =
    GetBalanceStatusResponse(view_capability, eligible_balance_activity, unknownFields)

  /**
   * The lists are public fields, so direct assignment bypasses the null-element check in the
   * setter methods below. Both lists start out empty.
   */
  class Builder : Message.Builder<GetBalanceStatusResponse, Builder>() {
    @JvmField
    var view_capability: List<ViewCapability> = listOf()

    @JvmField
    var eligible_balance_activity: List<BalanceActivityType> = listOf()

    // Throws if any element is null, and stores the list without copying it.
    fun view_capability(view_capability: List<ViewCapability>): Builder {
      checkElementsNotNull(view_capability)
      this.view_capability = view_capability
      return this
    }

    fun eligible_balance_activity(eligible_balance_activity: List<BalanceActivityType>): Builder {
      checkElementsNotNull(eligible_balance_activity)
      this.eligible_balance_activity = eligible_balance_activity
      return this
    }

    // The constructor makes immutable copies of both lists, so the builder can keep changing after
    // build without affecting the result.
    override fun build(): GetBalanceStatusResponse =
      GetBalanceStatusResponse(view_capability, eligible_balance_activity, buildUnknownFields())
  }

  /** A part of the balance views that the seller may see. Only the value callers name is known. */
  enum class ViewCapability(
    override val value: Int
  ) : WireEnum {
    DIRECT_DEPOSIT_ACCOUNT(1),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ViewCapability> = object : EnumAdapter<ViewCapability>(
        ViewCapability::class,
        PROTO_2,
        null
      ) {
        // A null from fromValue makes decode throw EnumConstantNotFoundException, which the
        // message adapter turns into an unknown field.
        override fun fromValue(value: Int): ViewCapability? = ViewCapability.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): ViewCapability? = when (value) {
        1 -> DIRECT_DEPOSIT_ACCOUNT
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetBalanceStatusResponse> = object :
      ProtoAdapter<GetBalanceStatusResponse>(
        FieldEncoding.LENGTH_DELIMITED,
        GetBalanceStatusResponse::class,
        "type.googleapis.com/squareup.deposits.service.GetBalanceStatusResponse",
        PROTO_2,
        null
      ) {
      // Must equal the byte count encode produces. Empty lists add nothing, and every present
      // element adds its tag and varint.
      override fun encodedSize(value: GetBalanceStatusResponse): Int {
        var size = value.unknownFields.size
        size += ViewCapability.ADAPTER.asRepeated().encodedSizeWithTag(1, value.view_capability)
        size += BalanceActivityType.ADAPTER.asRepeated()
          .encodedSizeWithTag(2, value.eligible_balance_activity)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetBalanceStatusResponse) {
        ViewCapability.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.view_capability)
        BalanceActivityType.ADAPTER.asRepeated()
          .encodeWithTag(writer, 2, value.eligible_balance_activity)
        writer.writeBytes(value.unknownFields)
      }

      // For example, if tag 1 carries 1 and then 7, view_capability becomes
      // [DIRECT_DEPOSIT_ACCOUNT], and 7 is saved as an unknown varint under tag 1 so that encode
      // writes it back.
      override fun decode(reader: ProtoReader): GetBalanceStatusResponse {
        val view_capability = mutableListOf<ViewCapability>()
        val eligible_balance_activity = mutableListOf<BalanceActivityType>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              view_capability.add(ViewCapability.ADAPTER.decode(reader))
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Same recovery as tag 1: an unknown activity number is preserved in unknownFields
            // under tag 2 and left out of the list.
            2 -> try {
              eligible_balance_activity.add(BalanceActivityType.ADAPTER.decode(reader))
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBalanceStatusResponse(
          view_capability = view_capability,
          eligible_balance_activity = eligible_balance_activity,
          unknownFields = unknownFields
        )
      }

      // Both lists hold plain enums and are kept; only the retained unknown bytes are cleared.
      override fun redact(value: GetBalanceStatusResponse): GetBalanceStatusResponse =
        value.copy(unknownFields = ByteString.EMPTY)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<GetBalanceStatusResponse> = AndroidMessage.newCreator(ADAPTER)
    private const val serialVersionUID: Long = 0L
  }
}
