/*
 * Holds the reply to an identity-verification status check as an immutable Wire protocol-buffer
 * message with three optional nested messages under tags 1, 2 and 3. Each message class pairs with
 * a Builder for construction, a copy function for changed instances, and a companion ADAPTER that
 * sizes, encodes, decodes and redacts it; the outer adapter hands each present field to the nested
 * type's own ADAPTER. Bytes under tags the decoder does not recognise are kept in unknownFields
 * and written back after the known fields, so a decode-then-encode round trip preserves them. The
 * constructor and decoder accept any mix of the three fields, including none or all of them.
 */
package com.squareup.protos.client.bizbank

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Where an identity verification stands: one of [pending], [response] or [error].
 */
public class CheckIdentityVerificationStatusResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.bizbank.CheckIdentityVerificationStatusResponse\$Pending#ADAPTER"
  )
  @JvmField
  public val pending: Pending? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.bizbank.CheckIdentityVerificationStatusResponse\$Response#ADAPTER"
  )
  @JvmField
  public val response: Response? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.client.bizbank.CheckIdentityVerificationStatusResponse\$Error#ADAPTER"
  )
  @JvmField
  public val error: Error? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CheckIdentityVerificationStatusResponse, CheckIdentityVerificationStatusResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field plus the retained unknown bytes into a fresh Builder, so calling build() on
   * it without changes returns a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.pending = pending
    builder.response = response
    builder.error = error
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equality is by value over the three fields and the unknown bytes, so two replies with
   * identical fields but different unrecognised data compare unequal; nested fields compare with
   * their own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CheckIdentityVerificationStatusResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (pending != other.pending) return false
    if (response != other.response) return false
    if (error != other.error) return false
    return true
  }

  /**
   * Computes the hash once and caches it in the inherited hashCode field, where 0 means not yet
   * computed, so a message whose real hash is 0 recomputes it on every call. Each step multiplies
   * by 37 and adds the next field's hash, or 0 for null: with unknown-bytes hash u and only
   * response set with hash r, the result is ((u*37 + 0)*37 + r)*37 + 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (pending?.hashCode() ?: 0)
      result = result * 37 + (response?.hashCode() ?: 0)
      result = result * 37 + (error?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, joined by ", "; with only pending set the output is
   * CheckIdentityVerificationStatusResponse{pending=Pending{...}}, and unknown bytes are not
   * printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (pending != null) result += """pending=$pending"""
    if (response != null) result += """response=$response"""
    if (error != null) result += """error=$error"""
    return result.joinToString(prefix = "CheckIdentityVerificationStatusResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to this instance's current value, so copy(error = null) clears only
   * error and keeps the other fields and the unknown bytes.
   */
  public fun copy(
    pending: Pending? = this.pending,
    response: Response? = this.response,
    error: Error? = this.error,
    unknownFields: ByteString = this.unknownFields
  ): CheckIdentityVerificationStatusResponse = CheckIdentityVerificationStatusResponse(pending, response, error, unknownFields)

  /**
   * Mutable staging area for a reply; the fields are public for Java callers and each setter
   * returns this so calls can be chained.
   */
  public class Builder : Message.Builder<CheckIdentityVerificationStatusResponse, Builder>() {
    @JvmField
    public var pending: Pending? = null

    @JvmField
    public var response: Response? = null

    @JvmField
    public var error: Error? = null

    public fun pending(pending: Pending?): Builder {
      this.pending = pending
      return this
    }

    public fun response(response: Response?): Builder {
      this.response = response
      return this
    }

    public fun error(error: Error?): Builder {
      this.error = error
      return this
    }

    // buildUnknownFields returns the bytes gathered by addUnknownFields, which is how unknown data
    // copied in by newBuilder survives a rebuild.
    override fun build(): CheckIdentityVerificationStatusResponse = CheckIdentityVerificationStatusResponse(pending, response, error, buildUnknownFields())
  }

  public companion object {
    /**
     * The one codec for this type; the type URL names the message when it is packed into an Any,
     * and LENGTH_DELIMITED is how it is framed when nested inside another message.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<CheckIdentityVerificationStatusResponse> = object : ProtoAdapter<CheckIdentityVerificationStatusResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      CheckIdentityVerificationStatusResponse::class,
      "type.googleapis.com/squareup.client.bizbank.CheckIdentityVerificationStatusResponse",
      Syntax.PROTO_2,
      null
    ) {
      // Must equal the number of bytes encode writes, because a parent message writes this value
      // as the length prefix; null fields add 0 because encodedSizeWithTag skips null values.
      override fun encodedSize(value: CheckIdentityVerificationStatusResponse): Int {
        var size = value.unknownFields.size
        size += Pending.ADAPTER.encodedSizeWithTag(1, value.pending)
        size += Response.ADAPTER.encodedSizeWithTag(2, value.response)
        size += Error.ADAPTER.encodedSizeWithTag(3, value.error)
        return size
      }

      // Writes fields in tag order 1, 2, 3, skipping nulls, then appends the unknown bytes
      // unchanged so tags this code does not recognise are passed on.
      override fun encode(writer: ProtoWriter, value: CheckIdentityVerificationStatusResponse) {
        Pending.ADAPTER.encodeWithTag(writer, 1, value.pending)
        Response.ADAPTER.encodeWithTag(writer, 2, value.response)
        Error.ADAPTER.encodeWithTag(writer, 3, value.error)
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts at null, so a tag absent from the input leaves that field null.
      override fun decode(reader: ProtoReader): CheckIdentityVerificationStatusResponse {
        var pending: Pending? = null
        var response: Response? = null
        var error: Error? = null
        // forEachTag walks the tags of this message and returns the bytes gathered by
        // readUnknownField; a tag that appears twice overwrites the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> pending = Pending.ADAPTER.decode(reader)
            2 -> response = Response.ADAPTER.decode(reader)
            3 -> error = Error.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CheckIdentityVerificationStatusResponse(pending, response, error, unknownFields)
      }

      // Produces a copy fit for logging by redacting each present nested message with its own
      // adapter and dropping the unknown bytes; null fields stay null.
      override fun redact(value: CheckIdentityVerificationStatusResponse): CheckIdentityVerificationStatusResponse = value.copy(
        pending = value.pending?.let(Pending.ADAPTER::redact),
        response = value.response?.let(Response.ADAPTER::redact),
        error = value.error?.let(Error.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Rebuilds the message from its encoded bytes through ADAPTER when it comes out of a Parcel;
     * it is declared after ADAPTER because companion properties initialise in order and an earlier
     * position would pass a null adapter.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<CheckIdentityVerificationStatusResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }

  /**
   * Not decided yet: poll again with [poll_token].
   */
  public class Pending(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val poll_token: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<Pending, Pending.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.poll_token = poll_token
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Pending) return false
      if (unknownFields != other.unknownFields) return false
      if (poll_token != other.poll_token) return false
      return true
    }

    /**
     * Same cached scheme as the outer message over one field: unknown-bytes hash u and token hash
     * t give u*37 + t.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (poll_token?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // The token goes through sanitize, which escapes characters such as commas and braces so the
      // token cannot be mistaken for the Pending{...} separators.
      if (poll_token != null) result += """poll_token=${sanitize(poll_token)}"""
      return result.joinToString(prefix = "Pending{", separator = ", ", postfix = "}")
    }

    public fun copy(
      poll_token: String? = this.poll_token,
      unknownFields: ByteString = this.unknownFields
    ): Pending = Pending(poll_token, unknownFields)

    public class Builder : Message.Builder<Pending, Builder>() {
      @JvmField
      public var poll_token: String? = null

      public fun poll_token(poll_token: String?): Builder {
        this.poll_token = poll_token
        return this
      }

      // Passes the accumulated unknown bytes so a rebuilt Pending keeps them.
      override fun build(): Pending = Pending(poll_token, buildUnknownFields())
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Pending> = object : ProtoAdapter<Pending>(
        FieldEncoding.LENGTH_DELIMITED,
        Pending::class,
        "type.googleapis.com/squareup.client.bizbank.CheckIdentityVerificationStatusResponse.Pending",
        Syntax.PROTO_2,
        null
      ) {
        // One optional string under tag 1: when present it costs a tag, a length prefix and its
        // UTF-8 bytes, when null 0, plus the unknown bytes.
        override fun encodedSize(value: Pending): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.poll_token)
          return size
        }

        override fun encode(writer: ProtoWriter, value: Pending) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.poll_token)
          writer.writeBytes(value.unknownFields)
        }

        // A tag-1 value that repeats replaces the earlier token; any other tag is kept as unknown
        // bytes.
        override fun decode(reader: ProtoReader): Pending {
          var poll_token: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> poll_token = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Pending(poll_token, unknownFields)
        }

        // Redaction keeps poll_token as it is and clears only the unknown bytes.
        override fun redact(value: Pending): Pending = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      public val CREATOR: Parcelable.Creator<Pending> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Decided: the verification state, and whether the owner may try again.
   */
  public class Response(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bizbank.IdvState#ADAPTER"
    )
    @JvmField
    public val idv_state: IdvState? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    public val can_retry_idv: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<Response, Response.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.idv_state = idv_state
      builder.can_retry_idv = can_retry_idv
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Two Responses are equal only when the state, the retry flag and the unknown bytes all match.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Response) return false
      if (unknownFields != other.unknownFields) return false
      if (idv_state != other.idv_state) return false
      if (can_retry_idv != other.can_retry_idv) return false
      return true
    }

    /**
     * Two fields: with unknown-bytes hash u, state hash s and flag hash b the result is (u*37 +
     * s)*37 + b, cached as above.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (idv_state?.hashCode() ?: 0)
        result = result * 37 + (can_retry_idv?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (idv_state != null) result += """idv_state=$idv_state"""
      if (can_retry_idv != null) result += """can_retry_idv=$can_retry_idv"""
      return result.joinToString(prefix = "Response{", separator = ", ", postfix = "}")
    }

    public fun copy(
      idv_state: IdvState? = this.idv_state,
      can_retry_idv: Boolean? = this.can_retry_idv,
      unknownFields: ByteString = this.unknownFields
    ): Response = Response(idv_state, can_retry_idv, unknownFields)

    public class Builder : Message.Builder<Response, Builder>() {
      @JvmField
      public var idv_state: IdvState? = null

      @JvmField
      public var can_retry_idv: Boolean? = null

      public fun idv_state(idv_state: IdvState?): Builder {
        this.idv_state = idv_state
        return this
      }

      public fun can_retry_idv(can_retry_idv: Boolean?): Builder {
        this.can_retry_idv = can_retry_idv
        return this
      }

      override fun build(): Response = Response(idv_state, can_retry_idv, buildUnknownFields())
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Response> = object : ProtoAdapter<Response>(
        FieldEncoding.LENGTH_DELIMITED,
        Response::class,
        "type.googleapis.com/squareup.client.bizbank.CheckIdentityVerificationStatusResponse.Response",
        Syntax.PROTO_2,
        null
      ) {
        // The retry flag, when set, is a one-byte varint after its tag; null fields add nothing.
        override fun encodedSize(value: Response): Int {
          var size = value.unknownFields.size
          size += IdvState.ADAPTER.encodedSizeWithTag(1, value.idv_state)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.can_retry_idv)
          return size
        }

        // Writes the state under tag 1, then the retry flag under tag 2, then the unknown bytes.
        override fun encode(writer: ProtoWriter, value: Response) {
          IdvState.ADAPTER.encodeWithTag(writer, 1, value.idv_state)
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.can_retry_idv)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): Response {
          var idv_state: IdvState? = null
          var can_retry_idv: Boolean? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // A number with no matching IdvState constant makes the enum adapter throw
              // EnumConstantNotFoundException; catching it lets the rest of the message decode
              // instead of failing.
              1 -> try {
                idv_state = IdvState.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // Stores the raw number as an unknown varint under tag 1, so idv_state stays null
                // yet re-encoding writes the number back: a value 9 with no constant decodes as
                // idv_state = null with tag 1 = 9 kept in unknownFields.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              2 -> can_retry_idv = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Any unrecognised state number added above is part of unknownFields here.
          return Response(idv_state, can_retry_idv, unknownFields)
        }

        // Both fields are kept; only the unknown bytes are cleared.
        override fun redact(value: Response): Response = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      public val CREATOR: Parcelable.Creator<Response> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * The verification could not be run.
   */
  public class Error(
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<Error, Error.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * With no declared fields, two Errors are equal exactly when their unknown bytes are equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Error) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Always prints Error{} because there are no fields to list, even when unknown bytes are
      // held.
      return result.joinToString(prefix = "Error{", separator = ", ", postfix = "}")
    }

    public fun copy(
      unknownFields: ByteString = this.unknownFields
    ): Error = Error(unknownFields)

    public class Builder : Message.Builder<Error, Builder>() {
      override fun build(): Error = Error(buildUnknownFields())
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Error> = object : ProtoAdapter<Error>(
        FieldEncoding.LENGTH_DELIMITED,
        Error::class,
        "type.googleapis.com/squareup.client.bizbank.CheckIdentityVerificationStatusResponse.Error",
        Syntax.PROTO_2,
        null
      ) {
        // The size is just the unknown bytes, so an empty Error encodes to zero bytes, though when
        // set on the outer message it still costs a tag and a zero length prefix.
        override fun encodedSize(value: Error): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, value: Error) {
          writer.writeBytes(value.unknownFields)
        }

        // Every tag is unknown to this type, so the whole body lands in unknownFields and is
        // written back on re-encoding.
        override fun decode(reader: ProtoReader): Error {
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              else -> reader.readUnknownField(tag)
            }
          }
          return Error(unknownFields)
        }

        // Redacting an Error yields an empty message, since unknown bytes are all it holds.
        override fun redact(value: Error): Error = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Declared after ADAPTER so the creator receives an initialised adapter.
       */
      @JvmField
      public val CREATOR: Parcelable.Creator<Error> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }
}
