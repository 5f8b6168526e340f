/*
 * Wraps a list of WithholdingConfig messages so they can be sent, built, compared, printed and
 * parcelled as one protobuf message. Each element is encoded, decoded and redacted through
 * WithholdingConfig.ADAPTER, so that message's own rules apply to every element. Instances are
 * immutable: copy and newBuilder produce changed versions, and build creates the new message. Tags
 * other than 1 are kept as unknownFields bytes and are written again after the list when encoding.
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
 * The withholding configs of a list call.
 */
class ListWithholdingConfigsResponse(
  withholding_configs: List<WithholdingConfig> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ListWithholdingConfigsResponse, ListWithholdingConfigsResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 1 is repeated: each config is written as its own length-delimited tag-1 record, in list
   * order.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.banking.WithholdingConfig#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val withholding_configs: List<WithholdingConfig> = immutableCopyOf("withholding_configs", withholding_configs)

  /**
   * Hands the builder this message's list and unknown bytes, so building without changes yields an
   * equal response.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.withholding_configs = withholding_configs
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equality follows each config's own equals in list order, plus the unknown bytes.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListWithholdingConfigsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (withholding_configs != other.withholding_configs) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, where 0 marks not computed, so a real hash of 0 is
   * recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + withholding_configs.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Each config prints through its own toString, and an empty list prints as
    // ListWithholdingConfigsResponse{}.
    if (withholding_configs.isNotEmpty()) result += """withholding_configs=${withholding_configs}"""
    return result.joinToString(prefix = "ListWithholdingConfigsResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    withholding_configs: List<WithholdingConfig> = this.withholding_configs,
    unknownFields: ByteString = this.unknownFields,
  ): ListWithholdingConfigsResponse = ListWithholdingConfigsResponse(withholding_configs, unknownFields)

  class Builder : Message.Builder<ListWithholdingConfigsResponse, Builder>() {
    @JvmField
    var withholding_configs: List<WithholdingConfig> = emptyList()

    fun withholding_configs(withholding_configs: List<WithholdingConfig>): Builder {
      // The check runs before the assignment, so a failed check leaves the prior list in the
      // builder.
      checkElementsNotNull(withholding_configs)
      this.withholding_configs = withholding_configs
      return this
    }

    override fun build(): ListWithholdingConfigsResponse = ListWithholdingConfigsResponse(withholding_configs = withholding_configs, unknownFields = buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListWithholdingConfigsResponse> = object : ProtoAdapter<ListWithholdingConfigsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ListWithholdingConfigsResponse::class,
      "type.googleapis.com/squareup.banking.ListWithholdingConfigsResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: ListWithholdingConfigsResponse): Int {
        var size = value.unknownFields.size
        // Sizes each config as a nested message record under tag 1; this sum must match what
        // encode writes.
        size += WithholdingConfig.ADAPTER.asRepeated().encodedSizeWithTag(1, value.withholding_configs)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListWithholdingConfigsResponse) {
        WithholdingConfig.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.withholding_configs)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ListWithholdingConfigsResponse {
        // Configs are appended in the order their records appear, so a two-config response decodes
        // back in the same order.
        val withholding_configs = mutableListOf<WithholdingConfig>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record is decoded as one whole WithholdingConfig from that record's
            // bytes.
            1 -> withholding_configs.add(WithholdingConfig.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListWithholdingConfigsResponse(withholding_configs = withholding_configs, unknownFields = unknownFields)
      }

      // Unlike the request, the list itself is redacted: each config goes through
      // WithholdingConfig.ADAPTER.redact, and the outer unknown bytes are dropped.
      override fun redact(value: ListWithholdingConfigsResponse): ListWithholdingConfigsResponse = value.copy(
        withholding_configs = value.withholding_configs.redactElements(WithholdingConfig.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelling reuses ADAPTER, so it follows the same encode and decode rules.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ListWithholdingConfigsResponse> = AndroidMessage.newCreator<ListWithholdingConfigsResponse, Builder>(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
