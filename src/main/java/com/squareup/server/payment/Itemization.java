/*
 * Describes one line item of a payment: item and variation ids and names, quantity with precision
 * and units, unit price and line total, per-item adjustments, modifiers and display data. Both
 * factories set the deprecated int quantity to ItemizationsKt.UNUSED_QUANTITY and pass the decimal
 * quantity. The constructor rejects any instance where not exactly one of the two quantities is
 * set, and it copies amounts and currency out of the Money arguments into flat fields. Getters
 * reconcile deprecated and current fields, and equals and hashCode compare through those getters.
 */
package com.squareup.server.payment;

import com.squareup.money.MoneyBuilder;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.quantity.DecimalQuantity;
import com.squareup.server.payment.value.ItemizedAdjustment;
import com.squareup.util.BigDecimals;
import com.squareup.util.Objects;
import com.squareup.util.Strings;
import com.squareup.util.Urls;

import java.math.BigDecimal;
import java.util.List;

/**
 * An itemization to go into an {@link com.squareup.server.payment.LocalPaymentMessageBase}.
 */
public class Itemization {

  /** The id of the item that this itemization refers to. */
  public final String item_id;

  /**
   * The constructor always sets this to null, yet getItemName still falls back to it.
   */
  @Deprecated
  private final String name;

  /** The name of this item. */
  private final String item_name;

  private final String notes;

  /** Token of the image for this item. */
  public final String image_token;

  /**
   * The constructor always sets this to null, yet getNotes still falls back to it.
   */
  @Deprecated
  private final String description;

  /** The quantity for this itemization. Deprecated, use item_quantity instead. */
  @Deprecated
  private final int quantity;

  /** The quantity for this itemization. */
  private final DecimalQuantity item_quantity;

  /** The quantity precision for the itemization. */
  private final int quantity_precision;

  /** The name of a singular unit of this item's quantity. */
  private final String unit_name;

  /** The abbreviation of the unit name. */
  private final String unit_abbreviation;

  /** Price for one of these items. */
  private final Money price_money;

  /** The total amount for this line item. */
  public final Money total_money;

  /** The id of the item variation selected for this itemization */
  public final String item_variation_id;

  /** The name of the item variation selected for this itemization */
  public final String item_variation_name;

  /** The adjustments on this itemization */
  public final List<ItemizedAdjustment> adjustments;

  /** The modifier options applied to this itemization */
  public final List<ItemModifier> applied_modifier_options;

  /** The color associated with the item. */
  public final String color;

  /**
   * forRequest passes null here and forTest passes its imageUrl argument. The value is passed
   * through Urls.validateImageUrl only when it is read through getImageUrl.
   */
  private final String image_url;

  /**
   * Null when the itemization is built by forRequest.
   */
  public final String created_at;
  /**
   * Null when the itemization is built by forRequest.
   */
  private final String item_version;

  /**
   * Copied from price_money.amount at construction; getPriceMoney prefers this value whenever the
   * two differ.
   */
  private final long price_cents;
  public final long total_amount_cents;
  public final CurrencyCode currency_code;

  /**
   * Leaves image URL, created_at and item_version null. A null quantity makes the constructor
   * throw IllegalStateException, because the int quantity is always UNUSED_QUANTITY here.
   */
  public static Itemization forRequest(String itemId, String itemName, String imageToken,
      String notes, String itemVariationId, String itemVariationName,
      BigDecimal quantity, int quantityPrecision, String unitName, String unitAbbreviation,
      Money priceMoney, Money totalMoney,
      List<ItemizedAdjustment> adjustments,
      List<ItemModifier> modifierOptions,
      String color) {
    return new Itemization(itemId, itemName, notes, itemVariationId, itemVariationName,
        ItemizationsKt.UNUSED_QUANTITY, quantity, quantityPrecision, unitName, unitAbbreviation,
        priceMoney, totalMoney, adjustments, modifierOptions, color, imageToken, null, null, null);
  }

