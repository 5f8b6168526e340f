/*
 * Holds one optional string, the unit token, in an immutable protocol buffer message that can also
 * be passed through an Android Parcel. Instances come from the nested Builder or from newBuilder
 * on an existing message. The private adapter writes the field under tag 1 and reads it back,
 * keeping any fields it does not recognize as unknownFields so they survive a decode-then-encode
 * round trip. ADAPTER is the one codec behind encoding, decoding, redaction and parceling.
 */
package com.squareup.protos.register.api;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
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
import java.util.List;
import okio.ByteString;

/** Chooses the unit a session works for. */
public final class SelectUnitRequest extends AndroidMessage<SelectUnitRequest, SelectUnitRequest.Builder> {
  /**
   * This must stay above CREATOR: static fields initialize in source order, so moving it below
   * would pass null to newCreator.
   */
  public static final ProtoAdapter<SelectUnitRequest> ADAPTER = new ProtoAdapter_SelectUnitRequest();

  public static final Parcelable.Creator<SelectUnitRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unit_token;

  /**
   * Use this form for a message with no unknown fields; Builder.build and decoding use the
   * four-argument form so that retained bytes are carried along.
   */
  public SelectUnitRequest(String unit_token) {
    this(unit_token, ByteString.EMPTY);
  }

  public SelectUnitRequest(String unit_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.unit_token = unit_token;
  }

  /**
   * The builder gets the field and the retained unknown fields, so newBuilder().build() gives a
   * message equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.unit_token = unit_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields count toward equality, so two messages with the same unit_token but different
   * unrecognized bytes are unequal; Internal.equals lets null match only null.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SelectUnitRequest)) return false;
    SelectUnitRequest o = (SelectUnitRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(unit_token, o.unit_token);
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
   * message whose hash is really 0 is recomputed on every call. With an unknown-fields hash of 1
   * and a unit_token hash of 2, the result is 1 * 37 + 2 = 39.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (unit_token != null ? unit_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Each present field is written with a leading ", ", and the first two characters are then
   * replaced by the class prefix. With unit_token null the buffer is empty, Math.min gives 0, and
   * the output is SelectUnitRequest{}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (unit_token != null) builder.append(", unit_token=").append(unit_token);
    return builder.replace(0, Math.min(2, builder.length()), "SelectUnitRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SelectUnitRequest, Builder> {
    public String unit_token;

    public Builder() {
    }

    public Builder unit_token(String unit_token) {
      this.unit_token = unit_token;
      return this;
    }

    /**
     * Unknown fields added through addUnknownFields, for example by decode, are passed into the
     * new message.
     */
    @Override
    public SelectUnitRequest build() {
      return new SelectUnitRequest(unit_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SelectUnitRequest extends ProtoAdapter<SelectUnitRequest> {
    public ProtoAdapter_SelectUnitRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SelectUnitRequest.class, "type.googleapis.com/squareup.register.api.SelectUnitRequest",
          Syntax.PROTO_2, null);
    }

    /**
     * This has to agree byte for byte with encode, because an enclosing message writes this number
     * as the length prefix. A null unit_token adds nothing.
     */
    @Override
    public int encodedSize(SelectUnitRequest value) {
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.unit_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SelectUnitRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unit_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SelectUnitRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. If tag 1 appears twice, the later value
      // overwrites the earlier one, and any other tag is kept as an unknown field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.unit_token(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * This drops the unknown fields and keeps unit_token as it is.
     */
    @Override
    public SelectUnitRequest redact(SelectUnitRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
