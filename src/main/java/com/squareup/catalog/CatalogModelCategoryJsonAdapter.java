package com.squareup.catalog;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.squareup.api.items.MenuCategory;
import com.squareup.shared.catalog.data.models.CatalogModelCategory;
import com.squareup.shared.catalog.models.CatalogItemCategory;
import java.io.IOException;
import java.util.Base64;

/**
 * Writes a cart item's category to JSON as its menu category message (Base64 of the encoded
 * proto) and reads it back as a catalog category.
 */
public final class CatalogModelCategoryJsonAdapter extends TypeAdapter<CatalogModelCategory> {
  @Override public void write(JsonWriter out, CatalogModelCategory value) throws IOException {
    if (value == null || value.getMenuCategory() == null) {
      out.nullValue();
      return;
    }
    out.value(Base64.getEncoder().encodeToString(MenuCategory.ADAPTER.encode(value.getMenuCategory())));
  }

  @Override public CatalogModelCategory read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    byte[] bytes = Base64.getDecoder().decode(in.nextString());
    return CatalogItemCategory.create(MenuCategory.ADAPTER.decode(bytes));
  }
}
