/*
 * Holds one withholding setting as a protobuf message: an account id, an enabled flag, a
 * withholding_bps number and a completed_at DateTime, all optional. The companion ADAPTER writes
 * them under tags 1 to 4 in that order and appends the unknown bytes. Decode reads them back and
 * keeps other tags as unknown bytes. Builder and copy produce changed instances through the
 * constructor. ListWithholdingConfigsResponse encodes, decodes and redacts its configs through
 * this ADAPTER.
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
 * How much of each payout is set aside into an account.
 */
class WithholdingConfig(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val account_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  val enabled: Boolean? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val withholding_bps: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.common.time.DateTime#ADAPTER",
  )
  @JvmField
  val completed_at: DateTime? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<WithholdingConfig, WithholdingConfig.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries every field and the unknown bytes over, so an unchanged builder builds an equal
   * message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.account_id = account_id
    builder.enabled = enabled
    builder.withholding_bps = withholding_bps
    builder.completed_at = completed_at
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * enabled and withholding_bps compare as nullable boxed values, so null differs from false and
   * from 0.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WithholdingConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (account_id != other.account_id) return false
    if (enabled != other.enabled) return false
    if (withholding_bps != other.withholding_bps) return false
    if (completed_at != other.completed_at) return false
    return true
  }

  /**
   * Uses the inherited hashCode cache, with 0 as unset. A null field adds 0, while enabled = false
   * adds Boolean's hash of 1237, so unset and false hash differently.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (account_id?.hashCode() ?: 0)
      result = result * 37 + (enabled?.hashCode() ?: 0)
      result = result * 37 + (withholding_bps?.hashCode() ?: 0)
      result = result * 37 + (completed_at?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // account_id passes through sanitize, the other fields print as they are, and null fields are
    // skipped.
    if (account_id != null) result += """account_id=${sanitize(account_id)}"""
    if (enabled != null) result += """enabled=${enabled}"""
    if (withholding_bps != null) result += """withholding_bps=${withholding_bps}"""
    if (completed_at != null) result += """completed_at=${completed_at}"""
    return result.joinToString(prefix = "WithholdingConfig{", separator = ", ", postfix = "}")
  }

  fun copy(
    account_id: String? = this.account_id,
    enabled: Boolean? = this.enabled,
    withholding_bps: Int? = this.withholding_bps,
    completed_at: DateTime? = this.completed_at,
    unknownFields: ByteString = this.unknownFields,
  ): WithholdingConfig = WithholdingConfig(account_id, enabled, withholding_bps, completed_at, unknownFields)

  class Builder : Message.Builder<WithholdingConfig, Builder>() {
    @JvmField
    var account_id: String? = null

    @JvmField
    var enabled: Boolean? = null

    @JvmField
    var withholding_bps: Int? = null

    @JvmField
    var completed_at: DateTime? = null

    fun account_id(account_id: String?): Builder {
      this.account_id = account_id
      return this
    }

    fun enabled(enabled: Boolean?): Builder {
      this.enabled = enabled
      return this
    }

    fun withholding_bps(withholding_bps: Int?): Builder {
      this.withholding_bps = withholding_bps
      return this
    }

    fun completed_at(completed_at: DateTime?): Builder {
      this.completed_at = completed_at
      return this
    }

    override fun build(): WithholdingConfig = WithholdingConfig(account_id = account_id, enabled = enabled, withholding_bps = withholding_bps, completed_at = completed_at, unknownFields = buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<WithholdingConfig> = object : ProtoAdapter<WithholdingConfig>(
      FieldEncoding.LENGTH_DELIMITED,
      WithholdingConfig::class,
      "type.googleapis.com/squareup.banking.WithholdingConfig",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: WithholdingConfig): Int {
        var size = value.unknownFields.size
        // Worked sizes: an account_id of "abc" costs 1 key byte + 1 length byte + 3 = 5, enabled
        // adds 2, a withholding_bps of 5 adds 2, and null fields add 0.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.account_id)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.enabled)
        // INT32 writes negative numbers as 10-byte varints, so a negative withholding_bps costs 11
        // bytes including its key.
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.withholding_bps)
        size += DateTime.ADAPTER.encodedSizeWithTag(4, value.completed_at)
        return size
      }

      override fun encode(writer: ProtoWriter, value: WithholdingConfig) {
        // Written in tag order 1 to 4 and then the unknown bytes; the sizes in encodedSize must
        // match these writes.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.account_id)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enabled)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.withholding_bps)
        DateTime.ADAPTER.encodeWithTag(writer, 4, value.completed_at)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): WithholdingConfig {
        var account_id: String? = null
        var enabled: Boolean? = null
        var withholding_bps: Int? = null
        var completed_at: DateTime? = null
        // Tags 1 to 4 fill the fields and any other tag is kept as unknown bytes; if a tag
        // repeats, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> account_id = ProtoAdapter.STRING.decode(reader)
            2 -> enabled = ProtoAdapter.BOOL.decode(reader)
            3 -> withholding_bps = ProtoAdapter.INT32.decode(reader)
            4 -> completed_at = DateTime.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WithholdingConfig(account_id = account_id, enabled = enabled, withholding_bps = withholding_bps, completed_at = completed_at, unknownFields = unknownFields)
      }

      // Only completed_at is redacted, through DateTime.ADAPTER. account_id, enabled and
      // withholding_bps are kept, and the unknown bytes are dropped.
      override fun redact(value: WithholdingConfig): WithholdingConfig = value.copy(
        completed_at = value.completed_at?.let(DateTime.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelling reuses ADAPTER, so parcels follow the same encode and decode rules.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<WithholdingConfig> = AndroidMessage.newCreator<WithholdingConfig, Builder>(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
