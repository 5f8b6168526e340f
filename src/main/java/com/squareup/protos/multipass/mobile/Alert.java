/*
 * Represents an alert, made of a title, a message, a primary button and any number of further
 * buttons, as an immutable Wire protobuf message that can also travel as an Android Parcelable.
 * Callers set values on the nested Builder and call build, or call newBuilder to get an editable
 * copy of an existing alert. The private adapter writes fields by tags 1 to 4 and reads them back
 * into a fresh Builder. Tags it does not know are kept as raw unknown-field bytes, so a decode
 * followed by an encode writes them out again. Buttons are AlertButton messages and go through
 * AlertButton.ADAPTER.
 */
package com.squareup.protos.multipass.mobile;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import java.util.List;
import okio.ByteString;

/**
 * An alert the sign-in server asks the app to show: a title, a message and its buttons.
 */
public final class Alert extends AndroidMessage<Alert, Alert.Builder> {
  /**
   * Static fields start in textual order, so ADAPTER must come before CREATOR, which is built from
   * it and would otherwise capture null.
   */
  public static final ProtoAdapter<Alert> ADAPTER = new ProtoAdapter_Alert();

  /**
   * Rebuilds alerts from a Parcel by running ADAPTER over the encoded bytes.
   */
  public static final Parcelable.Creator<Alert> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String message;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.multipass.mobile.AlertButton#ADAPTER"
  )
  public final AlertButton primary_button;

  /**
   * equals, hashCode and toString call methods on this list with no null check, so they rely on
   * the constructor's copy always leaving a list here.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.multipass.mobile.AlertButton#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<AlertButton> other_buttons;

  public Alert(String title, String message, AlertButton primary_button, List<AlertButton> other_buttons) {
    this(title, message, primary_button, other_buttons, ByteString.EMPTY);
  }

  public Alert(String title, String message, AlertButton primary_button, List<AlertButton> other_buttons, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.title = title;
    this.message = message;
    this.primary_button = primary_button;
    // The immutable copy cuts the message off from the caller's list, so later changes to a
    // Builder's list cannot alter a built alert.
    this.other_buttons = Internal.immutableCopyOf("other_buttons", other_buttons);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.title = title;
    builder.message = message;
    builder.primary_button = primary_button;
    // A mutable copy lets the builder add or remove buttons without touching this alert's
    // immutable list.
    builder.other_buttons = Internal.copyOf(other_buttons);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Alert)) return false;
    Alert o = (Alert) other;
    // Unknown fields take part in equality, so two alerts with the same known fields but different
    // unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(title, o.title)
        && Internal.equals(message, o.message)
        && Internal.equals(primary_button, o.primary_button)
        && other_buttons.equals(o.other_buttons);
  }

  @Override public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; an
    // alert whose hash really comes out as 0 is recomputed on every call. Each field is folded in
    // as result * 37 + fieldHash, with null counting as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (message != null ? message.hashCode() : 0);
      result = result * 37 + (primary_button != null ? primary_button.hashCode() : 0);
      result = result * 37 + other_buttons.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override public String toString() {
    StringBuilder builder = new StringBuilder();
    if (title != null) builder.append(", title=").append(title);
    if (message != null) builder.append(", message=").append(message);
    if (primary_button != null) builder.append(", primary_button=").append(primary_button);
    if (!other_buttons.isEmpty()) builder.append(", other_buttons=").append(other_buttons);
    // Each present field is appended with a leading ", ", and replace(0, 2, ...) swaps the first
    // separator for the prefix: a title of "Hi" alone gives ", title=Hi", then "Alert{title=Hi}".
    // With nothing set the buffer is empty, StringBuilder clamps the end index, and the result is
    // "Alert{}".
    return builder.replace(0, 2, "Alert{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Alert, Builder> {
    public String title;

    public String message;

    public AlertButton primary_button;

    public List<AlertButton> other_buttons;

    public Builder() {
      // Starting with an empty mutable list lets decode append each button as it arrives.
      other_buttons = Internal.newMutableList();
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder message(String message) {
      this.message = message;
      return this;
    }

    public Builder primary_button(AlertButton primary_button) {
      this.primary_button = primary_button;
      return this;
    }

    public Builder other_buttons(List<AlertButton> other_buttons) {
      // Null elements are rejected here, but the caller's list is kept rather than copied, so
      // changes the caller makes still show up until build copies it.
      Internal.checkElementsNotNull(other_buttons);
      this.other_buttons = other_buttons;
      return this;
    }

    @Override public Alert build() {
      // buildUnknownFields returns the bytes gathered by addUnknownFields, which is how decode
      // carries unknown tags into the message.
      return new Alert(title, message, primary_button, other_buttons, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Alert extends ProtoAdapter<Alert> {
    ProtoAdapter_Alert() {
      super(FieldEncoding.LENGTH_DELIMITED, Alert.class);
    }

    @Override public int encodedSize(Alert value) {
      // This sum must match exactly what encode writes, since it gives the length prefix when an
      // alert is nested in another message. Absent fields and an empty button list add nothing.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
          + AlertButton.ADAPTER.encodedSizeWithTag(3, value.primary_button)
          + AlertButton.ADAPTER.asRepeated().encodedSizeWithTag(4, value.other_buttons)
          + value.unknownFields().size();
    }

    @Override public void encode(ProtoWriter writer, Alert value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message);
      AlertButton.ADAPTER.encodeWithTag(writer, 3, value.primary_button);
      AlertButton.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.other_buttons);
      // Unknown bytes are written after the known fields, so they survive a decode and encode
      // round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override public Alert decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bytes of this message, as opened by beginMessage, are used up.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.message(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.primary_button(AlertButton.ADAPTER.decode(reader)); break;
          // Each tag 4 appends one button, keeping the order seen on the wire. A repeated tag 1, 2
          // or 3 overwrites the earlier value instead, so the last one wins.
          case 4: builder.other_buttons.add(AlertButton.ADAPTER.decode(reader)); break;
          // The skipped field is recorded by the reader and comes back from
          // endMessageAndGetUnknownFields below.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override public Alert redact(Alert value) {
      Builder builder = value.newBuilder();
      // Redaction drops only unknown fields; title, message and both kinds of button are kept
      // unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
