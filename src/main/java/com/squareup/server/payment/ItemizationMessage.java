/*
 * Models one line item of a payment as an immutable message. Both factory methods, forRequest and
 * forTest, go through the protected constructor, which requires exactly one of the whole-number
 * quantity and the decimal item_quantity. The constructor also copies the unit price's cents and
 * currency and the total's cents into flat fields next to the Money objects. Getters then fill in
 * fallbacks: deprecated name and description, empty unit strings, and a quantity built from the
 * int when item_quantity is absent. equals and hashCode compare through those getters, so values
 * the getters hide do not affect equality.
 */
package com.squareup.server.payment;

import com.squareup.money.MoneyBuilder;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.quantity.DecimalQuantity;
import com.squareup.util.BigDecimals;
import com.squareup.util.Objects;
import com.squareup.util.Strings;
import com.squareup.util.Urls;

import java.math.BigDecimal;
import java.util.List;

public class ItemizationMessage {
  public final String item_id;
  /** Always null; superseded by item_name. */
  @Deprecated private final String name;
  /**
   * Read through getItemName, which falls back to the deprecated name field, so callers should use
   * the getter rather than this field.
   */
  private final String item_name;
  /**
   * Read through getNotes, which falls back to the deprecated description field.
   */
  private final String notes;

  public final String image_token;

  /** Always null; superseded by notes. */
  @Deprecated private final String description;
  /** Your quantity, when quantity was whole. */
  @Deprecated public final int quantity;
  /** Your quantity, when quantity may be fractional. */
  public final DecimalQuantity item_quantity;
  /**
   * Stored as given and returned by getQuantityPrecision; nothing here checks it or applies it to
   * item_quantity.
   */
  private final int quantity_precision;
  /**
   * Null is read back as an empty string by getUnitName, and the same holds for the abbreviation.
   */
  private final String unit_name;
  private final String unit_abbreviation;
  /**
   * Read through getPriceMoney, which rebuilds the Money from price_cents if the two amounts ever
   * disagree.
   */
  private final Money price_money;
  public final Money total_money;
  public final String item_variation_id;
  public final String item_variation_name;
  public final List<ItemizedAdjustmentMessage> adjustments;
  public final List<ItemModifierMessage> applied_modifier_options;
  public final String color;
  private final String image_url;
  public final String created_at;
  // Prefer price_cents
  private final long price_cents;
  /**
   * Copied from total.amount in the constructor, while currency_code is taken from the unit price,
   * not from the total.
   */
  public final long total_amount_cents;
  public final CurrencyCode currency_code;
  public final String item_version;

  /**
   * Passes ItemizationsKt.UNUSED_QUANTITY as the int quantity, so a null item_quantity makes the
   * constructor throw IllegalStateException; image url, creation time and version are left null.
   */
  public static ItemizationMessage forRequest(String item_id, String itemName,
      String imageToken,
      String note, String item_variation_id, String item_variation_name,
      BigDecimal item_quantity, int quantity_precision, String unit_name, String unit_abbreviation,
      Money unitPrice, Money total, List<ItemizedAdjustmentMessage> adjustments,
      List<ItemModifierMessage> applied_modifier_options, String color) {
    // imageToken sits in a different position in the constructor's parameters than in this
    // method's, so keep the argument order in step when either list changes.
    return new ItemizationMessage(item_id, itemName, note, item_variation_id, item_variation_name,
        ItemizationsKt.UNUSED_QUANTITY, item_quantity,
        quantity_precision, unit_name, unit_abbreviation, unitPrice, total, adjustments,
        applied_modifier_options, color, imageToken, null, null, null);
  }

