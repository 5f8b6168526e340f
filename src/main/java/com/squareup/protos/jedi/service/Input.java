/*
 * Holds one user input as an immutable protobuf message with three optional fields, a builder for
 * making and changing one, and a Wire adapter that writes and reads it. decode fills a Builder tag
 * by tag and calls build(), and newBuilder() goes the other way, so a message is changed by
 * copying it out, editing and building again. Unrecognised tags, including kind numbers InputKind
 * does not know, ride along in unknownFields so a round trip keeps them.
 */
package com.squareup.protos.jedi.service;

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

/** One input the user gave on a panel: the component it came from, its kind and its value. */
public final class Input extends AndroidMessage<Input, Input.Builder> {
  public static final ProtoAdapter<Input> ADAPTER = new ProtoAdapter_Input();

  /**
   * Declared after ADAPTER because static fields initialise in order; if the two were swapped, the
   * creator would receive a null adapter.
   */
  public static final Parcelable.Creator<Input> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.jedi.service.InputKind#ADAPTER"
  )
  public final InputKind kind;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String value;

  public Input(String name, InputKind kind, String value) {
    this(name, kind, value, ByteString.EMPTY);
  }

  public Input(String name, InputKind kind, String value, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.kind = kind;
    this.value = value;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.kind = kind;
    builder.value = value;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Input)) return false;
    Input o = (Input) other;
    // Unknown fields count too, so two inputs with equal name, kind and value but different
    // leftover bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(kind, o.kind)
        && Internal.equals(value, o.value);
  }

  @Override
  public int hashCode() {
    // hashCode starts at 0 and caches the result; a hash that really is 0 is just recomputed on
    // each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (kind != null ? kind.hashCode() : 0);
      result = result * 37 + (value != null ? value.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (name != null) builder.append(", name=").append(name);
    if (kind != null) builder.append(", kind=").append(kind);
    if (value != null) builder.append(", value=").append(value);
    // Each present field adds a leading comma and space, and the first two characters are swapped
    // for the prefix: only kind TEXT gives ", kind=TEXT" and then "Input{kind=TEXT}"; with no
    // fields the range is empty and the result is "Input{}".
    return builder.replace(0, Math.min(2, builder.length()), "Input{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Input, Builder> {
    public String name;

    public InputKind kind;

    public String value;

    public Builder() {
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder kind(InputKind kind) {
      this.kind = kind;
      return this;
    }

    public Builder value(String value) {
      this.value = value;
      return this;
    }

    @Override
    public Input build() {
      return new Input(name, kind, value, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Input extends ProtoAdapter<Input> {

    public ProtoAdapter_Input() {
      // Length-delimited because a message is written as a byte block inside its parent; the
      // string is its type URL.
      super(FieldEncoding.LENGTH_DELIMITED, Input.class, "type.googleapis.com/squareup.jedi.service.Input",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Input value) {
      // Must total exactly what encode writes, field for field, since Wire sizes the block before
      // writing it; a null field adds 0.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + InputKind.ADAPTER.encodedSizeWithTag(2, value.kind)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.value)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Input value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      InputKind.ADAPTER.encodeWithTag(writer, 2, value.kind);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.value);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Input decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              builder.kind(InputKind.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A kind number that InputKind.fromValue rejects is kept as a varint under tag 2 in
              // the unknown fields instead of failing the whole decode, so a value of 3, for
              // example, survives re-encoding.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.value(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      // Collects the raw bytes of the tags passed to readUnknownField above.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Input redact(Input value) {
      // No field is marked redacted, so redaction only drops the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
