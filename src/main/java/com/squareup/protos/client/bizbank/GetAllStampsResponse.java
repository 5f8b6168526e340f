/*
 * Carries a list of Stamp messages between objects, protobuf bytes and Android parcels. ADAPTER
 * decodes by filling a Builder with one stamp per tag-1 record and then building; it encodes by
 * writing each stamp under tag 1, then any unknown fields kept from decoding. newBuilder and
 * Builder let a caller change the list and build a new instance, and CREATOR parcels through
 * ADAPTER. Tags other than 1 are held as unknown bytes, so they survive a decode followed by a
 * re-encode.
 */
package com.squareup.protos.client.bizbank;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import java.util.List;
import okio.ByteString;

/**
 * The stamps the merchant may print on a Square card. Only the fields the callers read are here.
 */
public final class GetAllStampsResponse extends AndroidMessage<GetAllStampsResponse, GetAllStampsResponse.Builder> {
  public static final ProtoAdapter<GetAllStampsResponse> ADAPTER = new ProtoAdapter_GetAllStampsResponse();

  public static final Parcelable.Creator<GetAllStampsResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bizbank.Stamp#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Stamp> stamps;

  public GetAllStampsResponse(List<Stamp> stamps) {
    this(stamps, ByteString.EMPTY);
  }

  public GetAllStampsResponse(List<Stamp> stamps, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.stamps = Internal.immutableCopyOf("stamps", stamps);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.stamps = Internal.copyOf(stamps);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetAllStampsResponse)) return false;
    GetAllStampsResponse o = (GetAllStampsResponse) other;
    return unknownFields().equals(o.unknownFields())
        && stamps.equals(o.stamps);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose real hash is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + stamps.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!stamps.isEmpty()) builder.append(", stamps=").append(stamps);
    // replace(0, 2, ...) swaps the leading ", " for the type name. With no stamps the builder is
    // empty, the end index 2 is clamped to 0, and the result is GetAllStampsResponse{}.
    return builder.replace(0, 2, "GetAllStampsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetAllStampsResponse, Builder> {
    public List<Stamp> stamps;

    public Builder() {
      stamps = Internal.newMutableList();
    }

    public Builder stamps(List<Stamp> stamps) {
      Internal.checkElementsNotNull(stamps);
      // The given list itself is stored, so changes the caller makes to it afterwards show up in
      // this builder until build is called.
      this.stamps = stamps;
      return this;
    }

    @Override
    public GetAllStampsResponse build() {
      return new GetAllStampsResponse(stamps, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetAllStampsResponse extends ProtoAdapter<GetAllStampsResponse> {
    public ProtoAdapter_GetAllStampsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetAllStampsResponse.class, "type.googleapis.com/squareup.client.bizbank.GetAllStampsResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetAllStampsResponse value) {
      int size = 0;
      // Must count exactly what encode writes: the tag-1 stamps plus the raw unknown-field bytes.
      size += Stamp.ADAPTER.asRepeated().encodedSizeWithTag(1, value.stamps);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetAllStampsResponse value) throws IOException {
      Stamp.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.stamps);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetAllStampsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record appends one Stamp, so stamps keep the order they have in the input.
          case 1: builder.stamps.add(Stamp.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage must be handed back here to close the message and collect the
      // unknown fields read in the loop.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetAllStampsResponse redact(GetAllStampsResponse value) {
      Builder builder = value.newBuilder();
      // Each stamp is replaced by Stamp.ADAPTER's redacted form. Unknown fields are then dropped,
      // because nothing is known about their content.
      Internal.redactElements(builder.stamps, Stamp.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
