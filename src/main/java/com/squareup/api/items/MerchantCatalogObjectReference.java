/*
 * Holds a token and a version naming a catalog object, as an immutable Wire protobuf message with
 * a builder for edits. Instances come from the constructors or from Builder.build, and newBuilder
 * goes the other way. The unknown fields are carried along in both directions, so data from a
 * newer sender survives a decode, edit and re-encode. Equality and the cached hash cover the
 * unknown fields as well as the two named ones.
 */
package com.squareup.api.items;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * A pointer to the merchant catalog object that backs a legacy one.
 */
public final class MerchantCatalogObjectReference extends Message<MerchantCatalogObjectReference, MerchantCatalogObjectReference.Builder> {
  /**
   * The adapter is built by reflection from the WireField annotations, so each tag number is the
   * field's identity on the wire; renumbering one makes previously encoded bytes decode into the
   * wrong field.
   */
  public static final ProtoAdapter<MerchantCatalogObjectReference> ADAPTER = ProtoAdapter.newMessageAdapter(MerchantCatalogObjectReference.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String catalog_object_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long version;

  public MerchantCatalogObjectReference(String catalog_object_token, Long version) {
    this(catalog_object_token, version, ByteString.EMPTY);
  }

  public MerchantCatalogObjectReference(String catalog_object_token, Long version, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.catalog_object_token = catalog_object_token;
    this.version = version;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.catalog_object_token = catalog_object_token;
    builder.version = version;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MerchantCatalogObjectReference)) return false;
    MerchantCatalogObjectReference o = (MerchantCatalogObjectReference) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(catalog_object_token, o.catalog_object_token)
        && Internal.equals(version, o.version);
  }

  @Override public int hashCode() {
    // The hash is cached in the inherited hashCode field, with zero meaning not yet computed, so a
    // message whose hash really is zero is recomputed on every call. Example: with unknown-field
    // hash u, token hash t and version 5 (Long hash 5), the result is (u*37+t)*37+5.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (catalog_object_token != null ? catalog_object_token.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<MerchantCatalogObjectReference, Builder> {
    public String catalog_object_token;

    public Long version;

    public Builder() {
    }

    public Builder catalog_object_token(String catalog_object_token) {
      this.catalog_object_token = catalog_object_token;
      return this;
    }

    public Builder version(Long version) {
      this.version = version;
      return this;
    }

    @Override public MerchantCatalogObjectReference build() {
      return new MerchantCatalogObjectReference(catalog_object_token, version, super.buildUnknownFields());
    }
  }
}
