package com.squareup.shared.catalog.synthetictables;

import com.squareup.api.items.Discount;
import com.squareup.api.items.Item;
import com.squareup.api.items.Surcharge;
import com.squareup.api.items.TicketGroup;
import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;

/**
 * One row of the library list: an item, category, discount, service charge or ticket group, with
 * what the list shows of it.
 */
public final class LibraryEntry {
  private final String objectId;
  private final CatalogModelObjectType type;
  private final String name;
  private final String abbreviation;
  private final String color;
  private final String imageUrl;
  private final String categoryId;
  private final Item.Type itemType;
  private final int ordinal;
  private final int itemCount;
  private final int variationCount;
  private final int ticketTemplateCount;
  private final TicketGroup.NamingMethod namingMethod;
  private final Surcharge.CalculationType surchargeCalculationType;
  private final Money minPrice;
  private final Money maxPrice;
  private final boolean hasVariationWithVariablePricing;
  private final Money price;
  private final String percentage;
  private final Discount.DiscountType discountType;
  private final Long duration;
  private final CatalogMeasurementUnit catalogMeasurementUnit;
  private final String defaultVariationId;
  private final int soldOutVariationCount;

  public LibraryEntry(String objectId, CatalogModelObjectType type, String name,
      String abbreviation, String color, String imageUrl, String categoryId, Item.Type itemType,
      int ordinal, int itemCount, int ticketTemplateCount, TicketGroup.NamingMethod namingMethod,
      Surcharge.CalculationType surchargeCalculationType) {
    this(objectId, type, name, abbreviation, color, imageUrl, categoryId, itemType, ordinal,
        itemCount, 0, ticketTemplateCount, namingMethod, surchargeCalculationType);
  }

  public LibraryEntry(String objectId, CatalogModelObjectType type, String name,
      String abbreviation, String color, String imageUrl, String categoryId, Item.Type itemType,
      int ordinal, int itemCount, int variationCount, int ticketTemplateCount,
      TicketGroup.NamingMethod namingMethod, Surcharge.CalculationType surchargeCalculationType) {
    this(objectId, type, name, abbreviation, color, imageUrl, categoryId, itemType, ordinal,
        itemCount, variationCount, ticketTemplateCount, namingMethod, surchargeCalculationType,
        null, null, false);
  }

  /**
   * An entry with its variations' lowest and highest fixed prices (null without any) and whether
   * one of them has no fixed price.
   */
  public LibraryEntry(String objectId, CatalogModelObjectType type, String name,
      String abbreviation, String color, String imageUrl, String categoryId, Item.Type itemType,
      int ordinal, int itemCount, int variationCount, int ticketTemplateCount,
      TicketGroup.NamingMethod namingMethod, Surcharge.CalculationType surchargeCalculationType,
      Money minPrice, Money maxPrice, boolean hasVariationWithVariablePricing) {
    this(objectId, type, name, abbreviation, color, imageUrl, categoryId, itemType, ordinal,
        itemCount, variationCount, ticketTemplateCount, namingMethod, surchargeCalculationType,
        minPrice, maxPrice, hasVariationWithVariablePricing, null, null, null, null, null, null, 0);
  }

