/*
 * Carries two optional proto2 fields, a Boolean is_mobile at tag 1 and a Variant enum at tag 2,
 * and moves them between the message object and the wire format through ADAPTER. Decoding fills a
 * Builder field by field and builds once the message ends. Encoding writes both fields in tag
 * order, followed by any unknown bytes that were kept. equals and the cached hashCode cover both
 * fields and the unknown bytes.
 */
package com.squareup.protos.checklist.service;

import com.squareup.protos.checklist.common.ActionItemName;
import com.squareup.protos.checklist.common.Checklist;
import com.squareup.protos.client.Status;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import okio.ByteString;


public final class GetChecklistRequest extends Message<GetChecklistRequest, GetChecklistRequest.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<GetChecklistRequest> ADAPTER = new ProtoAdapter_GetChecklistRequest();

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_mobile;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.checklist.service.Variant#ADAPTER"
  )
  public final Variant variant;

  /**
   * Either argument may be null to mark its field absent. is_mobile is a Boolean rather than a
   * boolean, so "absent" and false stay distinct.
   */
  public GetChecklistRequest(Boolean is_mobile, Variant variant) {
    this(is_mobile, variant, ByteString.EMPTY);
  }

  public GetChecklistRequest(Boolean is_mobile, Variant variant, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.is_mobile = is_mobile;
    this.variant = variant;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.is_mobile = is_mobile;
    builder.variant = variant;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetChecklistRequest)) return false;
    GetChecklistRequest o = (GetChecklistRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(is_mobile, o.is_mobile)
        && Internal.equals(variant, o.variant);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (is_mobile != null ? is_mobile.hashCode() : 0);
      // Fields are folded in tag order: result = (unknownHash * 37 + is_mobile hash) * 37 +
      // variant hash, with each null counting as 0.
      result = result * 37 + (variant != null ? variant.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (is_mobile != null) builder.append(", is_mobile=").append(is_mobile);
    if (variant != null) builder.append(", variant=").append(variant);
    // With is_mobile=true and no variant the text is GetChecklistRequest{is_mobile=true}, because
    // replace removes the ", " in front of the first present field.
    return builder.replace(0, 2, "GetChecklistRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetChecklistRequest, Builder> {
    public Boolean is_mobile;

    public Variant variant;

    public Builder() {
    }

    public Builder is_mobile(Boolean is_mobile) {
      this.is_mobile = is_mobile;
      return this;
    }

    public Builder variant(Variant variant) {
      this.variant = variant;
      return this;
    }

    @Override
    public GetChecklistRequest build() {
      return new GetChecklistRequest(is_mobile, variant, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetChecklistRequest extends ProtoAdapter<GetChecklistRequest> {
    public ProtoAdapter_GetChecklistRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetChecklistRequest.class, "type.googleapis.com/squareup.checklist.service.GetChecklistRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetChecklistRequest value) {
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_mobile)
          + Variant.ADAPTER.encodedSizeWithTag(2, value.variant)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetChecklistRequest value) throws IOException {
      // A null is_mobile or variant writes no bytes, so an absent field takes no space on the
      // wire.
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_mobile);
      Variant.ADAPTER.encodeWithTag(writer, 2, value.variant);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetChecklistRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value, so the last occurrence wins.
          case 1: builder.is_mobile(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: {
            try {
              builder.variant(Variant.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Variant.fromValue knows only 1, so any other number makes the enum adapter throw,
              // and the number is stored as an unknown varint under tag 2. For example, a wire
              // value of 5 leaves variant as it was (null if there was no earlier tag 2) and adds
              // tag 2 = 5 to unknownFields, which encode writes back out.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetChecklistRequest redact(GetChecklistRequest value) {
      // Both fields are kept; only the unknown bytes are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
