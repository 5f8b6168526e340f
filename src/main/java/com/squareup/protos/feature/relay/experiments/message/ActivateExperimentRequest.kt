/*
 * Holds a protobuf message whose four read-only fields name an experiment, a variant, and the
 * user's token and attributes. Each field is null when absent. newBuilder moves every field and
 * the unknown fields into a mutable Builder, whose chained setters change them, and build makes a
 * new message. ADAPTER encodes and decodes by the tags in the field annotations, and CREATOR lets
 * the message travel in a Parcel.
 */
package com.squareup.protos.feature.relay.experiments.message

import android.os.Parcelable
import com.squareup.protos.feature.relay.common.Token
import com.squareup.protos.feature.relay.common.UserAttributes
import com.squareup.wire.AndroidMessage
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Records that a user was put in a variant of an experiment.
 */
class ActivateExperimentRequest(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField val experiment_name: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField val variant_name: String? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.protos.feature.relay.common.Token#ADAPTER")
  @JvmField val user_token: Token? = null,
  @field:WireField(tag = 4, adapter = "com.squareup.protos.feature.relay.common.UserAttributes#ADAPTER")
  @JvmField val user_attributes: UserAttributes? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ActivateExperimentRequest, ActivateExperimentRequest.Builder>(ADAPTER, unknownFields) {

  /**
   * Carries unknownFields over too, so a message decoded with extra tags keeps them when rebuilt
   * and re-encoded.
   */
  override fun newBuilder(): Builder = Builder().also {
    it.experiment_name = experiment_name
    it.variant_name = variant_name
    it.user_token = user_token
    it.user_attributes = user_attributes
    it.addUnknownFields(unknownFields())
  }

  class Builder : Message.Builder<ActivateExperimentRequest, Builder>() {
    @JvmField var experiment_name: String? = null
    @JvmField var variant_name: String? = null
    @JvmField var user_token: Token? = null
    @JvmField var user_attributes: UserAttributes? = null

    fun experiment_name(experiment_name: String?): Builder = apply { this.experiment_name = experiment_name }

    fun variant_name(variant_name: String?): Builder = apply { this.variant_name = variant_name }

    fun user_token(user_token: Token?): Builder = apply { this.user_token = user_token }

    fun user_attributes(user_attributes: UserAttributes?): Builder = apply { this.user_attributes = user_attributes }

    /**
     * Passes the unknown fields gathered on this builder into the new message. No field is
     * checked, so any of them may stay null.
     */
    override fun build() = ActivateExperimentRequest(experiment_name, variant_name, user_token, user_attributes, buildUnknownFields())
  }

  companion object {
    /**
     * Built by reflection from the WireField annotations above, so each tag and adapter name there
     * must match a real field and adapter.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ActivateExperimentRequest> = ProtoAdapter.newMessageAdapter(ActivateExperimentRequest::class.java)

    /**
     * Declared after ADAPTER because companion properties initialize in order and the creator is
     * built from ADAPTER.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ActivateExperimentRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
