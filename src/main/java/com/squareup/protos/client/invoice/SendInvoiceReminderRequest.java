/*
 * Immutable Wire protobuf request pairing an IdPair with a free-text reminder message, with a
 * Builder and a nested ProtoAdapter for sizing, encoding, decoding and redaction. Decoding walks
 * the tags into a Builder and keeps unknown ones as raw bytes, which build() folds back in so
 * re-encoding reproduces them. redact() passes only id_pair to its adapter; reminder_message is
 * copied into the result unchanged. CREATOR carries the message through Android Parcels by way of
 * ADAPTER.
 */
package com.squareup.protos.client.invoice;

import android.os.Parcelable;

import com.squareup.protos.client.IdPair;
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
 * Sends the invoice's recipients a reminder with a message.
 */
public final class SendInvoiceReminderRequest extends AndroidMessage<SendInvoiceReminderRequest, SendInvoiceReminderRequest.Builder> {
  /**
   * Declared before CREATOR because newCreator reads it during static initialisation.
   */
  public static final ProtoAdapter<SendInvoiceReminderRequest> ADAPTER = new ProtoAdapter_SendInvoiceReminderRequest();

  public static final Parcelable.Creator<SendInvoiceReminderRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Field 1; null means absent, and nothing is written for it.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair id_pair;

  /**
   * Field 2, a proto string; encode skips only null, so an empty string is still written as a tag
   * with a zero length.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String reminder_message;

  public SendInvoiceReminderRequest(IdPair id_pair, String reminder_message) {
    // No unrecognised bytes for a message built in code.
    this(id_pair, reminder_message, ByteString.EMPTY);
  }

  public SendInvoiceReminderRequest(IdPair id_pair, String reminder_message,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id_pair = id_pair;
    this.reminder_message = reminder_message;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id_pair = id_pair;
    builder.reminder_message = reminder_message;
    // Carrying the unknown bytes keeps newBuilder().build() equal to this message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SendInvoiceReminderRequest)) return false;
    SendInvoiceReminderRequest o = (SendInvoiceReminderRequest) other;
    // Unknown bytes take part in equality as well; the strings are compared by content, and two
    // nulls count as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id_pair, o.id_pair)
        && Internal.equals(reminder_message, o.reminder_message);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not yet computed; fields are folded in
    // with multiplier 37, null adding 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id_pair != null ? id_pair.hashCode() : 0);
      result = result * 37 + (reminder_message != null ? reminder_message.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id_pair != null) builder.append(", id_pair=").append(id_pair);
    if (reminder_message != null) {
      // The message text goes through Internal.sanitize before it is appended, because free text
      // could otherwise contain the separators and braces that frame each field in this string.
      builder.append(", reminder_message=").append(Internal.sanitize(reminder_message));
    }
    // With only reminder_message "Due soon" set, ", reminder_message=Due soon" becomes
    // "SendInvoiceReminderRequest{reminder_message=Due soon}".
    return builder.replace(0, 2, "SendInvoiceReminderRequest{").append('}').toString();
  }

  /**
   * Unvalidated staging object; either field may still be null when build() is called.
   */
  public static final class Builder extends Message.Builder<SendInvoiceReminderRequest, Builder> {
    public IdPair id_pair;

    public String reminder_message;

    public Builder() {
    }

    public Builder id_pair(IdPair id_pair) {
      this.id_pair = id_pair;
      return this;
    }

    public Builder reminder_message(String reminder_message) {
      this.reminder_message = reminder_message;
      return this;
    }

    @Override
    public SendInvoiceReminderRequest build() {
      return new SendInvoiceReminderRequest(id_pair, reminder_message, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SendInvoiceReminderRequest extends ProtoAdapter<SendInvoiceReminderRequest> {
    public ProtoAdapter_SendInvoiceReminderRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SendInvoiceReminderRequest.class,
          "type.googleapis.com/squareup.client.invoice.SendInvoiceReminderRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SendInvoiceReminderRequest value) {
      int size = 0;
      size += IdPair.ADAPTER.encodedSizeWithTag(1, value.id_pair);
      // A set string costs a tag byte, a length prefix and its UTF-8 bytes: "Hi" is 1 + 1 + 2 = 4
      // bytes, while null costs 0.
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.reminder_message);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SendInvoiceReminderRequest value) throws IOException {
      IdPair.ADAPTER.encodeWithTag(writer, 1, value.id_pair);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reminder_message);
      // Unknown bytes follow the known fields, exactly as they were received.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SendInvoiceReminderRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag() reports -1, the end of this message's bounds.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id_pair(IdPair.ADAPTER.decode(reader)); break;
          // A repeated tag replaces the earlier value, so the last one wins.
          case 2: builder.reminder_message(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are kept so that they survive a decode and re-encode.
            reader.readUnknownField(tag);
          }
        }
      }
      // Hands the bytes gathered by readUnknownField to the builder, which build() then attaches.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SendInvoiceReminderRequest redact(SendInvoiceReminderRequest value) {
      Builder builder = value.newBuilder();
      if (builder.id_pair != null) {
        builder.id_pair = IdPair.ADAPTER.redact(builder.id_pair);
      }
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
