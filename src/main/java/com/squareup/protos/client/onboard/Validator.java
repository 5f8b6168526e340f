/*
 * Carries one validation rule as three optional strings, name, value and message, and moves it
 * over protobuf and Android parcels. ADAPTER is a hand-written proto2 adapter that encodes tags 1
 * to 3 in order and then any unknown fields, and decodes into a Builder so fields missing from the
 * input stay null. CREATOR builds the Parcelable side from the same ADAPTER, so parcels and
 * protobuf share one byte format. newBuilder and build round-trip a message, including its unknown
 * fields.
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

/** A rule a component's outputs must satisfy before its panel is submitted (its name says the kind, value its argument), with the message shown when it fails. */
public final class Validator extends AndroidMessage<Validator, Validator.Builder> {
  public static final ProtoAdapter<Validator> ADAPTER = new ProtoAdapter_Validator();

  public static final Parcelable.Creator<Validator> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String value;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String message;

  public Validator(String name, String value, String message) {
    this(name, value, message, ByteString.EMPTY);
  }

  public Validator(String name, String value, String message, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.value = value;
    this.message = message;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.value = value;
    builder.message = message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Validator)) return false;
    Validator o = (Validator) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(value, o.value)
        && Internal.equals(message, o.message);
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 37 and adds a field's hash, with null adding 0, so with all three
    // strings null the result is the unknown-fields hash times 50653 (37 cubed). The value is
    // cached, and 0 counts as not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (value != null ? value.hashCode() : 0);
      result = result * 37 + (message != null ? message.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (name != null) builder.append(", name=").append(name);
    if (value != null) builder.append(", value=").append(value);
    if (message != null) builder.append(", message=").append(message);
    // Each set field adds a leading ", " and the first two characters are then swapped for the
    // class name, so a message with only name "x" prints Validator{name=x}. Math.min bounds the
    // replaced range when no field is set, which gives Validator{}.
    return builder.replace(0, Math.min(2, builder.length()), "Validator{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Validator, Builder> {
    public String name;

    public String value;

    public String message;

    public Builder() {
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder value(String value) {
      this.value = value;
      return this;
    }

    public Builder message(String message) {
      this.message = message;
      return this;
    }

    @Override
    public Validator build() {
      return new Validator(name, value, message, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Validator extends ProtoAdapter<Validator> {

    public ProtoAdapter_Validator() {
      super(FieldEncoding.LENGTH_DELIMITED, Validator.class, "type.googleapis.com/squareup.client.onboard.Validator",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Validator value) {
      // A null field adds 0 bytes because Wire's encodedSizeWithTag skips null values, and unknown
      // bytes count as they are; this sum has to match what encode writes.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.message)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Validator value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message);
      // Unknown fields go after the known tags, so bytes read under tags this class does not know
      // are written back unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Validator decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, and a tag seen twice keeps the later value
      // because each case calls the setter again.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.value(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.message(ProtoAdapter.STRING.decode(reader)); break;
          // Tags other than 1 to 3 are kept by the reader and attached at the end through
          // endMessageAndGetUnknownFields.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Validator redact(Validator value) {
      // Redaction only drops unknown fields; name, value and message are copied through as they
      // are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
