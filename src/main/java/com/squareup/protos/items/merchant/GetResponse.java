/*
 * Carries the CatalogObject messages a get returned, as one repeated field with tag 1. The
 * reflective adapter from newMessageAdapter reads the @WireField annotation to encode and decode
 * it. The constructors freeze the list and the Builder holds a mutable one. newBuilder hands a
 * copy to a new Builder, so edits never touch the original.
 */
package com.squareup.protos.items.merchant;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.List;
import okio.ByteString;

/**
 * The catalog objects a get request found.
 */
public final class GetResponse extends Message<GetResponse, GetResponse.Builder> {
  public static final ProtoAdapter<GetResponse> ADAPTER = ProtoAdapter.newMessageAdapter(GetResponse.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.items.merchant.CatalogObject#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CatalogObject> catalog_object;

  public GetResponse(List<CatalogObject> catalog_object) {
    this(catalog_object, ByteString.EMPTY);
  }

  public GetResponse(List<CatalogObject> catalog_object, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.catalog_object = Internal.immutableCopyOf("catalog_object", catalog_object);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.catalog_object = Internal.copyOf(catalog_object);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetResponse)) return false;
    GetResponse o = (GetResponse) other;
    // Lists compare element by element, so the same objects in a different order make two
    // responses unequal.
    return unknownFields().equals(o.unknownFields())
        && catalog_object.equals(o.catalog_object);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + catalog_object.hashCode();
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetResponse, Builder> {
    public List<CatalogObject> catalog_object;

    public Builder() {
      // Starts empty, so a response built with no objects holds an empty list rather than null.
      catalog_object = Internal.newMutableList();
    }

    public Builder catalog_object(List<CatalogObject> catalog_object) {
      Internal.checkElementsNotNull(catalog_object);
      // The list is stored by reference, so changes made to it before build still show up in the
      // built response, which then copies it.
      this.catalog_object = catalog_object;
      return this;
    }

    @Override public GetResponse build() {
      return new GetResponse(catalog_object, super.buildUnknownFields());
    }
  }
}
