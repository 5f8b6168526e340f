package com.squareup.protos.client.depositsettings

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The seller's deposit schedule.
 */
class GetDepositSettingsResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.depositsettings.DepositSettings#ADAPTER"
  )
  @JvmField
  val deposit_settings: DepositSettings? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetDepositSettingsResponse, GetDepositSettingsResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.deposit_settings = deposit_settings
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetDepositSettingsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (deposit_settings != other.deposit_settings) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (deposit_settings?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (deposit_settings != null) result += """deposit_settings=$deposit_settings"""
    return result.joinToString(prefix = "GetDepositSettingsResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    deposit_settings: DepositSettings? = this.deposit_settings,
    unknownFields: ByteString = this.unknownFields
  ): GetDepositSettingsResponse = GetDepositSettingsResponse(deposit_settings, unknownFields)

  class Builder : Message.Builder<GetDepositSettingsResponse, Builder>() {
    @JvmField
    var deposit_settings: DepositSettings? = null

    fun deposit_settings(deposit_settings: DepositSettings?): Builder {
      this.deposit_settings = deposit_settings
      return this
    }

    override fun build(): GetDepositSettingsResponse = GetDepositSettingsResponse(
      deposit_settings,
      buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetDepositSettingsResponse> = object : ProtoAdapter<GetDepositSettingsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetDepositSettingsResponse::class,
      "type.googleapis.com/squareup.client.depositsettings.GetDepositSettingsResponse",
      PROTO_2,
      null
    ) {
      override fun encodedSize(value: GetDepositSettingsResponse): Int {
        var size = value.unknownFields.size
        size += DepositSettings.ADAPTER.encodedSizeWithTag(1, value.deposit_settings)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetDepositSettingsResponse) {
        DepositSettings.ADAPTER.encodeWithTag(writer, 1, value.deposit_settings)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetDepositSettingsResponse {
        var deposit_settings: DepositSettings? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> deposit_settings = DepositSettings.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetDepositSettingsResponse(
          deposit_settings,
          unknownFields
        )
      }

      override fun redact(value: GetDepositSettingsResponse): GetDepositSettingsResponse = value.copy(
        deposit_settings = value.deposit_settings?.let(DepositSettings.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<GetDepositSettingsResponse> = AndroidMessage.newCreator(ADAPTER)
    private const val serialVersionUID: Long = 0L
  }
}
