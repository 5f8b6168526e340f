/*
 * Holds a four-string protobuf message (tags 2 to 5, tag 1 unused) encoded by Wire through a
 * reflective adapter. Any field may be null for absent. newBuilder copies every field plus the
 * unknown fields into a Builder, and build() passes them back to the full constructor, so a round
 * trip through the builder gives an equal message.
 */
package com.squareup.protos.onboarding.business;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

/** A US business as the owner describes it in onboarding. */
public final class UsBusiness extends Message<UsBusiness, UsBusiness.Builder> {
  /**
   * The reflective adapter maps each annotated field to its tag; a tag 1 on the wire matches no
   * field here and is kept among the unknown fields.
   */
  public static final ProtoAdapter<UsBusiness> ADAPTER = ProtoAdapter.newMessageAdapter(UsBusiness.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String category;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sub_category;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ein;

  public UsBusiness(String name, String category, String sub_category, String ein) {
    // Messages made through this constructor carry no unrecognized bytes.
    this(name, category, sub_category, ein, ByteString.EMPTY);
  }

  public UsBusiness(String name, String category, String sub_category, String ein, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.category = category;
    this.sub_category = sub_category;
    this.ein = ein;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.category = category;
    builder.sub_category = sub_category;
    builder.ein = ein;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UsBusiness)) return false;
    UsBusiness o = (UsBusiness) other;
    // Equality covers the unknown fields and all four strings, each compared null-safely.
    return unknownFields().equals(o.unknownFields())
        && java.util.Objects.equals(name, o.name)
        && java.util.Objects.equals(category, o.category)
        && java.util.Objects.equals(sub_category, o.sub_category)
        && java.util.Objects.equals(ein, o.ein);
  }

  @Override public int hashCode() {
    int result = hashCode;
    // Zero means the hash has not been cached yet; a real hash of zero is simply recomputed on
    // each call.
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields(), name, category, sub_category, ein);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<UsBusiness, Builder> {
    public String name;

    public String category;

    public String sub_category;

    public String ein;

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
     * Like the other setters, this one accepts null, which clears the field.
     */
    public Builder ein(String ein) {
      this.ein = ein;
      return this;
    }

    /**
     * No field is required, so an empty builder builds a message whose strings are all null.
     */
    @Override public UsBusiness build() {
      return new UsBusiness(name, category, sub_category, ein, super.buildUnknownFields());
    }
  }
}
