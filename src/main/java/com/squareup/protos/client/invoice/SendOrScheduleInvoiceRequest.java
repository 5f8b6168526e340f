/*
 * Immutable Wire protobuf request holding an Invoice, an optional Boolean flag and a string token,
 * with a Builder and a nested ProtoAdapter. It extends plain Message rather than AndroidMessage,
 * so unlike the other messages here it declares no Parcelable CREATOR. Decoding sends tags 1 to 3
 * into the Builder and keeps all others as unknown bytes that build() and encode() carry forward.
 * redact() passes only the Invoice to its adapter, leaves the flag and token as they were, and
 * drops the unknown bytes.
 */
package com.squareup.protos.client.invoice;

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

/** Sends an invoice now or schedules it; whether recipients of an already sent one get an update email; the template it was made from. */
public final class SendOrScheduleInvoiceRequest extends Message<SendOrScheduleInvoiceRequest, SendOrScheduleInvoiceRequest.Builder> {
  /**
   * The single adapter that every constructor hands to the superclass.
   */
  public static final ProtoAdapter<SendOrScheduleInvoiceRequest> ADAPTER = new ProtoAdapter_SendOrScheduleInvoiceRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Field 1; null means absent and is not written.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.Invoice#ADAPTER"
  )
  public final Invoice invoice;

  /**
   * A boxed Boolean gives three states: null, which is omitted on the wire, TRUE and FALSE; FALSE
   * is still written, because encode skips only null.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean send_update_email_to_recipients;

  /**
   * Field 3, a proto string, which is written whenever it is non-null, even when empty.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String template_token_used;

  public SendOrScheduleInvoiceRequest(Invoice invoice, Boolean send_update_email_to_recipients, String template_token_used) {
    // A message built in code starts with no unknown bytes.
    this(invoice, send_update_email_to_recipients, template_token_used, ByteString.EMPTY);
  }

  public SendOrScheduleInvoiceRequest(Invoice invoice, Boolean send_update_email_to_recipients, String template_token_used, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.invoice = invoice;
    this.send_update_email_to_recipients = send_update_email_to_recipients;
    this.template_token_used = template_token_used;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.invoice = invoice;
    builder.send_update_email_to_recipients = send_update_email_to_recipients;
    builder.template_token_used = template_token_used;
    // Carrying the unknown bytes keeps newBuilder().build() equal to the original.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SendOrScheduleInvoiceRequest)) return false;
    SendOrScheduleInvoiceRequest o = (SendOrScheduleInvoiceRequest) other;
    // Unknown bytes count toward equality, and a null flag is not equal to FALSE.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(invoice, o.invoice)
        && Internal.equals(send_update_email_to_recipients, o.send_update_email_to_recipients)
        && Internal.equals(template_token_used, o.template_token_used);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field, with 0 meaning not yet computed. Boolean hashes to 1231 for
    // TRUE and 1237 for FALSE while null adds 0, so unset and false give different hashes.
    int hash = hashCode;
    if (hash == 0) {
      hash = unknownFields().hashCode();
      hash = hash * 37 + (invoice != null ? invoice.hashCode() : 0);
      hash = hash * 37 + (send_update_email_to_recipients != null ? send_update_email_to_recipients.hashCode() : 0);
      hash = hash * 37 + (template_token_used != null ? template_token_used.hashCode() : 0);
      hashCode = hash;
    }
    return hash;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (invoice != null) builder.append(", invoice=").append(invoice);
    if (send_update_email_to_recipients != null) builder.append(", send_update_email_to_recipients=").append(send_update_email_to_recipients);
    if (template_token_used != null) builder.append(", template_token_used=").append(template_token_used);
    // Math.min keeps the replaced range within the builder; with nothing set it is 0..0, giving
    // "SendOrScheduleInvoiceRequest{}", and with only the flag TRUE the result is
    // "SendOrScheduleInvoiceRequest{send_update_email_to_recipients=true}".
    return builder.replace(0, Math.min(2, builder.length()), "SendOrScheduleInvoiceRequest{").append('}').toString();
  }

  /**
   * Unvalidated staging object; any field may be null at build().
   */
  public static final class Builder extends Message.Builder<SendOrScheduleInvoiceRequest, Builder> {
    public Invoice invoice;
    public Boolean send_update_email_to_recipients;
    public String template_token_used;

    public Builder() {
    }

    public Builder invoice(Invoice invoice) {
      this.invoice = invoice;
      return this;
    }

    public Builder send_update_email_to_recipients(Boolean send_update_email_to_recipients) {
      this.send_update_email_to_recipients = send_update_email_to_recipients;
      return this;
    }

    public Builder template_token_used(String template_token_used) {
      this.template_token_used = template_token_used;
      return this;
    }

    @Override
    public SendOrScheduleInvoiceRequest build() {
      // buildUnknownFields() attaches the bytes gathered through addUnknownFields.
      return new SendOrScheduleInvoiceRequest(invoice, send_update_email_to_recipients, template_token_used, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SendOrScheduleInvoiceRequest extends ProtoAdapter<SendOrScheduleInvoiceRequest> {
    public ProtoAdapter_SendOrScheduleInvoiceRequest() {
      // The type URL names the message inside a google.protobuf.Any; length-delimited is the
      // encoding used for message values.
      super(FieldEncoding.LENGTH_DELIMITED, SendOrScheduleInvoiceRequest.class, "type.googleapis.com/squareup.client.invoice.SendOrScheduleInvoiceRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SendOrScheduleInvoiceRequest value) {
      int size = 0;
      size += Invoice.ADAPTER.encodedSizeWithTag(1, value.invoice);
      // A set Boolean is a one-byte tag plus a one-byte varint, so it costs 2 bytes for TRUE or
      // FALSE and 0 for null.
      size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.send_update_email_to_recipients);
      // A string costs a tag byte, a length prefix and its UTF-8 bytes, or 0 when null.
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.template_token_used);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SendOrScheduleInvoiceRequest value) throws IOException {
      Invoice.ADAPTER.encodeWithTag(writer, 1, value.invoice);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.send_update_email_to_recipients);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.template_token_used);
      // Fields are written in tag order, then the unknown bytes are appended verbatim.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SendOrScheduleInvoiceRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Stops when nextTag() returns -1 at the bounds opened by beginMessage.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.invoice(Invoice.ADAPTER.decode(reader)); break;
          // Through the setter, a repeated tag overwrites the earlier value, so the last
          // occurrence wins.
          case 2: builder.send_update_email_to_recipients(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.template_token_used(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Other tags are recorded so that re-encoding can reproduce them.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SendOrScheduleInvoiceRequest redact(SendOrScheduleInvoiceRequest value) {
      Builder builder = value.newBuilder();
      if (builder.invoice != null) builder.invoice = Invoice.ADAPTER.redact(builder.invoice);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
