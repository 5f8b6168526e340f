/*
 * Holds a protobuf message naming an experiment, the user's token and attributes, and a reason for
 * leaving that user out, taken from the nested ExclusionReason enum. The fields are read-only and
 * null when absent. newBuilder copies them and the unknown fields into Builder, and build makes a
 * new message. The message's ADAPTER decodes tag 1 through ExclusionReason's own ADAPTER, which
 * the field annotation names.
 */
package com.squareup.protos.feature.relay.experiments.message

import android.os.Parcelable
import com.squareup.protos.feature.relay.common.Token
import com.squareup.protos.feature.relay.common.UserAttributes
import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Records that a user was left out of an experiment, and why.
 */
class RecordExclusionRequest(
  @field:WireField(tag = 1, adapter = "com.squareup.protos.feature.relay.experiments.message.RecordExclusionRequest\$ExclusionReason#ADAPTER")
  @JvmField val exclusion_reason: ExclusionReason? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField val experiment_name: String? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.protos.feature.relay.common.Token#ADAPTER")
  @JvmField val user_token: Token? = null,
  @field:WireField(tag = 4, adapter = "com.squareup.protos.feature.relay.common.UserAttributes#ADAPTER")
  @JvmField val user_attributes: UserAttributes? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<RecordExclusionRequest, RecordExclusionRequest.Builder>(ADAPTER, unknownFields) {

  override fun newBuilder(): Builder = Builder().also {
    it.exclusion_reason = exclusion_reason
    it.experiment_name = experiment_name
    it.user_token = user_token
    it.user_attributes = user_attributes
    it.addUnknownFields(unknownFields())
  }

  class Builder : Message.Builder<RecordExclusionRequest, Builder>() {
    @JvmField var exclusion_reason: ExclusionReason? = null
    @JvmField var experiment_name: String? = null
    @JvmField var user_token: Token? = null
    @JvmField var user_attributes: UserAttributes? = null

    fun exclusion_reason(exclusion_reason: ExclusionReason?): Builder = apply { this.exclusion_reason = exclusion_reason }

    fun experiment_name(experiment_name: String?): Builder = apply { this.experiment_name = experiment_name }

    fun user_token(user_token: Token?): Builder = apply { this.user_token = user_token }

    fun user_attributes(user_attributes: UserAttributes?): Builder = apply { this.user_attributes = user_attributes }

    /**
     * Keeps the constructor's order: reason, name, token, attributes, then unknown fields.
     */
    override fun build() = RecordExclusionRequest(exclusion_reason, experiment_name, user_token, user_attributes, buildUnknownFields())
  }

  /**
   * Numbers start at 1, so a value of 0 on the wire matches no constant.
   */
  enum class ExclusionReason(override val value: Int) : WireEnum {
    EXCLUDED_FROM_EXPERIMENT(1),
    MISSING_EXPERIMENT(2),
    EXPERIMENT_MISCONFIGURED(3),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ExclusionReason> = object : EnumAdapter<ExclusionReason>(
        ExclusionReason::class, Syntax.PROTO_2, null
      ) {
        // Scans the constants in order and returns null for a number none of them has, such as 0
        // or 4. The enum adapter then reports the value as not found instead of yielding a
        // constant.
        override fun fromValue(value: Int) = values().firstOrNull { it.value == value }
      }
    }
  }

  companion object {
    /**
     * Made by reflection over the field annotations. That is why tag 1's annotation names the
     * nested enum by its binary name, with a dollar sign between the outer class and
     * ExclusionReason.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<RecordExclusionRequest> = ProtoAdapter.newMessageAdapter(RecordExclusionRequest::class.java)

    /**
     * Must follow ADAPTER, from which it is built.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<RecordExclusionRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
