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

/** The merchant's defaults for new invoices; only the default message so far. */
public final class InvoiceDefaults extends AndroidMessage<InvoiceDefaults, InvoiceDefaults.Builder> {
  public static final ProtoAdapter<InvoiceDefaults> ADAPTER = new ProtoAdapter_InvoiceDefaults();

  public static final Parcelable.Creator<InvoiceDefaults> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String message;

  public InvoiceDefaults(String message) {
    this(message, ByteString.EMPTY);
  }

  public InvoiceDefaults(String message, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.message = message;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.message = message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InvoiceDefaults)) return false;
    InvoiceDefaults o = (InvoiceDefaults) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(message, o.message);
  }

  @Override
  public int hashCode() {
    int hash = hashCode;
    if (hash == 0) {
      hash = unknownFields().hashCode();
      hash = hash * 37 + (message != null ? message.hashCode() : 0);
      hashCode = hash;
    }
    return hash;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (message != null) builder.append(", message=").append(message);
    return builder.replace(0, Math.min(2, builder.length()), "InvoiceDefaults{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<InvoiceDefaults, Builder> {
    public String message;

    public Builder() {
    }

    public Builder message(String message) {
      this.message = message;
      return this;
    }

    @Override
    public InvoiceDefaults build() {
      return new InvoiceDefaults(message, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InvoiceDefaults extends ProtoAdapter<InvoiceDefaults> {
    public ProtoAdapter_InvoiceDefaults() {
      super(FieldEncoding.LENGTH_DELIMITED, InvoiceDefaults.class, "type.googleapis.com/squareup.client.invoice.InvoiceDefaults", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(InvoiceDefaults value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.message);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InvoiceDefaults value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InvoiceDefaults decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.message(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public InvoiceDefaults redact(InvoiceDefaults value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
