/*
 * Holds a three-string protobuf message (tags 1 to 3) built and compared through Wire. Any field
 * may be null, meaning absent. The reflective adapter reads the field annotations to encode and
 * decode, and the builder collects values that build() passes with the unknown fields to the full
 * constructor.
 */
package com.squareup.protos.onboarding.business;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

/** A Canadian business as the owner describes it in onboarding. */
public final class CaBusiness extends Message<CaBusiness, CaBusiness.Builder> {
  /**
   * newMessageAdapter builds the codec by reflection from this class's WireField annotations and
   * its Builder, so the tags and adapters declared on the fields drive the wire format.
   */
  public static final ProtoAdapter<CaBusiness> ADAPTER = ProtoAdapter.newMessageAdapter(CaBusiness.class);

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
  public final String category;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sub_category;

  public CaBusiness(String name, String category, String sub_category) {
    // Messages made through this constructor carry no unrecognized bytes.
    this(name, category, sub_category, ByteString.EMPTY);
  }

  public CaBusiness(String name, String category, String sub_category, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.category = category;
    this.sub_category = sub_category;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.category = category;
    builder.sub_category = sub_category;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CaBusiness)) return false;
    CaBusiness o = (CaBusiness) other;
    // Objects.equals treats two nulls as equal, so an unset name matches only another unset name.
    return unknownFields().equals(o.unknownFields())
        && java.util.Objects.equals(name, o.name)
        && java.util.Objects.equals(category, o.category)
        && java.util.Objects.equals(sub_category, o.sub_category);
  }

  @Override public int hashCode() {
    int result = hashCode;
    // Zero means the cached hash has not been computed yet; the hash mixes the unknown fields with
    // all three strings.
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields(), name, category, sub_category);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<CaBusiness, Builder> {
    public String name;

    public String category;

    public String sub_category;

    public Builder() {
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder category(String category) {
      this.category = category;
      return this;
    }

    public Builder sub_category(String sub_category) {
      this.sub_category = sub_category;
      return this;
    }

    /**
     * No field is checked, so a builder with nothing set yields a message whose strings are all
     * null.
     */
    @Override public CaBusiness build() {
      return new CaBusiness(name, category, sub_category, super.buildUnknownFields());
    }
  }
}
