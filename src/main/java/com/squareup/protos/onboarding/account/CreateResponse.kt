/*
 * Carries the outcome of an account creation call: an optional success flag plus any number of
 * Error entries, each with a message text, an optional nested RecaptchaFailure and a redirect
 * flag. ADAPTER encodes success under tag 1 and writes each error as its own length-delimited
 * tag-2 field; decoding gathers those back into a list in wire order. Error has its own ADAPTER,
 * which the outer adapter calls per element and which in turn calls RecaptchaFailure.ADAPTER for
 * the nested failure. Redaction runs down the same chain, clearing unknown fields at each level.
 */
package com.squareup.protos.onboarding.account

import com.squareup.protos.common.countries.Country
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * An absent success flag stays null, which is distinct from false; errors defaults to an empty
 * list.
 */
class CreateResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val success: Boolean? = null,
  errors: List<CreateResponse.Error> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CreateResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Decoding collects one Error per tag-2 field into the list handed to this property, in the
   * order they were read.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.onboarding.account.CreateResponse${'$'}Error#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val errors: List<CreateResponse.Error> = immutableCopyOf("errors", errors)

  /**
   * No builder exists for Kotlin callers; this throws AssertionError, and copy derives changed
   * responses.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (success != other.success) return false
    // List equality compares Error entries pairwise in order, so the same errors in another order
    // make two responses unequal.
    if (errors != other.errors) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the cached hash as unset; the list hash covers each Error's own hashCode.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (success?.hashCode() ?: 0)
      result = result * 37 + errors.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    success?.let { result += """success=$it""" }
    // Only a non-empty errors list is printed, so an empty response prints CreateResponse{}.
    if (errors.isNotEmpty()) result += """errors=$errors"""
    return result.joinToString(prefix = "CreateResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    success: Boolean? = this.success,
    errors: List<CreateResponse.Error> = this.errors,
    unknownFields: ByteString = this.unknownFields
  ): CreateResponse = CreateResponse(success, errors, unknownFields)

  /**
   * One reported problem: a localized message, optional captcha failure details and a
   * redirect_to_web flag, any of which may be null.
   */
  class Error(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val localized_error_message: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.protos.onboarding.account.RecaptchaFailure#ADAPTER"
    )
    @JvmField
    val recaptcha_failure: RecaptchaFailure? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val redirect_to_web: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Error, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Error) return false
      // Unknown bytes count toward equality just as the named fields do.
      if (unknownFields != other.unknownFields) return false
      if (localized_error_message != other.localized_error_message) return false
      if (recaptcha_failure != other.recaptcha_failure) return false
      if (redirect_to_web != other.redirect_to_web) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      // This uses the same caching scheme as the outer message: the hash is computed once and
      // stored unless it comes out as 0.
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (localized_error_message?.hashCode() ?: 0)
        result = result * 37 + (recaptcha_failure?.hashCode() ?: 0)
        result = result * 37 + (redirect_to_web?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      localized_error_message?.let { result += """localized_error_message=${sanitize(it)}""" }
      // The nested failure prints through RecaptchaFailure.toString, which passes api_key through
      // sanitize.
      recaptcha_failure?.let { result += """recaptcha_failure=$it""" }
      redirect_to_web?.let { result += """redirect_to_web=$it""" }
      return result.joinToString(prefix = "Error{", separator = ", ", postfix = "}")
    }

    fun copy(
      localized_error_message: String? = this.localized_error_message,
      recaptcha_failure: RecaptchaFailure? = this.recaptcha_failure,
      redirect_to_web: Boolean? = this.redirect_to_web,
      unknownFields: ByteString = this.unknownFields
    ): Error = Error(localized_error_message, recaptcha_failure, redirect_to_web, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Error> = object : ProtoAdapter<Error>(
        FieldEncoding.LENGTH_DELIMITED,
        Error::class,
        "type.googleapis.com/squareup.onboarding.account.CreateResponse.Error",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(value: Error): Int {
          // A set redirect_to_web adds 2 bytes, a tag byte plus one varint byte; a nested failure
          // adds a tag, a length prefix and its own encoded size.
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.localized_error_message)
          size += RecaptchaFailure.ADAPTER.encodedSizeWithTag(2, value.recaptcha_failure)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.redirect_to_web)
          return size
        }

        override fun encode(writer: ProtoWriter, value: Error) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.localized_error_message)
          RecaptchaFailure.ADAPTER.encodeWithTag(writer, 2, value.recaptcha_failure)
          ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.redirect_to_web)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): Error {
          var localized_error_message: String? = null
          var recaptcha_failure: RecaptchaFailure? = null
          var redirect_to_web: Boolean? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> localized_error_message = ProtoAdapter.STRING.decode(reader)
              // RecaptchaFailure.ADAPTER decodes a length-delimited sub-message, so no enum catch
              // is needed here; a second tag 2 replaces the first.
              2 -> recaptcha_failure = RecaptchaFailure.ADAPTER.decode(reader)
              3 -> redirect_to_web = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Error(
            localized_error_message = localized_error_message,
            recaptcha_failure = recaptcha_failure,
            redirect_to_web = redirect_to_web,
            unknownFields = unknownFields
          )
        }

        // The nested failure is redacted by its own adapter, which drops its unknown fields; the
        // message text and redirect flag are kept.
        override fun redact(value: Error): Error = value.copy(
          recaptcha_failure = value.recaptcha_failure?.let(RecaptchaFailure.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CreateResponse> = object : ProtoAdapter<CreateResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      CreateResponse::class,
      "type.googleapis.com/squareup.onboarding.account.CreateResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: CreateResponse): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success)
        // The size sums a tag, a length prefix and the encoded size for each error; an empty list
        // adds 0 bytes and writes nothing.
        size += CreateResponse.Error.ADAPTER.asRepeated().encodedSizeWithTag(2, value.errors)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CreateResponse) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success)
        CreateResponse.Error.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.errors)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CreateResponse {
        var success: Boolean? = null
        // A fresh mutable list is made for each decode; success stays null unless tag 1 appears.
        val errors = mutableListOf<CreateResponse.Error>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> success = ProtoAdapter.BOOL.decode(reader)
            // Each tag-2 field appends one Error, so the list keeps wire order and allows
            // duplicates.
            2 -> errors.add(CreateResponse.Error.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateResponse(
          success = success,
          errors = errors,
          unknownFields = unknownFields
        )
      }

      // redactElements applies Error.ADAPTER.redact to each entry; success is left unchanged.
      override fun redact(value: CreateResponse): CreateResponse = value.copy(
        errors = value.errors.redactElements(CreateResponse.Error.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
