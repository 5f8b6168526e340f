/*
 * Holds one itemization as immutable values for the engines, filled in through its Builder, which
 * supplies defaults for the line's kind, quantity and backing. The three id sets are copied at
 * build time, so what the engines read cannot change under them. CartDetails reads the unit prices
 * for the cart's currency and the added times for its earliest and latest line.
 */
package com.squareup.shared.cart.models;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An itemization of a cart as the tax and pricing engines read it.
 */
public final class ItemizationDetails implements CartLineObjDetails {

  /** What backs the itemization in the catalog. */
  public enum BackingType {
    /**
     * Kept as given; the builder uses UNKNOWN when no backing is set.
     */
    ITEMS_SERVICE_ITEM_VARIATION,
    CUSTOM_ITEM_VARIATION,
    CUSTOM_AMOUNT,
    UNKNOWN
  }

  /** The kind of line sold. */
  public enum ItemType {
    /**
     * ITEM is the builder default.
     */
    ITEM,
    GIFT_CARD,
    UNKNOWN
  }

  private final BackingType backingType;
  private final ItemType itemType;
  /**
   * A BigDecimal, defaulting to one unit in the builder.
   */
  private final BigDecimal quantity;
  /**
   * Null when the line has no price; CartDetails.getCurrency then looks at the next line.
   */
  private final MonetaryAmount unitPrice;
  private final MonetaryAmount unitTaxBasis;
  private final ClientServerIds clientServerIds;
  /**
   * May be null; CartDetails then leaves this line out of the earliest and latest added times.
   */
  private final Date addedAt;
  /**
   * Ids of automatic discounts already on the line; empty rather than null once built.
   */
  private final Set<String> existingAutoDiscounts;
  private final Set<String> blocklistedDiscounts;
  private final Set<String> blocklistedTaxes;
  private final String diningOptionId;
  /**
   * False unless the builder sets it.
   */
  private final boolean fractional;
  /**
   * Item, variation and category ids, each null unless set on the builder.
   */
  private final String itemID;
  private final String variationID;
  private final String categoryID;

  /**
   * Reads every field from the builder; only the three id sets go through copy, the rest are kept
   * as given.
   */
  private ItemizationDetails(Builder builder) {
    this.backingType = builder.backingType;
    this.itemType = builder.itemType;
    this.quantity = builder.quantity;
    this.unitPrice = builder.unitPrice;
    this.unitTaxBasis = builder.unitTaxBasis;
    this.clientServerIds = builder.clientServerIds;
    this.addedAt = builder.addedAt;
    this.existingAutoDiscounts = copy(builder.existingAutoDiscounts);
    this.blocklistedDiscounts = copy(builder.blocklistedDiscounts);
    this.blocklistedTaxes = copy(builder.blocklistedTaxes);
    this.diningOptionId = builder.diningOptionId;
    this.fractional = builder.fractional;
    this.itemID = builder.itemID;
    this.variationID = builder.variationID;
    this.categoryID = builder.categoryID;
  }

  /**
   * Null becomes the empty set; otherwise an ordered read-only copy, so later changes to the
   * builder's or caller's set are not seen.
   */
  private static Set<String> copy(Set<String> ids) {
    return ids == null
        ? Collections.<String>emptySet()
        : Collections.unmodifiableSet(new LinkedHashSet<>(ids));
  }

  public BackingType getBackingType() {
    return backingType;
  }

  public ItemType getItemType() {
    return itemType;
  }

  public BigDecimal getQuantity() {
    return quantity;
  }

  public MonetaryAmount getUnitPrice() {
    return unitPrice;
  }

  /** The per-unit amount taxes are computed on. */
  public MonetaryAmount getUnitTaxBasis() {
    return unitTaxBasis;
  }

  @Override public ClientServerIds getClientServerIds() {
    return clientServerIds;
  }

  public Date getAddedAt() {
    return addedAt;
  }

  public Set<String> getExistingAutoDiscounts() {
    return existingAutoDiscounts;
  }

  public Set<String> getBlocklistedDiscounts() {
    return blocklistedDiscounts;
  }

  @Override public Set<String> getBlocklistedTaxes() {
    return blocklistedTaxes;
  }

  public String getDiningOptionID() {
    return diningOptionId;
  }

  public boolean isFractional() {
    return fractional;
  }

  public String getItemID() {
    return itemID;
  }

  public String getVariationID() {
    return variationID;
  }

  public String getCategoryID() {
    return categoryID;
  }

  /**
   * Starts as an item of quantity one with unknown backing and not fractional; every other field
   * is null until set.
   */
  public static final class Builder {
    private BackingType backingType = BackingType.UNKNOWN;
    private ItemType itemType = ItemType.ITEM;
    private BigDecimal quantity = BigDecimal.ONE;
    private MonetaryAmount unitPrice;
    private MonetaryAmount unitTaxBasis;
    private ClientServerIds clientServerIds;
    private Date addedAt;
    /**
     * Held as given until build, which copies it.
     */
    private Set<String> existingAutoDiscounts;
    private Set<String> blocklistedDiscounts;
    private Set<String> blocklistedTaxes;
    private String diningOptionId;
    private boolean fractional;
    private String itemID;
    private String variationID;
    private String categoryID;

    public Builder backingType(BackingType backingType) {
      this.backingType = backingType;
      return this;
    }

    public Builder itemType(ItemType itemType) {
      this.itemType = itemType;
      return this;
    }

    public Builder quantity(BigDecimal quantity) {
      this.quantity = quantity;
      return this;
    }

    public Builder unitPrice(MonetaryAmount unitPrice) {
      this.unitPrice = unitPrice;
      return this;
    }

    public Builder unitTaxBasis(MonetaryAmount unitTaxBasis) {
      this.unitTaxBasis = unitTaxBasis;
      return this;
    }

    public Builder clientServerIds(ClientServerIds clientServerIds) {
      this.clientServerIds = clientServerIds;
      return this;
    }

    public Builder addedAt(Date addedAt) {
      this.addedAt = addedAt;
      return this;
    }

    /**
     * The set is stored here, not copied; build takes its copy, so changes made to it before build
     * are seen.
     */
    public Builder existingAutoDiscounts(Set<String> existingAutoDiscounts) {
      this.existingAutoDiscounts = existingAutoDiscounts;
      return this;
    }

    public Builder blocklistedDiscounts(Set<String> blocklistedDiscounts) {
      this.blocklistedDiscounts = blocklistedDiscounts;
      return this;
    }

    public Builder blocklistedTaxes(Set<String> blocklistedTaxes) {
      this.blocklistedTaxes = blocklistedTaxes;
      return this;
    }

    public Builder diningOptionId(String diningOptionId) {
      this.diningOptionId = diningOptionId;
      return this;
    }

    public Builder fractional(boolean fractional) {
      this.fractional = fractional;
      return this;
    }

    public Builder itemID(String itemID) {
      this.itemID = itemID;
      return this;
    }

    public Builder variationID(String variationID) {
      this.variationID = variationID;
      return this;
    }

    public Builder categoryID(String categoryID) {
      this.categoryID = categoryID;
      return this;
    }

    /**
     * Each call builds a fresh instance from the current values, copying the sets again.
     */
    public ItemizationDetails build() {
      return new ItemizationDetails(this);
    }
  }
}
