/*
 * An empty request message that carries no declared fields, only the bytes of any fields a reader
 * did not recognize. It keeps those bytes so that decoding and then encoding gives the same bytes
 * back. The nested Builder makes instances, and the nested adapter converts them to and from the
 * protobuf wire format. CREATOR lets instances cross an Android Parcel by way of that same
 * adapter.
 */
package com.squareup.protos.client.inv_template;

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
 * Asks for the templates of the signed-in unit.
 */
public final class ListInvoiceTemplatesRequest extends AndroidMessage<ListInvoiceTemplatesRequest, ListInvoiceTemplatesRequest.Builder> {
  /**
   * Static fields start up top down, so ADAPTER must be set before CREATOR reads it on the next
   * line; swapping the two would hand newCreator a null adapter.
   */
  public static final ProtoAdapter<ListInvoiceTemplatesRequest> ADAPTER = new ProtoAdapter_ListInvoiceTemplatesRequest();

  public static final Parcelable.Creator<ListInvoiceTemplatesRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public ListInvoiceTemplatesRequest() {
    this(ByteString.EMPTY);
  }

  public ListInvoiceTemplatesRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The unknown bytes go into the builder, so build() on an untouched builder returns an equal
    // message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListInvoiceTemplatesRequest)) return false;
    ListInvoiceTemplatesRequest o = (ListInvoiceTemplatesRequest) other;
    // With no declared fields, two requests are equal exactly when their unknown-field bytes
    // match, so any two freshly built requests are equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash is cached in the inherited field, and zero stands for "not computed yet", so a true
    // hash of zero is recomputed on every call.
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is always empty here, so replace(0, 2, ...) just inserts the name, giving
    // ListInvoiceTemplatesRequest{}.
    return builder.replace(0, 2, "ListInvoiceTemplatesRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListInvoiceTemplatesRequest, Builder> {
    public Builder() {
    }

    @Override
    public ListInvoiceTemplatesRequest build() {
      return new ListInvoiceTemplatesRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListInvoiceTemplatesRequest extends ProtoAdapter<ListInvoiceTemplatesRequest> {
    public ProtoAdapter_ListInvoiceTemplatesRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ListInvoiceTemplatesRequest.class, "type.googleapis.com/squareup.client.inv_template.ListInvoiceTemplatesRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ListInvoiceTemplatesRequest value) {
      int size = 0;
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListInvoiceTemplatesRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListInvoiceTemplatesRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; since no tags are declared, every record
      // falls to the default branch and is kept as unknown.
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
    public ListInvoiceTemplatesRequest redact(ListInvoiceTemplatesRequest value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields is all redaction can do here, so the result equals a freshly
      // built request.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
