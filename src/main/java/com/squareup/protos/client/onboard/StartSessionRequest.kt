/*
 * Carries a request id, country and language values, a flow name and an INT32 spec version as one
 * protobuf message. The country and language values are encoded by their own types' adapters. The
 * reflective ADAPTER reads tags 1 to 5 from the @WireField annotations on the constructor
 * properties. Builder offers a mutable route to the same immutable value, and newBuilder turns a
 * request back into one. Every property is optional and defaults to null.
 */
package com.squareup.protos.client.onboard

import com.squareup.protos.common.countries.Country
import com.squareup.protos.common.languages.Language
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Starts an onboarding flow, by name and spec version, in the merchant's country and language. The
 * project's own message: its fields' tags are the project's.
 */
class StartSessionRequest(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val client_request_uuid: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.protos.common.countries.Country#ADAPTER")
  @JvmField
  val country_code: Country? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.protos.common.languages.Language#ADAPTER")
  @JvmField
  val language_code: Language? = null,
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val flow_name: String? = null,
  @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT32")
  @JvmField
  val spec_version: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<StartSessionRequest, StartSessionRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies all five properties and appends the unknown bytes, so build on an untouched builder
   * returns an equal request.
   */
  override fun newBuilder(): Builder = Builder().also { builder ->
    builder.client_request_uuid = client_request_uuid
    builder.country_code = country_code
    builder.language_code = language_code
    builder.flow_name = flow_name
    builder.spec_version = spec_version
    builder.addUnknownFields(unknownFields())
  }

  /**
   * Compares the unknown bytes as well as the five properties, so a request decoded with extra
   * unrecognised fields is not equal to one built locally with the same values.
   */
  override fun equals(other: Any?): Boolean =
    other is StartSessionRequest && unknownFields() == other.unknownFields() &&
    client_request_uuid == other.client_request_uuid &&
    country_code == other.country_code &&
    language_code == other.language_code &&
    flow_name == other.flow_name &&
    spec_version == other.spec_version

  /**
   * Not cached: a six-element list is built and hashed on every call, using exactly the values
   * equals compares.
   */
  override fun hashCode(): Int = listOf<Any?>(unknownFields(), client_request_uuid, country_code, language_code, flow_name, spec_version).hashCode()

  class Builder : Message.Builder<StartSessionRequest, Builder>() {
    @JvmField
    var client_request_uuid: String? = null

    @JvmField
    var country_code: Country? = null

    @JvmField
    var language_code: Language? = null

    @JvmField
    var flow_name: String? = null

    @JvmField
    var spec_version: Int? = null

    fun client_request_uuid(client_request_uuid: String?): Builder = apply { this.client_request_uuid = client_request_uuid }

    fun country_code(country_code: Country?): Builder = apply { this.country_code = country_code }

    fun language_code(language_code: Language?): Builder = apply { this.language_code = language_code }

    fun flow_name(flow_name: String?): Builder = apply { this.flow_name = flow_name }

    fun spec_version(spec_version: Int?): Builder = apply { this.spec_version = spec_version }

    // Properties never set reach the constructor as null and are left out of the encoded bytes;
    // the builder's collected unknown bytes are attached unchanged.
    override fun build(): StartSessionRequest = StartSessionRequest(client_request_uuid, country_code, language_code, flow_name, spec_version, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<StartSessionRequest> = ProtoAdapter.newMessageAdapter(StartSessionRequest::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