  /**
   * Also sets the fields that only the server fills in (image url, creation time, version).
   * For tests.
   */
  public static ItemizationMessage forTest(String item_id, String itemName,
      String note, String item_variation_id, String item_variation_name,
      BigDecimal item_quantity, int quantity_precision, String unit_name, String unit_abbreviation,
      Money unitPrice, Money total, String imageToken,
      List<ItemizedAdjustmentMessage> adjustments,
      List<ItemModifierMessage> applied_modifier_options, String color, String imageUrl,
      String createdAt, String item_version) {
    // Same as forRequest but also fills imageUrl, createdAt and item_version; it still uses
    // UNUSED_QUANTITY, so item_quantity must be non-null.
    return new ItemizationMessage(item_id, itemName, note, item_variation_id, item_variation_name,
        ItemizationsKt.UNUSED_QUANTITY, item_quantity, quantity_precision, unit_name,
        unit_abbreviation, unitPrice, total, adjustments, applied_modifier_options, color,
            imageToken,
        imageUrl, createdAt, item_version);
  }

  /**
   * Exactly one of quantity (anything but ItemizationsKt.UNUSED_QUANTITY) and item_quantity
   * (non-null) must be set.
   */
  protected ItemizationMessage(String item_id, String itemName, String notes,
      String item_variation_id, String item_variation_name, int quantity,
      BigDecimal item_quantity, int quantity_precision, String unit_name, String unit_abbreviation,
      Money unitPrice, Money total, List<ItemizedAdjustmentMessage> adjustments,
      List<ItemModifierMessage> applied_modifier_options, String color, String image_token,
      String imageUrl, String createdAt, String item_version) {
    this.item_id = item_id;
    this.name = null;
    this.item_name = itemName;
    this.notes = notes;
    this.image_token = image_token;
    this.description = null;
    this.quantity = quantity;
    this.item_quantity = DecimalQuantity.of(item_quantity);
    this.quantity_precision = quantity_precision;
    this.unit_name = unit_name;
    this.unit_abbreviation = unit_abbreviation;
    this.price_money = unitPrice;
    this.total_money = total;
    this.item_variation_id = item_variation_id;
    this.item_variation_name = item_variation_name;
    this.adjustments = adjustments;
    this.applied_modifier_options = applied_modifier_options;
    this.color = color;
    this.image_url = imageUrl;
    this.created_at = createdAt;
    // unitPrice and total are dereferenced here, so a null for either throws NullPointerException
    // before the quantity check below runs.
    this.price_cents = unitPrice.amount;
    this.total_amount_cents = total.amount;
    this.currency_code = unitPrice.currency_code;
    this.item_version = item_version;
    // && binds tighter than ||, so this throws when both quantities are unset or both are set:
    // quantity UNUSED with item_quantity 2.5 passes, quantity 3 with item_quantity 2.5 throws. The
    // check uses the BigDecimal argument, not the wrapped field.
    if (quantity == ItemizationsKt.UNUSED_QUANTITY && item_quantity == null ||
        quantity != ItemizationsKt.UNUSED_QUANTITY && item_quantity != null) {
      throw new IllegalStateException("Exactly one of quantity and item_quantity must be set");
    }
  }

  public String getNotes() {
    // Falls back from notes to description, but the constructor always sets description to null,
    // so a null notes yields null.
    return Strings.valueOrDefault(notes, Strings.valueOrDefault(description, (String) null));
  }

  public String getImageUrl() {
    // The raw image_url is validated on every read, while equals, hashCode and toString use the
    // unvalidated field.
    return Urls.validateImageUrl(image_url);
  }

  public String getItemName() {
    // name is always null from the constructor, so a null item_name gives null.
    return Strings.valueOrDefault(item_name, name);
  }

  public BigDecimal getItemQuantity() {
    // When the decimal field is null, the int quantity is wrapped instead, so quantity 3 comes
    // back as 3.
    DecimalQuantity quantity = this.item_quantity == null ? DecimalQuantity.of(this.quantity) : this.item_quantity;
    return quantity.asBigDecimal();
  }

  public int getQuantityPrecision() {
    return quantity_precision;
  }

  public String getUnitName() {
    // Turning null into an empty string makes a null unit name and an empty one compare equal in
    // equals and hashCode.
    return unit_name == null ? "" : unit_name;
  }