  /**
   * An entry with what the list shows of its object besides: its price (an item's single fixed
   * price, a discount's or service charge's amount), a discount's or service charge's percentage,
   * a discount's type, a service's duration, the measurement unit its variations are sold in, its
   * single variation's id and how many of its variations are sold out.
   */
  public LibraryEntry(String objectId, CatalogModelObjectType type, String name,
      String abbreviation, String color, String imageUrl, String categoryId, Item.Type itemType,
      int ordinal, int itemCount, int variationCount, int ticketTemplateCount,
      TicketGroup.NamingMethod namingMethod, Surcharge.CalculationType surchargeCalculationType,
      Money minPrice, Money maxPrice, boolean hasVariationWithVariablePricing, Money price,
      String percentage, Discount.DiscountType discountType, Long duration,
      CatalogMeasurementUnit catalogMeasurementUnit, String defaultVariationId,
      int soldOutVariationCount) {
    this.price = price;
    this.percentage = percentage;
    this.discountType = discountType;
    this.duration = duration;
    this.catalogMeasurementUnit = catalogMeasurementUnit;
    this.defaultVariationId = defaultVariationId;
    this.soldOutVariationCount = soldOutVariationCount;
    this.minPrice = minPrice;
    this.maxPrice = maxPrice;
    this.hasVariationWithVariablePricing = hasVariationWithVariablePricing;
    this.variationCount = variationCount;
    this.objectId = objectId;
    this.type = type;
    this.name = name;
    this.abbreviation = abbreviation;
    this.color = color;
    this.imageUrl = imageUrl;
    this.categoryId = categoryId;
    this.itemType = itemType;
    this.ordinal = ordinal;
    this.itemCount = itemCount;
    this.ticketTemplateCount = ticketTemplateCount;
    this.namingMethod = namingMethod;
    this.surchargeCalculationType = surchargeCalculationType;
  }

  /** The entry of a ticket group with {@code ticketTemplateCount} templates. */
  public static LibraryEntry forTicketGroup(String objectId, String name, int ticketTemplateCount,
      int ordinal, TicketGroup.NamingMethod namingMethod) {
    return new LibraryEntry(objectId, CatalogModelObjectType.TICKET_GROUP, name, null, null, null,
        null, null, ordinal, 0, ticketTemplateCount, namingMethod, null);
  }

  public String getObjectId() {
    return objectId;
  }

  public CatalogModelObjectType getType() {
    return type;
  }

  public String getName() {
    return name;
  }

  public String getAbbreviation() {
    return abbreviation;
  }

  public String getColor() {
    return color;
  }

  /** The URL of the item's image, or null. */
  public String getImageUrl() {
    return imageUrl;
  }

  public String getCategoryId() {
    return categoryId;
  }

  /** The kind of item, for item entries; null for the others. */
  public Item.Type getItemType() {
    return itemType;
  }

  public int getOrdinal() {
    return ordinal;
  }

  /** For a category, the number of items in it. */
  public int getItemCount() {
    return itemCount;
  }

  /** For an item, the number of its variations; for a modifier list, of its modifiers. */
  public int getVariationCount() {
    return variationCount;
  }

  public Money getMinPrice() {
    return minPrice;
  }

  public Money getMaxPrice() {
    return maxPrice;
  }

  public boolean hasVariationWithVariablePricing() {
    return hasVariationWithVariablePricing;
  }

  /** An item's single fixed price, or a discount's or service charge's amount; else null. */
  public Money getPrice() {
    return price;
  }

  /** A discount's or service charge's percentage, or null. */
  public String getPercentage() {
    return percentage;
  }

  public Discount.DiscountType getDiscountType() {
    return discountType;
  }

  /** A service's duration in milliseconds, when it has a single variation; else null. */
  public Long getDuration() {
    return duration;
  }

  /** The measurement unit all the item's variations are sold in, or null. */
  public CatalogMeasurementUnit getCatalogMeasurementUnit() {
    return catalogMeasurementUnit;
  }

  /** The id of the item's variation when it has exactly one, else null. */
  public String getDefaultVariationId() {
    return defaultVariationId;
  }

  public int getSoldOutVariationCount() {
    return soldOutVariationCount;
  }

  public int getTicketTemplateCount() {
    return ticketTemplateCount;
  }

  public TicketGroup.NamingMethod getNamingMethod() {
    return namingMethod;
  }

  public Surcharge.CalculationType getSurchargeCalculationType() {
    return surchargeCalculationType;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof LibraryEntry)) return false;
    LibraryEntry that = (LibraryEntry) o;
    return objectId.equals(that.objectId) && type == that.type;
  }

  @Override public int hashCode() {
    return objectId.hashCode() * 31 + type.hashCode();
  }

  @Override public String toString() {
    return "LibraryEntry{" + type + " " + objectId + " " + name + "}";
  }
}
