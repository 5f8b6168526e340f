package com.squareup.protos.client.invoice;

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

import okio.ByteString;

/**
 * The invoice metadata of a unit that the app may update.
 */
public final class UnitMetadata extends AndroidMessage<UnitMetadata, UnitMetadata.Builder> {
  public static final ProtoAdapter<UnitMetadata> ADAPTER = new ProtoAdapter_UnitMetadata();

  public static final Parcelable.Creator<UnitMetadata> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public UnitMetadata() {
    this(ByteString.EMPTY);
  }

  public UnitMetadata(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UnitMetadata)) return false;
    UnitMetadata o = (UnitMetadata) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    return builder.replace(0, 2, "UnitMetadata{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UnitMetadata, Builder> {
    public Builder() {
    }

    @Override
    public UnitMetadata build() {
      return new UnitMetadata(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UnitMetadata extends ProtoAdapter<UnitMetadata> {
    public ProtoAdapter_UnitMetadata() {
      super(FieldEncoding.LENGTH_DELIMITED, UnitMetadata.class,
          "type.googleapis.com/squareup.client.invoice.UnitMetadata", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(UnitMetadata value) {
      int size = 0;
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UnitMetadata value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UnitMetadata decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UnitMetadata redact(UnitMetadata value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
