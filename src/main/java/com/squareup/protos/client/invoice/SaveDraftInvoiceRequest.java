/*
 * Holds an invoice and an optional template token as an immutable Wire message in proto2 syntax,
 * and turns it to and from bytes. Values are made through Builder or newBuilder. ADAPTER does all
 * encoding, decoding and redaction, and CREATOR reuses it to move the message through an Android
 * Parcel. Either field may be null; a null field is left out of the bytes and out of toString.
 * Tags this class does not know are kept as unknown fields on decode and written back out on
 * encode.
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

import okio.ByteString;

/**
 * Saves an invoice as a draft, with the template it was started from if any.
 */
public final class SaveDraftInvoiceRequest extends AndroidMessage<SaveDraftInvoiceRequest, SaveDraftInvoiceRequest.Builder> {
  /**
   * Must be declared before CREATOR because static fields initialize in order; otherwise CREATOR
   * would be handed a null adapter.
   */
  public static final ProtoAdapter<SaveDraftInvoiceRequest> ADAPTER = new ProtoAdapter_SaveDraftInvoiceRequest();

  public static final Parcelable.Creator<SaveDraftInvoiceRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.Invoice#ADAPTER"
  )
  public final Invoice invoice;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String template_token_used;

  public SaveDraftInvoiceRequest(Invoice invoice, String template_token_used) {
    // Starts with no unknown fields, so two values built this way are equal exactly when their
    // invoice and token are equal.
    this(invoice, template_token_used, ByteString.EMPTY);
  }

  public SaveDraftInvoiceRequest(Invoice invoice, String template_token_used,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.invoice = invoice;
    this.template_token_used = template_token_used;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.invoice = invoice;
    builder.template_token_used = template_token_used;
    // Copying the unknown fields lets build() reproduce a message that re-encodes to the same
    // bytes, including tags this class cannot read.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SaveDraftInvoiceRequest)) return false;
    SaveDraftInvoiceRequest o = (SaveDraftInvoiceRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(invoice, o.invoice)
        && Internal.equals(template_token_used, o.template_token_used);
  }

  @Override
  public int hashCode() {
    // The base class caches the hash in hashCode, with 0 meaning not yet computed, so a result
    // that happens to be 0 is recomputed on every call. Example: with an unknown-fields hash of 1,
    // a null invoice and a token hash of 5, the result is (1*37+0)*37+5 = 1374.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (invoice != null ? invoice.hashCode() : 0);
      result = result * 37 + (template_token_used != null ? template_token_used.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (invoice != null) builder.append(", invoice=").append(invoice);
    if (template_token_used != null) {
      builder.append(", template_token_used=").append(Internal.sanitize(template_token_used));
    }
    // Every part begins with ", ", so replacing the first two characters puts the class name where
    // the leading separator was. With both fields null the builder is empty, and the result is
    // just the name and the braces.
    return builder.replace(0, 2, "SaveDraftInvoiceRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SaveDraftInvoiceRequest, Builder> {
    public Invoice invoice;

    public String template_token_used;

    public Builder() {
    }

    public Builder invoice(Invoice invoice) {
      this.invoice = invoice;
      return this;
    }

    public Builder template_token_used(String template_token_used) {
      this.template_token_used = template_token_used;
      return this;
    }

    @Override
    public SaveDraftInvoiceRequest build() {
      return new SaveDraftInvoiceRequest(invoice, template_token_used, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SaveDraftInvoiceRequest extends ProtoAdapter<SaveDraftInvoiceRequest> {
    public ProtoAdapter_SaveDraftInvoiceRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SaveDraftInvoiceRequest.class,
          "type.googleapis.com/squareup.client.invoice.SaveDraftInvoiceRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SaveDraftInvoiceRequest value) {
      int size = 0;
      size += Invoice.ADAPTER.encodedSizeWithTag(1, value.invoice);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.template_token_used);
      // Must match exactly what encode writes. A null field adds 0 because the adapter skips it,
      // and the unknown-field bytes are counted because encode writes them last.
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SaveDraftInvoiceRequest value) throws IOException {
      Invoice.ADAPTER.encodeWithTag(writer, 1, value.invoice);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.template_token_used);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SaveDraftInvoiceRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. If a tag appears twice, only the last value
      // is kept, because each setter replaces the field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.invoice(Invoice.ADAPTER.decode(reader)); break;
          case 2: builder.template_token_used(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Reading the field through the reader, rather than discarding it, keeps its bytes for
            // endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SaveDraftInvoiceRequest redact(SaveDraftInvoiceRequest value) {
      // Works on a copy, so the given value is untouched. The nested invoice is redacted by its
      // own adapter, the template token is carried over unchanged, and the unknown fields are
      // dropped.
      Builder builder = value.newBuilder();
      if (builder.invoice != null) {
        builder.invoice = Invoice.ADAPTER.redact(builder.invoice);
      }
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
