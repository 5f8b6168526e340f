/*
 * Describes one legacy catalog object as three optional scalar fields and a repeated list of
 * Attribute messages, all encoded by a reflective adapter driven by the @WireField annotations.
 * The type field uses CatalogObjectType's enum adapter and each attribute uses Attribute's
 * adapter, so this message nests both. Instances are read-only; edits go through newBuilder and
 * build().
 */
package com.squareup.protos.items.merchant;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.List;
import okio.ByteString;

/**
 * An object of the legacy catalog: its server token, its local (cogs) id, its type and its
 * attributes.
 */
public final class CatalogObject extends Message<CatalogObject, CatalogObject.Builder> {
  public static final ProtoAdapter<CatalogObject> ADAPTER = ProtoAdapter.newMessageAdapter(CatalogObject.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String cogs_id;

  /**
   * Null when unset; when present it is written as the constant's number from getValue, 1 to 6.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.items.merchant.CatalogObjectType#ADAPTER"
  )
  public final CatalogObjectType type;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.items.merchant.Attribute#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Attribute> attribute;

  public CatalogObject(String token, String cogs_id, CatalogObjectType type, List<Attribute> attribute) {
    this(token, cogs_id, type, attribute, ByteString.EMPTY);
  }

  public CatalogObject(String token, String cogs_id, CatalogObjectType type, List<Attribute> attribute, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.token = token;
    this.cogs_id = cogs_id;
    this.type = type;
    // Only the list goes through Internal.immutableCopyOf; token, cogs_id and type may be null,
    // but the list must not be, since equals and hashCode use it without a check.
    this.attribute = Internal.immutableCopyOf("attribute", attribute);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.token = token;
    builder.cogs_id = cogs_id;
    builder.type = type;
    // Seeds the builder with the current values and unknown fields, so only the fields changed on
    // the builder differ after build().
    builder.attribute = Internal.copyOf(attribute);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogObject)) return false;
    CatalogObject o = (CatalogObject) other;
    // Nullable fields go through Internal.equals; the attribute list is compared directly, element
    // by element in order, and the unknown bytes must match too.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(token, o.token)
        && Internal.equals(cogs_id, o.cogs_id)
        && Internal.equals(type, o.type)
        && attribute.equals(o.attribute);
  }

  /**
   * Caching uses zero as not computed; null scalars add 0, and the attribute list's hash is folded
   * in last. Example: a running value of 10 and a list hash of 3 give 10 * 37 + 3 = 373.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (token != null ? token.hashCode() : 0);
      result = result * 37 + (cogs_id != null ? cogs_id.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + attribute.hashCode();
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<CatalogObject, Builder> {
    public String token;
    public String cogs_id;
    public CatalogObjectType type;
    public List<Attribute> attribute;

    public Builder() {
      attribute = Internal.newMutableList();
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder cogs_id(String cogs_id) {
      this.cogs_id = cogs_id;
      return this;
    }

    public Builder type(CatalogObjectType type) {
      this.type = type;
      return this;
    }

    /**
     * Takes the caller's list as the builder's list, so adding to it later still changes what
     * build() sees.
     */
    public Builder attribute(List<Attribute> attribute) {
      Internal.checkElementsNotNull(attribute);
      this.attribute = attribute;
      return this;
    }

    @Override public CatalogObject build() {
      return new CatalogObject(token, cogs_id, type, attribute, super.buildUnknownFields());
    }
  }
}