  /**
   * Like forRequest but also sets image URL, client creation time and item version. The image
   * token parameter comes after totalMoney in this signature, not after the item name.
   */
  public static Itemization forTest(String itemId, String itemName,
      String notes, String itemVariationId, String itemVariationName,
      BigDecimal quantity, int quantityPrecision, String unitName, String unitAbbreviation,
      Money priceMoney, Money totalMoney,
      String imageToken,
      List<ItemizedAdjustment> adjustments,
      List<ItemModifier> modifierOptions,
      String color, String imageUrl, String clientCreatedAt, String itemVersion) {
    return new Itemization(itemId, itemName, notes, itemVariationId, itemVariationName,
        ItemizationsKt.UNUSED_QUANTITY, quantity, quantityPrecision, unitName, unitAbbreviation,
        priceMoney, totalMoney, adjustments, modifierOptions, color, imageToken, imageUrl,
        clientCreatedAt, itemVersion);
  }

  protected Itemization(String itemId, String itemName, String notes,
      String itemVariationId, String itemVariationName,
      int quantity, BigDecimal itemQuantity, int quantityPrecision, String unitName,
      String unitAbbreviation, Money priceMoney, Money totalMoney,
      List<ItemizedAdjustment> adjustments,
      List<ItemModifier> modifierOptions,
      String color,
      String imageToken, String imageUrl, String clientCreatedAt, String itemVersion) {
    this.item_id = itemId;
    this.name = null;
    this.item_name = itemName;
    this.notes = notes;
    this.image_token = imageToken;
    this.description = null;
    this.quantity = quantity;
    this.item_quantity = DecimalQuantity.of(itemQuantity);
    this.quantity_precision = quantityPrecision;
    this.unit_name = unitName;
    this.unit_abbreviation = unitAbbreviation;
    this.price_money = priceMoney;
    this.total_money = totalMoney;
    this.item_variation_id = itemVariationId;
    this.item_variation_name = itemVariationName;
    this.adjustments = adjustments;
    this.applied_modifier_options = modifierOptions;
    this.color = color;
    this.image_url = imageUrl;
    this.created_at = clientCreatedAt;
    // priceMoney and totalMoney must be non-null, since their amounts are read here. currency_code
    // is taken from priceMoney alone.
    this.price_cents = priceMoney.amount;
    this.total_amount_cents = totalMoney.amount;
    this.currency_code = priceMoney.currency_code;
    this.item_version = itemVersion;
    // Runs after every field is assigned. Example: UNUSED_QUANTITY with an itemQuantity of 2.5
    // passes. UNUSED_QUANTITY with a null itemQuantity throws, and so does a set int quantity
    // passed together with a BigDecimal.
    if ((quantity == ItemizationsKt.UNUSED_QUANTITY && itemQuantity == null)
        || (quantity != ItemizationsKt.UNUSED_QUANTITY && itemQuantity != null)) {
      throw new IllegalStateException("Exactly one of quantity and item_quantity must be set");
    }
  }

  /**
   * notes is consulted first, with the deprecated description, itself null by default, as the
   * value passed to Strings.valueOrDefault.
   */
  public String getNotes() {
    return Strings.valueOrDefault(notes, Strings.valueOrDefault(description, (String) null));
  }

  public String getImageUrl() {
    return Urls.validateImageUrl(image_url);
  }

  /**
   * item_name is consulted first, with the deprecated name as the default after
   * Strings.nullToEmpty has turned a null into an empty string.
   */
  public String getItemName() {
    return Strings.valueOrDefault(item_name, Strings.nullToEmpty(name));
  }

  /**
   * Uses item_quantity when it is present and otherwise wraps the deprecated int quantity, so
   * callers always get a BigDecimal whichever field was set.
   */
  public BigDecimal getItemQuantity() {
    DecimalQuantity itemQuantity = item_quantity != null ? item_quantity : DecimalQuantity.of(
        quantity);
    return itemQuantity.asBigDecimal();
  }

  public int getQuantityPrecision() {
    return quantity_precision;
  }

  /**
   * Null becomes an empty string, so equals and hashCode treat a null unit name the same as an
   * empty one.
   */
  public String getUnitName() {
    return unit_name == null ? "" : unit_name;
  }

