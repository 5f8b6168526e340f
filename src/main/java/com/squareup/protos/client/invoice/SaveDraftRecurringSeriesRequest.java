/*
 * Holds a recurring series and an optional template token as an immutable Wire message in proto2
 * syntax. Builder and newBuilder produce values. The nested ADAPTER does every encode, decode,
 * size and redact step, and CREATOR reuses it for Android Parcels. Either field may be null, and a
 * null field is skipped on the wire and in toString. Unknown tags read on decode are kept and
 * written back after the known fields.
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
 * Saves a recurring series as a draft, with the template it was started from if any.
 */
public final class SaveDraftRecurringSeriesRequest extends AndroidMessage<SaveDraftRecurringSeriesRequest, SaveDraftRecurringSeriesRequest.Builder> {
  public static final ProtoAdapter<SaveDraftRecurringSeriesRequest> ADAPTER = new ProtoAdapter_SaveDraftRecurringSeriesRequest();

  /**
   * Android locates a Parcelable's creator through this static field. It decodes parcelled bytes
   * with ADAPTER, so parcelling and the wire format share one encoding.
   */
  public static final Parcelable.Creator<SaveDraftRecurringSeriesRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.RecurringSeries#ADAPTER"
  )
  public final RecurringSeries recurring_invoice;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String template_token_used;

  public SaveDraftRecurringSeriesRequest(RecurringSeries recurring_invoice,
      String template_token_used) {
    // Passes empty unknown fields, so a value made this way writes only tags 1 and 2.
    this(recurring_invoice, template_token_used, ByteString.EMPTY);
  }

  public SaveDraftRecurringSeriesRequest(RecurringSeries recurring_invoice,
      String template_token_used, ByteString unknownFields) {
    // build() and decode reach this constructor with the unknown fields the builder gathered.
    super(ADAPTER, unknownFields);
    this.recurring_invoice = recurring_invoice;
    this.template_token_used = template_token_used;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.recurring_invoice = recurring_invoice;
    builder.template_token_used = template_token_used;
    // The new builder shares the same nested series and token references, plus the unknown bytes,
    // so build() gives an equal message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SaveDraftRecurringSeriesRequest)) return false;
    SaveDraftRecurringSeriesRequest o = (SaveDraftRecurringSeriesRequest) other;
    // Unknown fields are compared first, then each field with a null-safe comparison, so two
    // values that both lack a token can still be equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(recurring_invoice, o.recurring_invoice)
        && Internal.equals(template_token_used, o.template_token_used);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Example: with an unknown-fields hash of 1, a series hash of 4 and a null token, the result
      // is 1*37+4 = 41, then 41*37+0 = 1517.
      result = result * 37 + (recurring_invoice != null ? recurring_invoice.hashCode() : 0);
      result = result * 37 + (template_token_used != null ? template_token_used.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The series is appended through its own toString, while the token passes through
    // Internal.sanitize first. The leading ", " of whichever part comes first is replaced below.
    if (recurring_invoice != null) builder.append(", recurring_invoice=").append(recurring_invoice);
    if (template_token_used != null) {
      builder.append(", template_token_used=").append(Internal.sanitize(template_token_used));
    }
    return builder.replace(0, 2, "SaveDraftRecurringSeriesRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SaveDraftRecurringSeriesRequest, Builder> {
    public RecurringSeries recurring_invoice;

    public String template_token_used;

    public Builder() {
    }

    /**
     * Setters return the builder so calls can be chained before build(). Passing null clears the
     * field.
     */
    public Builder recurring_invoice(RecurringSeries recurring_invoice) {
      this.recurring_invoice = recurring_invoice;
      return this;
    }

    public Builder template_token_used(String template_token_used) {
      this.template_token_used = template_token_used;
      return this;
    }

    @Override
    public SaveDraftRecurringSeriesRequest build() {
      // Fields never set stay null. Nothing here requires recurring_invoice to be present.
      return new SaveDraftRecurringSeriesRequest(recurring_invoice, template_token_used,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SaveDraftRecurringSeriesRequest extends ProtoAdapter<SaveDraftRecurringSeriesRequest> {
    public ProtoAdapter_SaveDraftRecurringSeriesRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SaveDraftRecurringSeriesRequest.class,
          "type.googleapis.com/squareup.client.invoice.SaveDraftRecurringSeriesRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SaveDraftRecurringSeriesRequest value) {
      int size = 0;
      size += RecurringSeries.ADAPTER.encodedSizeWithTag(1, value.recurring_invoice);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.template_token_used);
      // Example: a 4-character ASCII token under tag 2 adds 1 key byte, 1 length byte and 4 bytes,
      // 6 in all. A null token adds 0.
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer,
        SaveDraftRecurringSeriesRequest value) throws IOException {
      RecurringSeries.ADAPTER.encodeWithTag(writer, 1, value.recurring_invoice);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.template_token_used);
      // Writes the fields in tag order, then the stored unknown bytes, matching the total from
      // encodedSize.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SaveDraftRecurringSeriesRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Runs until nextTag returns -1 at the end of this message. A second occurrence of tag 1 or
      // 2 replaces the first.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.recurring_invoice(RecurringSeries.ADAPTER.decode(reader)); break;
          case 2: builder.template_token_used(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are read into the reader's unknown-field buffer and added to the
            // builder after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SaveDraftRecurringSeriesRequest redact(SaveDraftRecurringSeriesRequest value) {
      // Starts from a copy of the value. Only the nested series goes through its adapter's redact;
      // the token is kept as it is, and the unknown fields are removed.
      Builder builder = value.newBuilder();
      if (builder.recurring_invoice != null) {
        builder.recurring_invoice = RecurringSeries.ADAPTER.redact(builder.recurring_invoice);
      }
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
