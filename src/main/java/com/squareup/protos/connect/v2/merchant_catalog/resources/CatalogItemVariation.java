/*
 * Holds an item variation's name and GTIN as an immutable Wire message, made through its
 * constructors or Builder and compared by value. Its adapter is derived from the two WireField
 * annotations, so tags 1 and 2 define the wire format, and newBuilder copies the fields back out
 * for editing.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import okio.ByteString;

/**
 * The data of a Connect v2 item variation: its name and its GTIN (barcode).
 */
public final class CatalogItemVariation extends Message<CatalogItemVariation, CatalogItemVariation.Builder> {
  /**
   * Built by reflection from the annotated fields and the Builder, so a new field needs both a
   * WireField tag and a matching Builder field before it is encoded.
   */
  public static final ProtoAdapter<CatalogItemVariation> ADAPTER = ProtoAdapter.newMessageAdapter(CatalogItemVariation.class);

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
  public final String gtin;

  public CatalogItemVariation(String name, String gtin) {
    this(name, gtin, ByteString.EMPTY);
  }

  public CatalogItemVariation(String name, String gtin, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.gtin = gtin;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.gtin = gtin;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogItemVariation)) return false;
    CatalogItemVariation o = (CatalogItemVariation) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(gtin, o.gtin);
  }

  @Override public int hashCode() {
    // Caches the result in the inherited hashCode field, with 0 meaning not yet computed, so a
    // message whose hash works out to 0 is rehashed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (gtin != null ? gtin.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<CatalogItemVariation, Builder> {
    public String name;
    public String gtin;

    public Builder() {
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder gtin(String gtin) {
      this.gtin = gtin;
      return this;
    }

    @Override public CatalogItemVariation build() {
      // Unknown fields gathered while decoding are carried into the new message, so encoding it
      // again keeps them.
      return new CatalogItemVariation(name, gtin, super.buildUnknownFields());
    }
  }
}
