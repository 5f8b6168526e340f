/*
 * Carries a list of invoice token strings as an immutable Wire protobuf message under repeated tag
 * 1. The list is copied at each hand-off: the constructor stores an unmodifiable copy, newBuilder
 * gives a mutable copy, and build copies the builder's list again. Encoding writes one tag-1 entry
 * per token followed by any kept unknown bytes. decode rebuilds the list in wire order.
 */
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
import java.util.List;

import okio.ByteString;

/**
 * Asks for the invoices of the given tokens at once.
 */
public final class BulkGetInvoicesRequest extends AndroidMessage<BulkGetInvoicesRequest, BulkGetInvoicesRequest.Builder> {
  public static final ProtoAdapter<BulkGetInvoicesRequest> ADAPTER = new ProtoAdapter_BulkGetInvoicesRequest();

  public static final Parcelable.Creator<BulkGetInvoicesRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> invoice_tokens;

  public BulkGetInvoicesRequest(List<String> invoice_tokens) {
    this(invoice_tokens, ByteString.EMPTY);
  }

  public BulkGetInvoicesRequest(List<String> invoice_tokens, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Fails on a null list or a null element, so the other members never test invoice_tokens for
    // null.
    this.invoice_tokens = Internal.immutableCopyOf("invoice_tokens", invoice_tokens);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets a mutable copy, so adding tokens to it leaves this message unchanged.
    builder.invoice_tokens = Internal.copyOf(invoice_tokens);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BulkGetInvoicesRequest)) return false;
    BulkGetInvoicesRequest o = (BulkGetInvoicesRequest) other;
    return unknownFields().equals(o.unknownFields())
        && invoice_tokens.equals(o.invoice_tokens);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A list's hash depends on element order, so the same tokens in another order usually hash
      // differently.
      result = result * 37 + invoice_tokens.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each token is sanitized before printing, and an empty list prints nothing, giving
    // "BulkGetInvoicesRequest{}".
    if (!invoice_tokens.isEmpty()) builder.append(", invoice_tokens=").append(Internal.sanitize(invoice_tokens));
    return builder.replace(0, 2, "BulkGetInvoicesRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BulkGetInvoicesRequest, Builder> {
    public List<String> invoice_tokens;

    public Builder() {
      // The builder starts with an empty list so that decode can append tokens directly.
      invoice_tokens = Internal.newMutableList();
    }

    public Builder invoice_tokens(List<String> invoice_tokens) {
      // Throws on a null list or null element. The caller's list is stored without a copy until
      // build runs, so changes made to it before then are included.
      Internal.checkElementsNotNull(invoice_tokens);
      this.invoice_tokens = invoice_tokens;
      return this;
    }

    @Override
    public BulkGetInvoicesRequest build() {
      return new BulkGetInvoicesRequest(invoice_tokens, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BulkGetInvoicesRequest extends ProtoAdapter<BulkGetInvoicesRequest> {
    public ProtoAdapter_BulkGetInvoicesRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, BulkGetInvoicesRequest.class,
          "type.googleapis.com/squareup.client.invoice.BulkGetInvoicesRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(BulkGetInvoicesRequest value) {
      int size = 0;
      // For three tokens this sums three separately tagged entries, because repeated strings are
      // never packed.
      size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.invoice_tokens);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BulkGetInvoicesRequest value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.invoice_tokens);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BulkGetInvoicesRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 entry appends one token, so order and duplicates from the wire are
          // preserved.
          case 1: builder.invoice_tokens.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BulkGetInvoicesRequest redact(BulkGetInvoicesRequest value) {
      // The tokens are left as they are; only the unknown bytes are cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
