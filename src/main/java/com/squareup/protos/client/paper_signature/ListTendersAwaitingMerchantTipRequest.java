/*
 * Defines a proto2 message with no declared fields, together with its Builder and its binary
 * adapter. A caller creates it with the no-argument constructor or the Builder, and ADAPTER
 * converts it to and from bytes. CREATOR reuses that same adapter for Android parceling. Because
 * no field tags are declared, decode keeps every tag it reads as an unknown field, and encode
 * writes those bytes back unchanged. Equality, hashing and encoded size therefore depend on those
 * bytes alone.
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

/** Asks for the tenders still awaiting a tip. */
public final class ListTendersAwaitingMerchantTipRequest extends AndroidMessage<ListTendersAwaitingMerchantTipRequest, ListTendersAwaitingMerchantTipRequest.Builder> {
  public static final ProtoAdapter<ListTendersAwaitingMerchantTipRequest> ADAPTER = new ProtoAdapter_ListTendersAwaitingMerchantTipRequest();

  /**
   * This field has to stay below ADAPTER. Static fields initialise in textual order, so moving it
   * above ADAPTER would pass newCreator a null adapter.
   */
  public static final Parcelable.Creator<ListTendersAwaitingMerchantTipRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public ListTendersAwaitingMerchantTipRequest() {
    this(ByteString.EMPTY);
  }

  public ListTendersAwaitingMerchantTipRequest(ByteString unknownFields) {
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
    if (!(other instanceof ListTendersAwaitingMerchantTipRequest)) return false;
    ListTendersAwaitingMerchantTipRequest o = (ListTendersAwaitingMerchantTipRequest) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // hashCode is the cache field inherited from the message base class, and 0 means "not yet
    // computed". A message whose real hash is 0 is recomputed on every call, and each call still
    // returns the same value.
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
    // Nothing is appended, so min(2, 0) is 0. The replace therefore inserts the name at position
    // 0, and the result is the name followed by an empty brace pair.
    return builder.replace(0, Math.min(2, builder.length()), "ListTendersAwaitingMerchantTipRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListTendersAwaitingMerchantTipRequest, Builder> {
    public Builder() {
    }

    @Override
    public ListTendersAwaitingMerchantTipRequest build() {
      return new ListTendersAwaitingMerchantTipRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListTendersAwaitingMerchantTipRequest extends ProtoAdapter<ListTendersAwaitingMerchantTipRequest> {
    public ProtoAdapter_ListTendersAwaitingMerchantTipRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ListTendersAwaitingMerchantTipRequest.class, "type.googleapis.com/squareup.client.paper_signature.ListTendersAwaitingMerchantTipRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ListTendersAwaitingMerchantTipRequest value) {
      int size = 0;
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListTendersAwaitingMerchantTipRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListTendersAwaitingMerchantTipRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Each tag reaches the default branch, where
      // readUnknownField keeps it so that endMessageAndGetUnknownFields can return it below.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ListTendersAwaitingMerchantTipRequest redact(ListTendersAwaitingMerchantTipRequest value) {
      Builder builder = value.newBuilder();
      // The unknown fields are all that this message carries, so clearing them removes its whole
      // content.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
