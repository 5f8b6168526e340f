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
 * The bank account a customer pays an invoice or a series from by bank transfer. The callers
 * only pass it on, so it holds no fields of its own yet.
 */
public final class BankTransferDetails extends AndroidMessage<BankTransferDetails, BankTransferDetails.Builder> {
  public static final ProtoAdapter<BankTransferDetails> ADAPTER = new ProtoAdapter_BankTransferDetails();

  public static final Parcelable.Creator<BankTransferDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public BankTransferDetails() {
    this(ByteString.EMPTY);
  }

  public BankTransferDetails(ByteString unknownFields) {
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
    if (!(other instanceof BankTransferDetails)) return false;
    BankTransferDetails o = (BankTransferDetails) other;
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
    return builder.replace(0, 2, "BankTransferDetails{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BankTransferDetails, Builder> {
    public Builder() {
    }

    @Override
    public BankTransferDetails build() {
      return new BankTransferDetails(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BankTransferDetails extends ProtoAdapter<BankTransferDetails> {
    public ProtoAdapter_BankTransferDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, BankTransferDetails.class,
          "type.googleapis.com/squareup.client.invoice.BankTransferDetails", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(BankTransferDetails value) {
      int size = 0;
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BankTransferDetails value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BankTransferDetails decode(ProtoReader reader) throws IOException {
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
    public BankTransferDetails redact(BankTransferDetails value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
