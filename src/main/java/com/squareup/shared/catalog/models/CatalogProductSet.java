package com.squareup.shared.catalog.models;

import com.squareup.api.items.ProductSet;
import com.squareup.api.sync.ObjectId;
import com.squareup.api.sync.ObjectWrapper;
import com.squareup.shared.catalog.utils.UUID;

import java.util.List;

/**
 * A product set of the catalog: the products a tax or a tax rule covers.
 */
public final class CatalogProductSet extends CatalogObject<ProductSet> {

  CatalogProductSet(ObjectWrapper wrapper) {
    super(wrapper);
  }

  /** The ids of the products (items, categories) of the set. */
  public List<ObjectId> getProductsAny() {
    return object().products_any;
  }

  /** Whether the set covers every product. */
  public boolean getAllProducts() {
    return object().all_products == null
        ? ProductSet.DEFAULT_ALL_PRODUCTS : object().all_products;
  }

  public boolean isAppliesToCustomAmount() {
    return object().applies_to_custom_amounts == null
        ? ProductSet.DEFAULT_APPLIES_TO_CUSTOM_AMOUNTS : object().applies_to_custom_amounts;
  }

  public Builder newBuilder() {
    return new Builder(this);
  }

  /** Builds a new product set, or a changed copy of one. */
  public static final class Builder {
    private final ProductSet.Builder productSet;

    public Builder() {
      productSet = new ProductSet.Builder().id(UUID.generateId());
    }

    public Builder(CatalogProductSet productSet) {
      this.productSet = productSet.object().newBuilder();
    }

    public String getId() {
      return productSet.id;
    }

    public Builder setProductsAny(List<ObjectId> products) {
      productSet.products_any(new java.util.ArrayList<>(products));
      return this;
    }

    public Builder setAllProducts(boolean allProducts) {
      productSet.all_products = allProducts;
      return this;
    }

    public Builder setAppliesToCustomAmount(boolean applies) {
      productSet.applies_to_custom_amounts = applies;
      return this;
    }

    public CatalogProductSet build() {
      ProductSet built = productSet.build();
      return new CatalogProductSet(wrap(CatalogObjectType.PRODUCT_SET, built.id, built));
    }
  }
}
