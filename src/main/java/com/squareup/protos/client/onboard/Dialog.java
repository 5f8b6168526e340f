/*
 * Immutable protobuf message holding four optional strings under tags 1 to 4, plus any
 * unrecognised bytes kept as unknown fields. To change values, copy them into a Builder with
 * newBuilder, set fields, and call build, which creates a fresh instance. The nested adapter
 * computes the size, writes and reads the wire form, and CREATOR reuses that same adapter so
 * parcels carry the protobuf bytes. equals and hashCode cover the unknown bytes too, so two
 * dialogs with the same strings but different unknown data differ.
 */
package com.squareup.protos.client.onboard;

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
import java.util.Map;
import okio.ByteString;

/** A prompt with a title, a message and the texts of its positive and negative buttons (the onboarding flow's exit confirmation). */
public final class Dialog extends AndroidMessage<Dialog, Dialog.Builder> {
  /**
   * Single adapter passed up by the constructors and used by CREATOR; all encoding of this type
   * goes through it.
   */
  public static final ProtoAdapter<Dialog> ADAPTER = new ProtoAdapter_Dialog();

  public static final Parcelable.Creator<Dialog> CREATOR = AndroidMessage.newCreator(ADAPTER);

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
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String positive_button_text;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String negative_button_text;

  public Dialog(String title, String message, String positive_button_text, String negative_button_text) {
    // Messages made directly start with no unknown fields.
    this(title, message, positive_button_text, negative_button_text, ByteString.EMPTY);
  }

  public Dialog(String title, String message, String positive_button_text, String negative_button_text, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.title = title;
    this.message = message;
    this.positive_button_text = positive_button_text;
    this.negative_button_text = negative_button_text;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.title = title;
    builder.message = message;
    builder.positive_button_text = positive_button_text;
    builder.negative_button_text = negative_button_text;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Dialog)) return false;
    Dialog o = (Dialog) other;
    // Unknown fields are compared first, and Internal.equals treats two nulls as equal, so an
    // unset field matches only another unset field.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(title, o.title)
        && Internal.equals(message, o.message)
        && Internal.equals(positive_button_text, o.positive_button_text)
        && Internal.equals(negative_button_text, o.negative_button_text);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from Message; zero means not yet computed, so a hash
    // that happens to be zero is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0: with
      // unknown hash u and only title set with hash t, the result is (u*37+t)*37*37*37, wrapping
      // silently on int overflow.
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (message != null ? message.hashCode() : 0);
      result = result * 37 + (positive_button_text != null ? positive_button_text.hashCode() : 0);
      result = result * 37 + (negative_button_text != null ? negative_button_text.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (title != null) builder.append(", title=").append(title);
    if (message != null) builder.append(", message=").append(message);
    if (positive_button_text != null) builder.append(", positive_button_text=").append(positive_button_text);
    if (negative_button_text != null) builder.append(", negative_button_text=").append(negative_button_text);
    // Each present field adds a ", name=value" piece and the first two characters are then swapped
    // for the prefix, so title "Hi" alone gives "Dialog{title=Hi}"; with no fields min(2, 0) is 0,
    // the prefix is only inserted, and the result is "Dialog{}".
    return builder.replace(0, Math.min(2, builder.length()), "Dialog{").append('}').toString();
  }

  /**
   * Mutable staging copy whose setters return the builder for chaining; nothing is checked, so any
   * field may stay null.
   */
  public static final class Builder extends Message.Builder<Dialog, Builder> {
    public String title;

    public String message;

    public String positive_button_text;

    public String negative_button_text;

    public Builder() {
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder message(String message) {
      this.message = message;
      return this;
    }

    public Builder positive_button_text(String positive_button_text) {
      this.positive_button_text = positive_button_text;
      return this;
    }

    public Builder negative_button_text(String negative_button_text) {
      this.negative_button_text = negative_button_text;
      return this;
    }

    @Override
    public Dialog build() {
      // buildUnknownFields gathers the bytes added through addUnknownFields, so a copy made with
      // newBuilder keeps the original's unknown data.
      return new Dialog(title, message, positive_button_text, negative_button_text, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Dialog extends ProtoAdapter<Dialog> {

    public ProtoAdapter_Dialog() {
      super(FieldEncoding.LENGTH_DELIMITED, Dialog.class, "type.googleapis.com/squareup.client.onboard.Dialog",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Dialog value) {
      // encodedSizeWithTag yields 0 for a null value, so unset fields cost nothing; this total
      // must match exactly what encode writes.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.positive_button_text)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.negative_button_text)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Dialog value) throws IOException {
      // Fields go out in tag order; encodeWithTag skips nulls, and the unknown bytes are appended
      // last, unchanged.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.positive_button_text);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.negative_button_text);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Dialog decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is needed by endMessageAndGetUnknownFields to close this same
      // message and collect the skipped fields.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a tag seen twice overwrites the earlier
      // value because the setters simply assign.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.message(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.positive_button_text(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.negative_button_text(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognised tags are buffered by the reader rather than dropped, so re-encoding keeps
          // them.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Dialog redact(Dialog value) {
      // Redaction only strips unknown fields; the four strings are kept as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
