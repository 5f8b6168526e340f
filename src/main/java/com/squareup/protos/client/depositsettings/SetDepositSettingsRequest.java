/*
 * Carries one optional DepositSettings message under field 1 in the request that stores a deposit
 * schedule, encoded as proto2 through the Wire runtime and parcelable on Android. The message, its
 * Builder and the private adapter share two pieces of state, the nested settings and the
 * unknown-field bytes. newBuilder and build copy both between message and builder. decode fills a
 * builder as tags arrive, and encode writes field 1 and then the unknown bytes verbatim. Redaction
 * runs the settings through their own adapter and clears the unknown bytes.
 */
package com.squareup.protos.client.depositsettings;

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
 * Saves the seller's deposit schedule.
 */
public final class SetDepositSettingsRequest extends AndroidMessage<SetDepositSettingsRequest, SetDepositSettingsRequest.Builder> {
  /**
   * Shared codec; the constructors pass it to the base class, and the Parcelable creator and any
   * enclosing message use it for the bytes.
   */
  public static final ProtoAdapter<SetDepositSettingsRequest> ADAPTER = new ProtoAdapter_SetDepositSettingsRequest();

  public static final Parcelable.Creator<SetDepositSettingsRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Optional field 1; null encodes as no tag at all and decodes back to null.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.depositsettings.DepositSettings#ADAPTER"
  )
  public final DepositSettings deposit_settings;

  public SetDepositSettingsRequest(DepositSettings deposit_settings) {
    this(deposit_settings, ByteString.EMPTY);
  }

  public SetDepositSettingsRequest(DepositSettings deposit_settings, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.deposit_settings = deposit_settings;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.deposit_settings = deposit_settings;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetDepositSettingsRequest)) return false;
    SetDepositSettingsRequest o = (SetDepositSettingsRequest) other;
    // Both the unknown bytes and the settings must match; Internal.equals lets two null settings
    // count as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(deposit_settings, o.deposit_settings);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Hash is unknown-bytes hash times 37 plus the settings hash, with 0 for null; for example 3
      // and 4 give 115. It is cached in the base class field, with 0 meaning not yet computed.
      result = result * 37 + (deposit_settings != null ? deposit_settings.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Fields are appended with a leading ", ", which the replace swaps for the class name; with
    // the field null the builder is empty and replace clamps its range, giving
    // "SetDepositSettingsRequest{}".
    if (deposit_settings != null) builder.append(", deposit_settings=").append(deposit_settings);
    return builder.replace(0, 2, "SetDepositSettingsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SetDepositSettingsRequest, Builder> {
    public DepositSettings deposit_settings;

    public Builder() {
    }

    public Builder deposit_settings(DepositSettings deposit_settings) {
      this.deposit_settings = deposit_settings;
      return this;
    }

    @Override
    public SetDepositSettingsRequest build() {
      return new SetDepositSettingsRequest(deposit_settings, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SetDepositSettingsRequest extends ProtoAdapter<SetDepositSettingsRequest> {
    public ProtoAdapter_SetDepositSettingsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SetDepositSettingsRequest.class,
          "type.googleapis.com/squareup.client.depositsettings.SetDepositSettingsRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SetDepositSettingsRequest value) {
      int size = 0;
      // Contributes 0 bytes when the field is null; the sum has to equal what encode writes, since
      // Wire uses it as the length prefix when this message is nested.
      size += DepositSettings.ADAPTER.encodedSizeWithTag(1, value.deposit_settings);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetDepositSettingsRequest value) throws IOException {
      // Field 1 is written first, then the unknown bytes verbatim, so tags this code does not know
      // about are passed through.
      DepositSettings.ADAPTER.encodeWithTag(writer, 1, value.deposit_settings);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetDepositSettingsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value, so the last occurrence is the one kept.
          case 1: builder.deposit_settings(DepositSettings.ADAPTER.decode(reader)); break;
          default: {
            // Unknown tags are read past but kept; endMessageAndGetUnknownFields below returns
            // them for the builder.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SetDepositSettingsRequest redact(SetDepositSettingsRequest value) {
      Builder builder = value.newBuilder();
      // Redacts the nested settings with their adapter only when present, so a null field stays
      // null.
      if (builder.deposit_settings != null) builder.deposit_settings = DepositSettings.ADAPTER.redact(builder.deposit_settings);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
