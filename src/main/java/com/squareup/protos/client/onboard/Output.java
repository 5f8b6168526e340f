/*
 * Models one named value as a proto2 message with optional string, integer and boolean slots. A
 * hand-written ProtoAdapter fixes tags 1 to 5 for size, encoding and decoding. Decoding fills a
 * Builder tag by tag and keeps unrecognised fields, which encode writes back after the known ones.
 * As an AndroidMessage it also travels in a Parcel through CREATOR, which uses the same ADAPTER.
 * The class itself does not check how many of the three value slots are set.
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

/** One value a panel component outputs: named by its component and its own name, holding one of a string, integer or boolean. */
public final class Output extends AndroidMessage<Output, Output.Builder> {
  public static final ProtoAdapter<Output> ADAPTER = new ProtoAdapter_Output();

  /**
   * Parcelling goes through ADAPTER, so a parcelled Output carries its protobuf encoding.
   */
  public static final Parcelable.Creator<Output> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String component_name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String string_value;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer integer_value;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean boolean_value;

  /**
   * Short form with no unknown fields.
   */
  public Output(String component_name, String name, String string_value, Integer integer_value, Boolean boolean_value) {
    this(component_name, name, string_value, integer_value, boolean_value, ByteString.EMPTY);
  }

  /**
   * Any field may be null; null means the field is absent and nothing is written for it when
   * encoding.
   */
  public Output(String component_name, String name, String string_value, Integer integer_value, Boolean boolean_value, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.component_name = component_name;
    this.name = name;
    this.string_value = string_value;
    this.integer_value = integer_value;
    this.boolean_value = boolean_value;
  }

  /**
   * Copies each field and appends the unknown bytes, so build on the untouched builder gives an
   * equal Output.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.component_name = component_name;
    builder.name = name;
    builder.string_value = string_value;
    builder.integer_value = integer_value;
    builder.boolean_value = boolean_value;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Output)) return false;
    Output o = (Output) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(component_name, o.component_name)
        && Internal.equals(name, o.name)
        && Internal.equals(string_value, o.string_value)
        && Internal.equals(integer_value, o.integer_value)
        && Internal.equals(boolean_value, o.boolean_value);
  }

  /**
   * Caches the result in the inherited hashCode field. Because 0 means not yet computed, a value
   * whose hash happens to be 0 is recomputed on every call. Each step multiplies by 37 and adds
   * the next field's hash, with 0 standing for null.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (component_name != null ? component_name.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (string_value != null ? string_value.hashCode() : 0);
      result = result * 37 + (integer_value != null ? integer_value.hashCode() : 0);
      result = result * 37 + (boolean_value != null ? boolean_value.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Each set field adds a chunk such as ", name=value", then the leading ", " is swapped for the
   * prefix. Example: name "amount" and integer_value 5 give ", name=amount, integer_value=5",
   * which becomes Output{name=amount, integer_value=5}. With nothing set, Math.min(2, 0) is 0, so
   * the result is Output{}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (component_name != null) builder.append(", component_name=").append(component_name);
    if (name != null) builder.append(", name=").append(name);
    if (string_value != null) builder.append(", string_value=").append(string_value);
    if (integer_value != null) builder.append(", integer_value=").append(integer_value);
    if (boolean_value != null) builder.append(", boolean_value=").append(boolean_value);
    return builder.replace(0, Math.min(2, builder.length()), "Output{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Output, Builder> {
    public String component_name;

    public String name;

    public String string_value;

    public Integer integer_value;

    public Boolean boolean_value;

    public Builder() {
    }

    public Builder component_name(String component_name) {
      this.component_name = component_name;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder string_value(String string_value) {
      this.string_value = string_value;
      return this;
    }

    public Builder integer_value(Integer integer_value) {
      this.integer_value = integer_value;
      return this;
    }

    public Builder boolean_value(Boolean boolean_value) {
      this.boolean_value = boolean_value;
      return this;
    }

    @Override
    public Output build() {
      return new Output(component_name, name, string_value, integer_value, boolean_value, super.buildUnknownFields());
    }
  }

  /**
   * Handles fields in tag order 1 to 5 with fixed scalar adapters. encodedSize must count exactly
   * the bytes encode writes, because an enclosing message writes that count as this message's
   * length prefix.
   */
  private static final class ProtoAdapter_Output extends ProtoAdapter<Output> {

    public ProtoAdapter_Output() {
      super(FieldEncoding.LENGTH_DELIMITED, Output.class, "type.googleapis.com/squareup.client.onboard.Output",
          Syntax.PROTO_2, null);
    }

    /**
     * A null field adds 0 bytes, matching encode, which writes nothing for it.
     */
    @Override
    public int encodedSize(Output value) {
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.component_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.string_value)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.integer_value)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.boolean_value)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Output value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.component_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.string_value);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.integer_value);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.boolean_value);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads tags until nextTag returns -1 at the end of this message. A repeated scalar tag goes
     * through the setter again, so the last value wins. Unrecognised tags are kept and attached to
     * the builder once the message ends.
     */
    @Override
    public Output decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.component_name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.string_value(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.integer_value(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.boolean_value(ProtoAdapter.BOOL.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * No field here is marked for redaction, so redacting only drops the unknown fields and keeps
     * every value.
     */
    @Override
    public Output redact(Output value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
