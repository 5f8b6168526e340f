/*
 * Returns a single optional Result enum inside an immutable Wire message. The nested Result enum
 * maps wire numbers 0 to 4 to constants, and its adapter is what the message adapter calls to read
 * and write the field. Decoding keeps a number the enum does not know instead of failing: the
 * field stays null and the raw number is kept among the unknown fields, so it is written back on
 * encode. equals, hashCode and toString cover the result and the unknown fields.
 */
package com.squareup.protos.bizbank;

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

/** The outcome of a two-factor check. */
public final class CreateUserAuthorizationResponse extends Message<CreateUserAuthorizationResponse, CreateUserAuthorizationResponse.Builder> {
  public static final ProtoAdapter<CreateUserAuthorizationResponse> ADAPTER = new ProtoAdapter_CreateUserAuthorizationResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Null either when the field was absent or when its number had no Result constant; the
   * unknown-field bytes tell the two cases apart.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.bizbank.CreateUserAuthorizationResponse$Result#ADAPTER"
  )
  public final Result result;

  public CreateUserAuthorizationResponse(Result result) {
    this(result, ByteString.EMPTY);
  }

  public CreateUserAuthorizationResponse(Result result, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateUserAuthorizationResponse)) return false;
    CreateUserAuthorizationResponse o = (CreateUserAuthorizationResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result);
  }

  @Override
  public int hashCode() {
    int hash = hashCode;
    if (hash == 0) {
      hash = unknownFields().hashCode();
      hash = hash * 37 + (result != null ? result.hashCode() : 0);
      hashCode = hash;
    }
    return hash;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    // The leading ", " of the first entry is swapped for the prefix. A result of SUCCESS gives
    // CreateUserAuthorizationResponse{result=SUCCESS}, and a null result gives
    // CreateUserAuthorizationResponse{}.
    return builder.replace(0, Math.min(2, builder.length()), "CreateUserAuthorizationResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreateUserAuthorizationResponse, Builder> {
    public Result result;

    public Builder() {
    }

    public Builder result(Result result) {
      this.result = result;
      return this;
    }

    @Override
    public CreateUserAuthorizationResponse build() {
      return new CreateUserAuthorizationResponse(result, super.buildUnknownFields());
    }
  }

  public enum Result implements WireEnum {
    /**
     * Number 0 maps to a constant, so a field sent explicitly as 0 decodes to DO_NOT_USE rather
     * than null.
     */
    DO_NOT_USE(0),
    SUCCESS(1),
    INVALID_TOKEN(2),
    EXPIRED_TOKEN(3),
    ERROR(4);

    public static final ProtoAdapter<Result> ADAPTER = new ProtoAdapter_Result();

    private final int value;

    Result(int value) {
      this.value = value;
    }

    /** Return the constant for {@code value} or null. */
    public static Result fromValue(int value) {
      switch (value) {
        case 0: return DO_NOT_USE;
        case 1: return SUCCESS;
        case 2: return INVALID_TOKEN;
        case 3: return EXPIRED_TOKEN;
        case 4: return ERROR;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Result extends EnumAdapter<Result> {
      ProtoAdapter_Result() {
        super(Result.class, Syntax.PROTO_2, null);
      }

      @Override
      protected Result fromValue(int value) {
        // Returning null here makes the base adapter throw EnumConstantNotFoundException, which
        // the message's decode catches.
        return Result.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_CreateUserAuthorizationResponse extends ProtoAdapter<CreateUserAuthorizationResponse> {
    public ProtoAdapter_CreateUserAuthorizationResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateUserAuthorizationResponse.class, "type.googleapis.com/squareup.bizbank.CreateUserAuthorizationResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreateUserAuthorizationResponse value) {
      int size = 0;
      // A null result adds 0 bytes, and SUCCESS adds 2 (key and varint 1).
      size += Result.ADAPTER.encodedSizeWithTag(1, value.result);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateUserAuthorizationResponse value) throws IOException {
      Result.ADAPTER.encodeWithTag(writer, 1, value.result);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateUserAuthorizationResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // An unknown number such as 7 throws; the catch stores tag 1 with varint 7 as an
              // unknown field, so builder.result stays null and re-encoding writes 7 back
              // unchanged.
              builder.result(Result.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Tags the reader skipped are appended after any the catch above added, and build() then
      // fixes them all into the message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateUserAuthorizationResponse redact(CreateUserAuthorizationResponse value) {
      // Result is not marked redacted, so redaction only drops unknown fields, including any
      // unknown Result number stored there.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
