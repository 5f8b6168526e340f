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
 * Set on a single invoice that belongs to a recurring series. The callers only test its presence,
 * so it holds no fields of its own yet.
 */
public final class SeriesDetails extends AndroidMessage<SeriesDetails, SeriesDetails.Builder> {
  public static final ProtoAdapter<SeriesDetails> ADAPTER = new ProtoAdapter_SeriesDetails();

  public static final Parcelable.Creator<SeriesDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public SeriesDetails() {
    this(ByteString.EMPTY);
  }

  public SeriesDetails(ByteString unknownFields) {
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
    if (!(other instanceof SeriesDetails)) return false;
    SeriesDetails o = (SeriesDetails) other;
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
    return builder.replace(0, 2, "SeriesDetails{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SeriesDetails, Builder> {
    public Builder() {
    }

    @Override
    public SeriesDetails build() {
      return new SeriesDetails(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SeriesDetails extends ProtoAdapter<SeriesDetails> {
    public ProtoAdapter_SeriesDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, SeriesDetails.class,
          "type.googleapis.com/squareup.client.invoice.SeriesDetails", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SeriesDetails value) {
      int size = 0;
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SeriesDetails value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SeriesDetails decode(ProtoReader reader) throws IOException {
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
    public SeriesDetails redact(SeriesDetails value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
