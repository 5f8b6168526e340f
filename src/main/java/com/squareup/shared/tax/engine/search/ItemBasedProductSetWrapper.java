/*
 * Adapts a plain list of ids to ProductSetFacade so it can be used wherever catalog product sets
 * are. Each id becomes a product token and both quantity bounds are null. No all-of list exists,
 * so every token sits in the any-of list.
 */
package com.squareup.shared.tax.engine.search;

import com.squareup.shared.catalogFacade.models.ObjectIdFacade;
import com.squareup.shared.catalogFacade.models.ProductSetFacade;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A product set made up by the search loader from a list of item (or surcharge) ids, matched
 * when any of them is present; or, for all items, from every itemization.
 */
class ItemBasedProductSetWrapper implements ProductSetFacade {
  private final String id;
  private final List<ObjectIdFacade> products;
  private final boolean allItems;
  private final boolean appliesToCustomAmounts;

  ItemBasedProductSetWrapper(String id, Collection<String> itemIds, boolean allItems,
      boolean appliesToCustomAmounts) {
    this.id = id;
    List<ObjectIdFacade> tokens = new ArrayList<>();
    // A null id list gives an empty product list instead of failing.
    if (itemIds != null) {
      for (final String itemId : itemIds) {
        // Each token is a lambda returning its id, which needs ObjectIdFacade to have a single
        // abstract method.
        tokens.add(() -> itemId);
      }
    }
    this.products = Collections.unmodifiableList(tokens);
    this.allItems = allItems;
    this.appliesToCustomAmounts = appliesToCustomAmounts;
  }

  @Override public String getId() {
    return id;
  }

  @Override public boolean getFlagAllProducts() {
    return allItems;
  }

  @Override public BigDecimal getEffectiveMin() {
    return null;
  }

  @Override public BigDecimal getEffectiveMax() {
    return null;
  }

  /**
   * Returns the same read-only list as getProducts, since every token is any-of.
   */
  @Override public List<ObjectIdFacade> getProductsAny() {
    return products;
  }

  /**
   * Null rather than empty, paired with hasProductsAll returning false, so check hasProductsAll
   * before reading this.
   */
  @Override public List<ObjectIdFacade> getProductsAll() {
    return null;
  }

  @Override public boolean hasProductsAll() {
    return false;
  }

  @Override public List<ObjectIdFacade> getProducts() {
    return products;
  }

  @Override public boolean isProductAllTokensBeenCascadeDelete() {
    return false;
  }

  boolean getAppliesToCustomAmounts() {
    return appliesToCustomAmounts;
  }
}
