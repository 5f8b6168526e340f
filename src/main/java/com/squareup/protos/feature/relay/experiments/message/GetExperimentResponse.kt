/*
 * Holds a protobuf message about one experiment and one user: the experiment name, the user's
 * variant, that variant's variables, whether the experiment is active, and the user's token. Every
 * field but variables is null when absent. variables is a list, empty by default, that gets one
 * element per tag 3 read. newBuilder hands all values and the unknown fields to Builder, and build
 * returns a fresh message from them.
 */
package com.squareup.protos.feature.relay.experiments.message

import android.os.Parcelable
import com.squareup.protos.feature.relay.common.Token
import com.squareup.protos.feature.relay.common.Variable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The server's answer for one experiment and one user: whether it is active, the variant the user
 * is in and that variant's variables.
 */
class GetExperimentResponse(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField val experiment_name: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField val variant_name: String? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.protos.feature.relay.common.Variable#ADAPTER", label = WireField.Label.REPEATED)
  @JvmField val variables: List<Variable> = emptyList(),
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField val is_active: Boolean? = null,
  @field:WireField(tag = 5, adapter = "com.squareup.protos.feature.relay.common.Token#ADAPTER")
  @JvmField val user_token: Token? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetExperimentResponse, GetExperimentResponse.Builder>(ADAPTER, unknownFields) {

  /**
   * Hands the variables list to the builder by reference. To change the rebuilt message's list,
   * replace it through the variables setter.
   */
  override fun newBuilder(): Builder = Builder().also {
    it.experiment_name = experiment_name
    it.variant_name = variant_name
    it.variables = variables
    // is_active stays a nullable Boolean, so a message that never set tag 4 rebuilds with null,
    // not false.
    it.is_active = is_active
    it.user_token = user_token
    it.addUnknownFields(unknownFields())
  }

  class Builder : Message.Builder<GetExperimentResponse, Builder>() {
    @JvmField var experiment_name: String? = null
    @JvmField var variant_name: String? = null
    @JvmField var variables: List<Variable> = emptyList()
    @JvmField var is_active: Boolean? = null
    @JvmField var user_token: Token? = null

    fun experiment_name(experiment_name: String?): Builder = apply { this.experiment_name = experiment_name }

    fun variant_name(variant_name: String?): Builder = apply { this.variant_name = variant_name }

    fun variables(variables: List<Variable>): Builder = apply { this.variables = variables }

    fun is_active(is_active: Boolean?): Builder = apply { this.is_active = is_active }

    fun user_token(user_token: Token?): Builder = apply { this.user_token = user_token }

    /**
     * Argument order must follow the constructor: name, variant, variables, is_active, token, then
     * unknown fields.
     */
    override fun build() = GetExperimentResponse(experiment_name, variant_name, variables, is_active, user_token, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetExperimentResponse> = ProtoAdapter.newMessageAdapter(GetExperimentResponse::class.java)

    /**
     * Comes after ADAPTER, which it is built from, since companion properties initialize top to
     * bottom.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<GetExperimentResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
