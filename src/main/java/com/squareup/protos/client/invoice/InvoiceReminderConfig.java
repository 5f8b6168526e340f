/*
 * Holds a reminder setting, a day offset and a message, as an immutable Wire proto2 message that
 * ADAPTER encodes and decodes and CREATOR passes through Android parcels. New values come only
 * from Builder, filled by callers, by newBuilder from an existing message, or by decode from the
 * wire. Both fields may be null, and unrecognised tags are kept in unknownFields so they are
 * written back out on encode.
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
 * A reminder the merchant sets up for invoices: how many days from the due date it goes out and its
 * message. Field numbers follow the order the callers name them; nothing else is known of them.
 */
public final class InvoiceReminderConfig extends AndroidMessage<InvoiceReminderConfig, InvoiceReminderConfig.Builder> {
  public static final ProtoAdapter<InvoiceReminderConfig> ADAPTER = new ProtoAdapter_InvoiceReminderConfig();

  public static final Parcelable.Creator<InvoiceReminderConfig> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Signed 32-bit. INT32 encodes a negative number such as -2 as a ten-byte varint, so a negative
   * offset costs eleven bytes with its key, while 3 costs two.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer relative_days;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String custom_message;

  public InvoiceReminderConfig(Integer relative_days, String custom_message) {
    this(relative_days, custom_message, ByteString.EMPTY);
  }

  public InvoiceReminderConfig(Integer relative_days, String custom_message,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.relative_days = relative_days;
    this.custom_message = custom_message;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.relative_days = relative_days;
    builder.custom_message = custom_message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InvoiceReminderConfig)) return false;
    InvoiceReminderConfig o = (InvoiceReminderConfig) other;
    // Unknown fields take part in equality, so configs with the same offset and message differ if
    // either kept unrecognised tags; two null fields compare equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(relative_days, o.relative_days)
        && Internal.equals(custom_message, o.custom_message);
  }

  @Override
  public int hashCode() {
    // Computed once from the unknown-field hash and both fields with multiplier 37 and cached;
    // zero in the cache means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (relative_days != null ? relative_days.hashCode() : 0);
      result = result * 37 + (custom_message != null ? custom_message.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (relative_days != null) builder.append(", relative_days=").append(relative_days);
    if (custom_message != null) {
      // The message text is passed through Internal.sanitize, which escapes commas and braces so
      // it cannot blend into the surrounding punctuation.
      builder.append(", custom_message=").append(Internal.sanitize(custom_message));
    }
    return builder.replace(0, 2, "InvoiceReminderConfig{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<InvoiceReminderConfig, Builder> {
    public Integer relative_days;

    public String custom_message;

    public Builder() {
    }

    public Builder relative_days(Integer relative_days) {
      this.relative_days = relative_days;
      return this;
    }

    public Builder custom_message(String custom_message) {
      this.custom_message = custom_message;
      return this;
    }

    @Override
    public InvoiceReminderConfig build() {
      return new InvoiceReminderConfig(relative_days, custom_message, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InvoiceReminderConfig extends ProtoAdapter<InvoiceReminderConfig> {
    public ProtoAdapter_InvoiceReminderConfig() {
      super(FieldEncoding.LENGTH_DELIMITED, InvoiceReminderConfig.class,
          "type.googleapis.com/squareup.client.invoice.InvoiceReminderConfig", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(InvoiceReminderConfig value) {
      int size = 0;
      // For relative_days 3 and custom_message "Pay": one key byte and one varint byte, plus one
      // key byte, one length byte and three text bytes, seven bytes in all; a null field adds
      // nothing.
      size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.relative_days);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.custom_message);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InvoiceReminderConfig value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.relative_days);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.custom_message);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InvoiceReminderConfig decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a repeated tag overwrites the earlier
      // value, and any other tag is skipped and kept as unknown.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.relative_days(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.custom_message(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public InvoiceReminderConfig redact(InvoiceReminderConfig value) {
      // Neither field is passed through a redactor, so both are copied as they are; only the
      // unknown fields are cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
