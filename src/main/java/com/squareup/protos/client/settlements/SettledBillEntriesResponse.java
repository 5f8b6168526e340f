package com.squareup.protos.client.settlements;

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
 * The bill entries of one page of a settlement.
 */
public final class SettledBillEntriesResponse extends AndroidMessage<SettledBillEntriesResponse, SettledBillEntriesResponse.Builder> {
  public static final ProtoAdapter<SettledBillEntriesResponse> ADAPTER = new ProtoAdapter_SettledBillEntriesResponse();

  public static final Parcelable.Creator<SettledBillEntriesResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public SettledBillEntriesResponse() {
    this(ByteString.EMPTY);
  }

  public SettledBillEntriesResponse(ByteString unknownFields) {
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
    if (!(other instanceof SettledBillEntriesResponse)) return false;
    SettledBillEntriesResponse o = (SettledBillEntriesResponse) other;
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
    return builder.replace(0, 2, "SettledBillEntriesResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SettledBillEntriesResponse, Builder> {
    public Builder() {
    }

    @Override
    public SettledBillEntriesResponse build() {
      return new SettledBillEntriesResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SettledBillEntriesResponse extends ProtoAdapter<SettledBillEntriesResponse> {
    public ProtoAdapter_SettledBillEntriesResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SettledBillEntriesResponse.class, "type.googleapis.com/squareup.client.settlements.SettledBillEntriesResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SettledBillEntriesResponse value) {
      int size = 0;
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SettledBillEntriesResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SettledBillEntriesResponse decode(ProtoReader reader) throws IOException {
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
    public SettledBillEntriesResponse redact(SettledBillEntriesResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
