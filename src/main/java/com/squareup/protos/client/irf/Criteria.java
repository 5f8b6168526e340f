/*
 * A two-string protobuf message carried inside a Visibility: the Wire adapter reads and writes
 * conditional_target under tag 1 and value under tag 2, and tags it does not recognise travel
 * along as unknownFields. Instances are immutable, so a change goes through newBuilder, which
 * copies both strings and the unknown bytes into a Builder, and then build, which hands them back
 * to the full constructor.
 */
package com.squareup.protos.client.irf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import okio.ByteString;

/** Holds when the named question is answered with the value. */
public final class Criteria extends Message<Criteria, Criteria.Builder> {
  /**
   * Wire builds this adapter by reflection over the WireField annotations below, so those tag
   * numbers fix the wire format.
   */
  public static final ProtoAdapter<Criteria> ADAPTER = ProtoAdapter.newMessageAdapter(Criteria.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String conditional_target;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String value;

  public Criteria(String conditional_target, String value) {
    // Leaving out unknown fields means an empty set, so such a message encodes only its two
    // strings.
    this(conditional_target, value, ByteString.EMPTY);
  }

  public Criteria(String conditional_target, String value, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.conditional_target = conditional_target;
    this.value = value;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.conditional_target = conditional_target;
    builder.value = value;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Criteria)) return false;
    Criteria o = (Criteria) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(conditional_target, o.conditional_target)
        && Internal.equals(value, o.value);
  }

  @Override public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; for
    // unknown-field hash u, target hash t and a null value it is (u*37 + t)*37 + 0, and a result
    // of exactly 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (conditional_target != null ? conditional_target.hashCode() : 0);
      result = result * 37 + (value != null ? value.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Criteria, Builder> {
    public String conditional_target;

    public String value;

    public Builder() {
    }

    public Builder conditional_target(String conditional_target) {
      this.conditional_target = conditional_target;
      return this;
    }

    public Builder value(String value) {
      this.value = value;
      return this;
    }

    @Override public Criteria build() {
      return new Criteria(conditional_target, value, super.buildUnknownFields());
    }
  }
}
