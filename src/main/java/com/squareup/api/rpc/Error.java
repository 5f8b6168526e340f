/*
 * Defines the RPC Error protocol-buffer message for the Wire runtime: an immutable value holding a
 * description, a server error code and, under tags 1020–1023, sync details (sync error code,
 * field-validation code, offending object id and field name). Builder gathers fields and build()
 * freezes them with any unknown fields, while newBuilder() copies a message back into a Builder.
 * ProtoAdapter_Error is the codec: encodedSize and encode walk the fields in tag order and append
 * preserved unknown bytes, decode rebuilds through a Builder, and redact strips unknown fields and
 * redacts the nested object id.
 */
package com.squareup.api.rpc;

import com.squareup.api.sync.FieldValidationErrorCode;
import com.squareup.api.sync.ObjectId;
import com.squareup.api.sync.SyncErrorCode;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class Error extends Message<Error, Error.Builder> {
  /**
   * Shared codec passed to Message by the constructor, so every Error serializes through
   * ProtoAdapter_Error.
   */
  public static final ProtoAdapter<Error> ADAPTER = new ProtoAdapter_Error();

  private static final long serialVersionUID = 0L;

  /**
   * Absent fields stay null: neither the constructors, build() nor decode substitute these
   * DEFAULT_ values, so readers must handle null and apply a default themselves if they want one.
   */
  public static final ServerErrorCode DEFAULT_SERVER_ERROR_CODE = ServerErrorCode.INTERNAL_SERVER_ERROR;

  public static final SyncErrorCode DEFAULT_SYNC_ERROR_CODE = SyncErrorCode.SESSION_EXPIRED;

  public static final FieldValidationErrorCode DEFAULT_FIELD_VALIDATION_ERROR_CODE = FieldValidationErrorCode.FIELD_MISSING;

  public static final String DEFAULT_DESCRIPTION = "";

  public static final String DEFAULT_INVALID_FIELD_NAME = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String description;

  @WireField(
      tag = 2,
      adapter = "com.squareup.api.rpc.Error$ServerErrorCode#ADAPTER"
  )
  public final ServerErrorCode server_error_code;

  /**
   * Tags 1020–1023 cost a two-byte key on the wire (1020 shifted left by 3 is 8160, above the
   * one-byte varint limit of 127), while tags 1 and 2 fit in one byte.
   */
  @WireField(
      tag = 1020,
      adapter = "com.squareup.api.sync.SyncErrorCode#ADAPTER"
  )
  public final SyncErrorCode sync_error_code;

  @WireField(
      tag = 1021,
      adapter = "com.squareup.api.sync.FieldValidationErrorCode#ADAPTER"
  )
  public final FieldValidationErrorCode field_validation_error_code;

  @WireField(
      tag = 1022,
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId invalid_object_id;

  @WireField(
      tag = 1023,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String invalid_field_name;

  public Error(String description, ServerErrorCode server_error_code, SyncErrorCode sync_error_code, FieldValidationErrorCode field_validation_error_code, ObjectId invalid_object_id, String invalid_field_name) {
    // Convenience form with no unknown fields; ByteString.EMPTY means encode appends nothing after
    // the known fields.
    this(description, server_error_code, sync_error_code, field_validation_error_code, invalid_object_id, invalid_field_name, ByteString.EMPTY);
  }

  public Error(String description, ServerErrorCode server_error_code, SyncErrorCode sync_error_code, FieldValidationErrorCode field_validation_error_code, ObjectId invalid_object_id, String invalid_field_name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.description = description;
    this.server_error_code = server_error_code;
    this.sync_error_code = sync_error_code;
    this.field_validation_error_code = field_validation_error_code;
    this.invalid_object_id = invalid_object_id;
    this.invalid_field_name = invalid_field_name;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.description = description;
    builder.server_error_code = server_error_code;
    builder.sync_error_code = sync_error_code;
    builder.field_validation_error_code = field_validation_error_code;
    builder.invalid_object_id = invalid_object_id;
    builder.invalid_field_name = invalid_field_name;
    // Unknown fields travel into the builder so a rebuilt message re-encodes bytes this code could
    // not interpret.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Error)) return false;
    Error o = (Error) other;
    // Unknown fields count toward equality, so two Errors with the same typed fields differ if,
    // say, one holds an unmapped enum number that decode moved into unknown fields.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(description, o.description)
        && Internal.equals(server_error_code, o.server_error_code)
        && Internal.equals(sync_error_code, o.sync_error_code)
        && Internal.equals(field_validation_error_code, o.field_validation_error_code)
        && Internal.equals(invalid_object_id, o.invalid_object_id)
        && Internal.equals(invalid_field_name, o.invalid_field_name);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field with 0 meaning not computed; each step multiplies by
    // 37 and adds the next field's hash, null counting as 0, in declaration order.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + (server_error_code != null ? server_error_code.hashCode() : 0);
      result = result * 37 + (sync_error_code != null ? sync_error_code.hashCode() : 0);
      result = result * 37 + (field_validation_error_code != null ? field_validation_error_code.hashCode() : 0);
      result = result * 37 + (invalid_object_id != null ? invalid_object_id.hashCode() : 0);
      result = result * 37 + (invalid_field_name != null ? invalid_field_name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is prefixed with ", "; the final replace swaps the first two characters
    // for "Error{". With every field null the builder is empty, replace just inserts, and the
    // result is "Error{}". String fields pass through Internal.sanitize.
    if (description != null) builder.append(", description=").append(Internal.sanitize(description));
    if (server_error_code != null) builder.append(", server_error_code=").append(server_error_code);
    if (sync_error_code != null) builder.append(", sync_error_code=").append(sync_error_code);
    if (field_validation_error_code != null) builder.append(", field_validation_error_code=").append(field_validation_error_code);
    if (invalid_object_id != null) builder.append(", invalid_object_id=").append(invalid_object_id);
    if (invalid_field_name != null) builder.append(", invalid_field_name=").append(Internal.sanitize(invalid_field_name));
    return builder.replace(0, 2, "Error{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Error, Builder> {
    public String description;

    public ServerErrorCode server_error_code;

    public SyncErrorCode sync_error_code;

    public FieldValidationErrorCode field_validation_error_code;

    public ObjectId invalid_object_id;

    public String invalid_field_name;

    public Builder() {
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder server_error_code(ServerErrorCode server_error_code) {
      this.server_error_code = server_error_code;
      return this;
    }

    public Builder sync_error_code(SyncErrorCode sync_error_code) {
      this.sync_error_code = sync_error_code;
      return this;
    }

    public Builder field_validation_error_code(FieldValidationErrorCode field_validation_error_code) {
      this.field_validation_error_code = field_validation_error_code;
      return this;
    }

    public Builder invalid_object_id(ObjectId invalid_object_id) {
      this.invalid_object_id = invalid_object_id;
      return this;
    }

    public Builder invalid_field_name(String invalid_field_name) {
      this.invalid_field_name = invalid_field_name;
      return this;
    }

    @Override
    public Error build() {
      // buildUnknownFields returns whatever addUnknownField and addUnknownFields collected,
      // including enum numbers decode could not map.
      return new Error(description, server_error_code, sync_error_code, field_validation_error_code, invalid_object_id, invalid_field_name, super.buildUnknownFields());
    }
  }

  public enum ServerErrorCode implements WireEnum {
    INTERNAL_SERVER_ERROR(500),

    UNKNOWN_METHOD_ERROR(10001),

    UNKNOWN_SERVICE_ERROR(10002);

    public static final ProtoAdapter<ServerErrorCode> ADAPTER = new ProtoAdapter_ServerErrorCode();

    private final int value;

    ServerErrorCode(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Maps wire numbers to constants, e.g. 10001 gives UNKNOWN_METHOD_ERROR; any other number,
     * such as 404, gives null.
     */
    public static ServerErrorCode fromValue(int value) {
      switch (value) {
        case 500: return INTERNAL_SERVER_ERROR;
        case 10001: return UNKNOWN_METHOD_ERROR;
        case 10002: return UNKNOWN_SERVICE_ERROR;
        default: return null;
      }
    }

    private static final class ProtoAdapter_ServerErrorCode extends EnumAdapter<ServerErrorCode> {
      ProtoAdapter_ServerErrorCode() {
        super(ServerErrorCode.class, Syntax.PROTO_2, null);
      }

      /**
       * EnumAdapter calls this during decode; a null result makes it throw
       * EnumConstantNotFoundException, which ProtoAdapter_Error.decode catches.
       */
      @Override
      protected ServerErrorCode fromValue(int value) {
        return ServerErrorCode.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_Error extends ProtoAdapter<Error> {

    public ProtoAdapter_Error() {
      // LENGTH_DELIMITED because an Error nested in another message is written as a
      // length-prefixed block; the type URL names the message type.
      super(
        FieldEncoding.LENGTH_DELIMITED,
        Error.class,
        "type.googleapis.com/squareup.api.rpc.Error",
        Syntax.PROTO_2,
        null
      );
    }

    @Override
    public int encodedSize(Error value) {
      // Must stay in step with encode: each term is a field's key plus payload, encodedSizeWithTag
      // gives 0 for a null field, and the unknown bytes are added at their raw size.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.description)
          + ServerErrorCode.ADAPTER.encodedSizeWithTag(2, value.server_error_code)
          + SyncErrorCode.ADAPTER.encodedSizeWithTag(1020, value.sync_error_code)
          + FieldValidationErrorCode.ADAPTER.encodedSizeWithTag(1021, value.field_validation_error_code)
          + ObjectId.ADAPTER.encodedSizeWithTag(1022, value.invalid_object_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(1023, value.invalid_field_name)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Error value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.description);
      ServerErrorCode.ADAPTER.encodeWithTag(writer, 2, value.server_error_code);
      SyncErrorCode.ADAPTER.encodeWithTag(writer, 1020, value.sync_error_code);
      FieldValidationErrorCode.ADAPTER.encodeWithTag(writer, 1021, value.field_validation_error_code);
      ObjectId.ADAPTER.encodeWithTag(writer, 1022, value.invalid_object_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 1023, value.invalid_field_name);
      // Unknown fields are always written after the known tags, so a decoded and re-encoded
      // message can place them differently than received.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Error decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessageAndGetUnknownFields after the loop
      // so the reader knows which skipped fields belong to this message.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            // An enum number this code does not know, such as server_error_code 404, is kept as a
            // VARINT unknown field under its tag instead of being dropped; the typed field stays
            // null, but re-encoding still emits the number.
            try {
              builder.server_error_code(ServerErrorCode.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 1020: {
            try {
              builder.sync_error_code(SyncErrorCode.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 1021: {
            try {
              builder.field_validation_error_code(FieldValidationErrorCode.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 1022: builder.invalid_object_id(ObjectId.ADAPTER.decode(reader)); break;
          case 1023: builder.invalid_field_name(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are skipped here but retained by the reader and attached after the
            // loop.
            reader.readUnknownField(tag);
          }
        }
      }
      // Attaches the skipped fields to those already added from unmapped enum numbers.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Error redact(Error value) {
      // Copies the message, redacts only the nested object id and drops all unknown fields;
      // description and invalid_field_name pass through unchanged.
      Builder builder = value.newBuilder();
      if (builder.invalid_object_id != null) builder.invalid_object_id = ObjectId.ADAPTER.redact(builder.invalid_object_id);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
