/*
 * A protobuf message pairing the string value a choice submits (tag 1) with the label shown for it
 * (tag 2). Field holds a repeated list of these in its option field. An Option is made through the
 * constructors or the Builder, and newBuilder is the way to rebuild it for edits.
 */
package com.squareup.protos.client.irf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import okio.ByteString;

/** A choice of a question: the value sent and the label shown. */
public final class Option extends Message<Option, Option.Builder> {
  public static final ProtoAdapter<Option> ADAPTER = ProtoAdapter.newMessageAdapter(Option.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String value;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String option_label;

  public Option(String value, String option_label) {
    this(value, option_label, ByteString.EMPTY);
  }

  public Option(String value, String option_label, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.value = value;
    this.option_label = option_label;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.value = value;
    builder.option_label = option_label;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Option)) return false;
    Option o = (Option) other;
    // Two choices are equal only when both strings and the unknown fields match, so a shared value
    // with different labels makes them unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(value, o.value)
        && Internal.equals(option_label, o.option_label);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // For value hash v and a null label, h = (u*37 + v)*37; the result is stored in the
      // inherited cache unless it is 0.
      result = result * 37 + (value != null ? value.hashCode() : 0);
      result = result * 37 + (option_label != null ? option_label.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Option, Builder> {
    public String value;

    public String option_label;

    public Builder() {
    }

    public Builder value(String value) {
      this.value = value;
      return this;
    }

    public Builder option_label(String option_label) {
      this.option_label = option_label;
      return this;
    }

    /**
     * Nothing checks that value or option_label is set, so either may be null in the built Option.
     */
    @Override public Option build() {
      return new Option(value, option_label, super.buildUnknownFields());
    }
  }
}