  public String getUnitAbbreviation() {
    return unit_abbreviation == null ? "" : unit_abbreviation;
  }

  public Money getPriceMoney() {
    // Cents win over the Money amount when they differ: a new Money is built from price_cents in
    // price_money's currency; otherwise the stored object is returned as is.
    if (price_cents != price_money.amount) {
      return MoneyBuilder.of(price_cents, price_money.currency_code);
    }
    return price_money;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ItemizationMessage that = (ItemizationMessage) o;

    // Quantities are compared ignoring scale, so 2 and 2.00 are equal. The raw quantity,
    // item_quantity and image_token fields are not compared directly, and neither is the
    // deprecated name or description beyond what the getters return.
    return
        Objects.equal(item_id, that.item_id) &&
        Objects.equal(getItemName(), that.getItemName()) &&
        Objects.equal(getNotes(), that.getNotes()) &&
        BigDecimals.equalsIgnoringScale(getItemQuantity(), that.getItemQuantity()) &&
        Objects.equal(getQuantityPrecision(), that.getQuantityPrecision()) &&
        Objects.equal(getUnitName(), that.getUnitName()) &&
        Objects.equal(getUnitAbbreviation(), that.getUnitAbbreviation()) &&
        Objects.equal(getPriceMoney(), that.getPriceMoney()) &&
        Objects.equal(total_money, that.total_money) &&
        Objects.equal(item_variation_id, that.item_variation_id) &&
        Objects.equal(item_variation_name, that.item_variation_name) &&
        Objects.equal(adjustments, that.adjustments) &&
        Objects.equal(applied_modifier_options, that.applied_modifier_options) &&
        Objects.equal(color, that.color) &&
        Objects.equal(image_url, that.image_url) &&
        Objects.equal(created_at, that.created_at) &&
        Objects.equal(price_cents, that.price_cents) &&
        Objects.equal(total_amount_cents, that.total_amount_cents) &&
        Objects.equal(currency_code, that.currency_code) &&
        Objects.equal(item_version, that.item_version);
  }

  @Override public int hashCode() {
    // Normalizing the scale keeps the hash in step with equals, so 2.50 and 2.5 hash the same.
    return Objects.hashCode(item_id, getItemName(), getNotes(),
        BigDecimals.normalizeScale(getItemQuantity()), getQuantityPrecision(), getUnitName(),
        getUnitAbbreviation(), getPriceMoney(), total_money, item_variation_id,
        item_variation_name, adjustments, applied_modifier_options, color, image_url,
        created_at, price_cents, total_amount_cents, currency_code, item_version);
  }

  @Override public String toString() {
    // Unlike equals, this prints the raw quantity, item_quantity and price_money fields rather
    // than the getter results.
    return "Itemization{" +
        "item_id='" + item_id + '\'' +
        ", item_name='" + getItemName() + '\'' +
        ", notes='" + getNotes() + '\'' +
        ", item_variation_id='" + item_variation_id + '\'' +
        ", item_variation_name='" + item_variation_name + '\'' +
        ", quantity='" + quantity + '\'' +
        ", item_quantity='" + item_quantity + '\'' +
        ", quantity_precision='" + getQuantityPrecision() + '\'' +
        ", unit_name='" + getUnitName() + '\'' +
        ", unit_abbreviation='" + getUnitAbbreviation() + '\'' +
        ", price_money='" + price_money + '\'' +
        ", total_money='" + total_money + '\'' +
        ", adjustments='" + adjustments + '\'' +
        ", applied_modifier_options='" + applied_modifier_options + '\'' +
        ", color='" + color + '\'' +
        ", image_token='" + image_token + '\'' +
        ", image_url='" + image_url + '\'' +
        ", created_at='" + created_at + '\'' +
        ", item_version='" + item_version + '\'' +
        ", price_cents='" + price_cents + '\'' +
        ", total_amount_cents='" + total_amount_cents + '\'' +
        ", currency_code='" + currency_code + '}';
  }
}
