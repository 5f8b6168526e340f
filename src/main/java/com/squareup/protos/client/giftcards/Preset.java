/*
 * Holds a list of Money amounts and an optional boolean allow_custom_value as a protobuf message.
 * In a built message the list is never null: the Builder starts it empty, and the constructor
 * stores an immutable copy. Because of this, equality and hashing use the list without null
 * checks. ADAPTER writes each amount as its own tag-1 entry, then the flag under tag 2, then the
 * kept unknown bytes; decoding appends amounts in the order they arrive.
 */
package com.squareup.protos.client.giftcards;

import com.squareup.protos.common.Money;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import java.util.List;
import okio.ByteString;

/**
 * The amounts a gift card can be loaded with, and whether another amount may be keyed in.
 */
public final class Preset extends Message<Preset, Preset.Builder> {
  public static final ProtoAdapter<Preset> ADAPTER = new ProtoAdapter_Preset();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.Money#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Money> preset_values;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean allow_custom_value;

  public Preset(List<Money> preset_values, Boolean allow_custom_value) {
    this(preset_values, allow_custom_value, ByteString.EMPTY);
  }

  public Preset(List<Money> preset_values, Boolean allow_custom_value, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The list is stored as an immutable copy, so the message stays unchanged if the caller or
    // builder later edits its list.
    this.preset_values = Internal.immutableCopyOf("preset_values", preset_values);
    this.allow_custom_value = allow_custom_value;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.preset_values = Internal.copyOf(preset_values);
    builder.allow_custom_value = allow_custom_value;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Preset)) return false;
    Preset o = (Preset) other;
    // The list is compared directly because it cannot be null, while the flag uses a null-safe
    // check, so null and false count as different.
    return unknownFields().equals(o.unknownFields())
        && preset_values.equals(o.preset_values)
        && Internal.equals(allow_custom_value, o.allow_custom_value);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + preset_values.hashCode();
      result = result * 37 + (allow_custom_value != null ? allow_custom_value.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!preset_values.isEmpty()) builder.append(", preset_values=").append(preset_values);
    // A flag set to false still prints, because only null is skipped; an empty amount list is left
    // out.
    if (allow_custom_value != null) builder.append(", allow_custom_value=").append(allow_custom_value);
    return builder.replace(0, 2, "Preset{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Preset, Builder> {
    public List<Money> preset_values;

    public Boolean allow_custom_value;

    public Builder() {
      preset_values = Internal.newMutableList();
    }

    /**
     * This replaces the whole list after rejecting null elements; build later copies it.
     */
    public Builder preset_values(List<Money> preset_values) {
      Internal.checkElementsNotNull(preset_values);
      this.preset_values = preset_values;
      return this;
    }

    public Builder allow_custom_value(Boolean allow_custom_value) {
      this.allow_custom_value = allow_custom_value;
      return this;
    }

    @Override
    public Preset build() {
      return new Preset(preset_values, allow_custom_value, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Preset extends ProtoAdapter<Preset> {
    public ProtoAdapter_Preset() {
      super(FieldEncoding.LENGTH_DELIMITED, Preset.class, "type.googleapis.com/squareup.client.giftcards.Preset", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Preset value) {
      // With three amounts set, this is three tagged Money entries plus two bytes for a set flag,
      // one key byte and one value byte.
      return Money.ADAPTER.asRepeated().encodedSizeWithTag(1, value.preset_values)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.allow_custom_value)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Preset value) throws IOException {
      Money.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.preset_values);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.allow_custom_value);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Preset decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 entry adds one amount, so duplicate amounts are kept as separate entries.
          case 1: builder.preset_values.add(Money.ADAPTER.decode(reader)); break;
          case 2: builder.allow_custom_value(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Preset redact(Preset value) {
      Builder builder = value.newBuilder();
      // Each amount is redacted through Money.ADAPTER into a new list, and the flag stays as it
      // is.
      builder.preset_values = Internal.redactElements(builder.preset_values, Money.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
