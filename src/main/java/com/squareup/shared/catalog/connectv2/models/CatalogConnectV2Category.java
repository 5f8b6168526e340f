package com.squareup.shared.catalog.connectv2.models;

import com.squareup.api.items.MenuCategory;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogCategory;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;
import com.squareup.shared.catalog.data.models.CatalogModelCategory;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;
import com.squareup.shared.catalog.utils.UUID;

/**
 * A category of the Connect v2 catalog. Carts and bills carry it as the items service's message
 * ({@link #getMenuCategory}).
 */
public final class CatalogConnectV2Category implements CatalogModelCategory {
  /** Local ids of categories the server has not stored yet start with this. */
  private static final String NEW_ID_PREFIX = "#";

  private final CatalogObject backingObject;

  public CatalogConnectV2Category(CatalogObject backingObject) {
    this.backingObject = backingObject;
  }

  private CatalogCategory data() {
    return backingObject.category_data == null
        ? new CatalogCategory.Builder().build() : backingObject.category_data;
  }

  @Override public String getId() {
    return backingObject.id;
  }

  @Override public CatalogModelObjectType getModelObjectType() {
    return CatalogModelObjectType.CATEGORY;
  }

  @Override public String getName() {
    return data().name;
  }

  @Override public String getAbbreviation() {
    return data().abbreviation;
  }

  @Override public String getColor() {
    return data().color;
  }

  /** The server's token once it has stored the category; null for a new one. */
  @Override public String getMerchantCatalogObjectToken() {
    String id = backingObject.id;
    return id == null || id.startsWith(NEW_ID_PREFIX) ? null : id;
  }

  @Override public MenuCategory getMenuCategory() {
    CatalogCategory data = data();
    return new MenuCategory.Builder()
        .id(backingObject.id)
        .name(data.name)
        .abbreviation(data.abbreviation)
        .color(data.color)
        .build();
  }

  public CatalogObject getBackingObject() {
    return backingObject;
  }

  @Override public byte[] toByteArray() {
    return backingObject.encode();
  }

  @Override public Builder newBuilder() {
    return new Builder(this);
  }

  /** Builds a new Connect v2 category, or a changed copy of one. */
  public static final class Builder implements CatalogModelCategory.Builder {
    private final CatalogObject.Builder object;
    private final CatalogCategory.Builder data;

    /** A new category, under a temporary id until the server stores it. */
    public Builder() {
      object = new CatalogObject.Builder()
          .type(CatalogObjectType.CATEGORY)
          .id(NEW_ID_PREFIX + UUID.generateId());
      data = new CatalogCategory.Builder();
    }

    public Builder(CatalogConnectV2Category category) {
      object = category.backingObject.newBuilder();
      data = category.data().newBuilder();
    }

    @Override public String getName() {
      return data.name;
    }

    @Override public Builder setName(String name) {
      data.name = name;
      return this;
    }

    @Override public String getAbbreviation() {
      return data.abbreviation;
    }

    @Override public Builder setAbbreviation(String abbreviation) {
      data.abbreviation = abbreviation;
      return this;
    }

    @Override public String getColor() {
      return data.color;
    }

    @Override public Builder setColor(String color) {
      data.color = color;
      return this;
    }

    @Override public CatalogConnectV2Category build() {
      return new CatalogConnectV2Category(object.category_data(data.build()).build());
    }
  }
}
