/*
 * Defines a request message with no fields of its own, so its whole content is whatever unknown
 * fields it carries. It converts to protobuf bytes and Android parcels through one nested adapter
 * that CREATOR also wraps, and a default instance encodes to zero bytes. Every decoded tag is
 * unknown and is kept, so a payload that does carry fields passes through decode and encode
 * unchanged.
 */
package com.squareup.protos.client.paper_signature;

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

/** Asks how many tenders await a tip. */
public final class CountTendersAwaitingMerchantTipRequest extends AndroidMessage<CountTendersAwaitingMerchantTipRequest, CountTendersAwaitingMerchantTipRequest.Builder> {
  public static final ProtoAdapter<CountTendersAwaitingMerchantTipRequest> ADAPTER = new ProtoAdapter_CountTendersAwaitingMerchantTipRequest();

  public static final Parcelable.Creator<CountTendersAwaitingMerchantTipRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * The no-argument form is the usual way to make the request; it carries no unknown fields.
   */
  public CountTendersAwaitingMerchantTipRequest() {
    this(ByteString.EMPTY);
  }

  public CountTendersAwaitingMerchantTipRequest(ByteString unknownFields) {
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
    if (!(other instanceof CountTendersAwaitingMerchantTipRequest)) return false;
    CountTendersAwaitingMerchantTipRequest o = (CountTendersAwaitingMerchantTipRequest) other;
    // With no declared fields, equality rests only on unknown fields, so any two instances built
    // with the no-argument constructor are equal.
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
    // The builder is always empty here, so Math.min(2, 0) is 0 and the prefix is inserted without
    // replacing anything. The result is always "CountTendersAwaitingMerchantTipRequest{}".
    return builder.replace(0, Math.min(2, builder.length()), "CountTendersAwaitingMerchantTipRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CountTendersAwaitingMerchantTipRequest, Builder> {
    public Builder() {
    }

    @Override
    public CountTendersAwaitingMerchantTipRequest build() {
      return new CountTendersAwaitingMerchantTipRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CountTendersAwaitingMerchantTipRequest extends ProtoAdapter<CountTendersAwaitingMerchantTipRequest> {
    public ProtoAdapter_CountTendersAwaitingMerchantTipRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CountTendersAwaitingMerchantTipRequest.class, "type.googleapis.com/squareup.client.paper_signature.CountTendersAwaitingMerchantTipRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CountTendersAwaitingMerchantTipRequest value) {
      int size = 0;
      // The size is just the unknown-field byte count, which is 0 for an instance made with the
      // no-argument constructor.
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CountTendersAwaitingMerchantTipRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CountTendersAwaitingMerchantTipRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag falls to default because the message declares none; the reader reads and
          // keeps each one.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CountTendersAwaitingMerchantTipRequest redact(CountTendersAwaitingMerchantTipRequest value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields leaves nothing, so a redacted request equals a freshly built
      // one.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