  /**
   * Null becomes an empty string, as for the unit name.
   */
  public String getUnitAbbreviation() {
    return unit_abbreviation == null ? "" : unit_abbreviation;
  }

  /**
   * Returns price_money unless price_cents differs from its amount. In that case it builds new
   * Money from price_cents and price_money's currency; for example, price_cents of 500 against an
   * amount of 450 gives 500 in that currency.
   */
  public Money getPriceMoney() {
    if (price_cents != price_money.amount) {
      return MoneyBuilder.of(price_cents, price_money.currency_code);
    }
    return price_money;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Itemization that = (Itemization) o;

    // Quantities compare by value ignoring BigDecimal scale, so 2 and 2.00 are equal. Names,
    // notes, units and price go through their getters, so fallbacks and null-to-empty rules apply.
    // image_token is not compared.
    return !(!Objects.equal(item_id, that.item_id)
        || !Objects.equal(getItemName(), that.getItemName())
        || !Objects.equal(getNotes(), that.getNotes())
        || !BigDecimals.equalsIgnoringScale(getItemQuantity(), that.getItemQuantity())
        || !Objects.equal(getQuantityPrecision(), that.getQuantityPrecision())
        || !Objects.equal(getUnitName(), that.getUnitName())
        || !Objects.equal(getUnitAbbreviation(), that.getUnitAbbreviation())
        || !Objects.equal(getPriceMoney(), that.getPriceMoney())
        || !Objects.equal(total_money, that.total_money)
        || !Objects.equal(item_variation_id, that.item_variation_id)
        || !Objects.equal(item_variation_name, that.item_variation_name)
        || !Objects.equal(adjustments, that.adjustments)
        || !Objects.equal(applied_modifier_options, that.applied_modifier_options)
        || !Objects.equal(color, that.color)
        || !Objects.equal(image_url, that.image_url)
        || !Objects.equal(created_at, that.created_at)
        || !Objects.equal(price_cents, that.price_cents)
        || !Objects.equal(total_amount_cents, that.total_amount_cents)
        || !Objects.equal(currency_code, that.currency_code)
        || !Objects.equal(item_version, that.item_version));
  }

  @Override
  public int hashCode() {
    // Normalizes the quantity's scale to match equalsIgnoringScale, so 2 and 2.00 hash alike.
    // item_id and applied_modifier_options are left out, which keeps the hash consistent with
    // equals.
    return Objects.hashCode(getItemName(), getNotes(), BigDecimals.normalizeScale(
        getItemQuantity()), getQuantityPrecision(),
        getUnitName(), getUnitAbbreviation(), price_money, total_money, item_variation_id,
        item_variation_name, adjustments, color, image_url, created_at,
        price_cents, total_amount_cents, currency_code, item_version);
  }

  @Override
  public String toString() {
    // Prints both raw quantity fields next to the getter-resolved names, notes and units.
    return "Itemization{" +
        "item_id='" + item_id + '\'' +
        ", item_name='" + getItemName() + '\'' +
        ", notes='" + getNotes() + '\'' +
        ", item_variation_id='" + item_variation_id + '\'' +
        ", item_variation_name='" + item_variation_name + '\'' +
        ", quantity=" + quantity +
        ", item_quantity=" + item_quantity +
        ", quantity_precision=" + getQuantityPrecision() +
        ", unit_name=" + getUnitName() +
        ", unit_abbreviation=" + getUnitAbbreviation() +
        ", price_money=" + price_money +
        ", total_money=" + total_money +
        ", adjustments=" + adjustments +
        ", applied_modifier_options=" + applied_modifier_options +
        ", color='" + color + '\'' +
        ", image_token='" + image_token + '\'' +
        ", image_url='" + image_url + '\'' +
        ", created_at='" + created_at + '\'' +
        ", item_version='" + item_version + '\'' +
        ", price_cents=" + price_cents +
        ", total_amount_cents=" + total_amount_cents +
        ", currency_code=" + currency_code +
        '}';
  }
}
