package com.squareup.shared.catalogFacade.models;

import java.math.BigDecimal;
import java.util.List;

/**
 * A catalog product set: products (items, variations, categories or other product sets) matched
 * when any of them is present, or only when all of them are.
 */
public interface ProductSetFacade {
  String getId();

  boolean getFlagAllProducts();

  /** The least quantity a match takes, or null for none. */
  BigDecimal getEffectiveMin();

  /** The most quantity a match takes, or null for no limit. */
  BigDecimal getEffectiveMax();

  List<ObjectIdFacade> getProductsAny();

  List<ObjectIdFacade> getProductsAll();

  boolean hasProductsAll();

  /** The products-all list when the set has one, otherwise the products-any list. */
  List<ObjectIdFacade> getProducts();

  /** Whether the set had products-all tokens and all of them were deleted. */
  boolean isProductAllTokensBeenCascadeDelete();
}
